/*
 * Supplies the Moxy view state for ToolsPresenter: each getViewState call builds a new
 * ToolsView$$State, through which the presenter's commands reach the view.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.ToolsView$$State;

public class ToolsPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ToolsView$$State();
    }
}
