/*
 * Supplies the Moxy view state for StickersSetPresenter: each getViewState call builds a new
 * StickersSetView$$State, through which the presenter's commands reach the view.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.StickersSetView$$State;

public class StickersSetPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StickersSetView$$State();
    }
}
