/*
 * View contract that adds no methods of its own beyond MvpView.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;

public interface TransformView extends MvpView {
}
