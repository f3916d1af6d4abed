package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View contract for the editor screen. Every method uses AddToEndStrategy, so each call is kept
 * and replayed in call order to any view attached afterwards.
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

    @StateStrategyType(AddToEndStrategy.class)
    void showToastMessage(int stringResource);

    @StateStrategyType(AddToEndStrategy.class)
    void navigateBack(boolean isFragment);

    @StateStrategyType(AddToEndStrategy.class)
    void share(Uri uri, String packageName);

}
