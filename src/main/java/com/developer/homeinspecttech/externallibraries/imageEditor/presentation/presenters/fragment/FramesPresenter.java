/*
 * Presenter that injects a Lazy Frame list from the editor's app component during construction,
 * then resolves it and gives it to its view for adapter setup.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.FramesView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class FramesPresenter extends MvpPresenter<FramesView> {

    /**
     * Lazy, so the frame list is built only at the get() in the constructor.
     */
    @Inject
    Lazy<List<Frame>> mFrames;

    public FramesPresenter() {
        // Must run before mFrames.get(), because the field is null until injection.
        EditorActivity.getAppComponent().inject(this);
        getViewState().setupAdapter(mFrames.get());
    }
}
