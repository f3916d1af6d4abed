/*
 * Opens a web address in a Custom Tab through a single shared instance. The tab uses the app
 * toolbar color, has sharing enabled and shows the page title. init adds the helper's keep-alive
 * extra, makes sure the address has an http or https scheme and hands it to CustomTabsHelper with
 * a WebViewFallback.
 */
package com.developer.homeinspecttech.utility;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.developer.homeinspecttech.R;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class CustomWebViewUtil {
    public String TAG = this.getClass().getName();
    private static CustomWebViewUtil mInstance;

    public static CustomWebViewUtil getInstance() {
        if (mInstance == null) {
            mInstance = new CustomWebViewUtil();
        }
        return mInstance;
    }

    public void init(Context context, String mUrl) {
        final CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.color_toolbar))
                .build();

        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setDefaultColorSchemeParams(params)
                .setShowTitle(Boolean.TRUE)
                .build();
        CustomTabsHelper.Companion.addKeepAliveExtra(context, customTabsIntent.intent);
        Uri uri = Uri.parse(mUrl).normalizeScheme();
        if (!mUrl.regionMatches(true, 0, "http://", 0, 7) && !mUrl.regionMatches(true, 0, "https://", 0, 8)) {
            uri = Uri.parse("http://" + mUrl);
        }
        CustomTabsHelper.Companion.openCustomTab(context, customTabsIntent, uri, new WebViewFallback());
    }
}
