/*
 * Presenter that injects itself from the editor's app component while it is constructed, then
 * resolves the Lazy list of Adjust items and passes it to its view to set up an adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.AdjustView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets the MVP library attach the view state that getViewState returns below.
 */
@InjectViewState
public class AdjustPresenter extends MvpPresenter<AdjustView> {

    @Inject
    Lazy<List<Adjust>> mAdjusts;

    public AdjustPresenter() {
        // Injection has to run first, because mAdjusts stays null until then and the next line
        // would throw a NullPointerException.
        EditorActivity.getAppComponent().inject(this);
        // The list is built here, at the first get(), and reaches the view through the view state.
        getViewState().setupAdapter(mAdjusts.get());
    }
}
