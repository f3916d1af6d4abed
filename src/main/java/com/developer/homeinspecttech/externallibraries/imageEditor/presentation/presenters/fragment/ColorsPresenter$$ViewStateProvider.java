/*
 * Hands the MVP library the view state object that stands between a presenter and a ColorsView,
 * through the one getViewState override.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.ColorsView$$State;

public class ColorsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance is built on every call, so each caller gets its own object.
        return new ColorsView$$State();
    }
}
