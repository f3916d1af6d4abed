/*
 * Supplies the view state for EditorActivityPresenter: getViewState returns a new
 * EditorActivityView$$State on each call, and the presenter sends its view commands through that
 * object.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity.EditorActivityView$$State;

public class EditorActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditorActivityView$$State();
    }
}
