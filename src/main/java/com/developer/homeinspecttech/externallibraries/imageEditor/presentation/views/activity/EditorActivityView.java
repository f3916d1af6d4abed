package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View contract for the editor screen. State methods use AddToEndStrategy, so each call is kept
 * and replayed in call order to any view attached afterwards; one-off events use SkipStrategy.
 */
public interface EditorActivityView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void startEditing(Bitmap bitmap);

    @StateStrategyType(AddToEndStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndStrategy.class)
    void hideLoading();

    @StateStrategyType(AddToEndStrategy.class)
    void showAlertDialog();

    @StateStrategyType(AddToEndStrategy.class)
    void showApplicationNotExistAlertDialog(int messageBody, String packageName);

    @StateStrategyType(SkipStrategy.class)
    void showToastMessage(int stringResource);

    @StateStrategyType(SkipStrategy.class)
    void navigateBack(boolean isFragment);

    @StateStrategyType(SkipStrategy.class)
    void share(Uri uri, String packageName);

}
