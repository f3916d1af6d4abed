// Stand-in for the AppUpdater library (not served by any registry): no store can be asked here,
// so every check finds no update and nothing is shown.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

public class AppUpdater {

    private final Context mContext;
    private String mButtonDoNotShowAgain;

    public AppUpdater(Context context) {
        mContext = context;
    }

    /**
     * The label of the prompt's do-not-show-again button; null hides it.
     */
    public AppUpdater setButtonDoNotShowAgain(String text) {
        mButtonDoNotShowAgain = text;
        return this;
    }

    public void start() {
        Log.i("AppUpdater", "No update found for " + mContext.getPackageName());
    }
}
