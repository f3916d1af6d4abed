/*
 * View contract for receiving a transparency value as a string.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;

public interface IntensityView extends MvpView {
    void onTransparencyChanged(String value);
}
