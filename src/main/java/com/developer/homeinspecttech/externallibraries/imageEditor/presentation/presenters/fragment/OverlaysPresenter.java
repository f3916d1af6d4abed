/*
 * Presenter that injects a Lazy Overlay list from the editor's app component when constructed,
 * then resolves it and passes it to its view for adapter setup.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.OverlaysView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class OverlaysPresenter extends MvpPresenter<OverlaysView> {

    /**
     * Lazy, so the overlay list is built only when get() runs in the constructor.
     */
    @Inject
    Lazy<List<Overlay>> mOverlays;

    public OverlaysPresenter() {
        // Must precede mOverlays.get(), since the field stays null until injection.
        EditorActivity.getAppComponent().inject(this);
        getViewState().setupAdapter(mOverlays.get());
    }
}
