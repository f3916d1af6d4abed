/*
 * Turns a percentage from the view into the alpha of a paint taken from the constructor's bundle,
 * then sends the view the new percentage as text.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.ParcelablePaint;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.IntensityView;

@InjectViewState
public class TransparencyPresenter extends MvpPresenter<IntensityView> {

    private Paint mPaint;

    public TransparencyPresenter(Bundle args) {
        // When "paint" is absent, mPaint stays null, so progressChanged depends on the bundle
        // having carried a paint.
        ParcelablePaint paint = args.getParcelable("paint");
        if (paint != null) {
            mPaint = paint.getPaint();
        }
    }

    public void progressChanged(int progress) {
        // Scales 0 to 100 onto 0 to 255. For example, 100 gives 255 and 50 gives 128, since 127.5
        // rounds up.
        int mAlpha = (int) Math.round(progress * 2.55);
        Log.i("TransparencyChanged",String.valueOf(mAlpha));
        mPaint.setAlpha(mAlpha);
        getViewState().onTransparencyChanged(getStringValue(progress));
    }

    private String getStringValue(int progress) {
        return progress + "%";
    }
}
