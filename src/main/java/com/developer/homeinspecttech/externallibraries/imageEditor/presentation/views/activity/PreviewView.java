/*
 * Declares the calls a presenter makes on the image preview screen, and PreviewView$$State
 * implements it to queue each call. Every method uses AddToEndStrategy, so each call is stored and
 * replayed in order to views attached later, including both halves of a showProgress and
 * dismissProgress pair.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.isseiaoki.simplecropview.CropImageView;

public interface PreviewView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void setupImage(Bitmap bitmap);

    @StateStrategyType(AddToEndStrategy.class)
    void onCropModeChanged(CropImageView.CropMode cropMode);

    @StateStrategyType(AddToEndStrategy.class)
    void startEditingImage(Uri uri);

    @StateStrategyType(AddToEndStrategy.class)
    void showProgress();

    @StateStrategyType(AddToEndStrategy.class)
    void flipImage(Drawable drawable);

    @StateStrategyType(AddToEndStrategy.class)
    void dismissProgress();

    @StateStrategyType(AddToEndStrategy.class)
    void createTab(int title, boolean selected);
}
