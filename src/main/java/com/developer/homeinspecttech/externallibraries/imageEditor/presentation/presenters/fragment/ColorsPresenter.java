/*
 * Presenter that injects its EditorColor list from the editor's app component during construction
 * and passes that list straight to its view for adapter setup.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.ColorsView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Lets the MVP library supply the view state that getViewState returns.
 */
@InjectViewState
public class ColorsPresenter extends MvpPresenter<ColorsView> {

    /**
     * A plain list, not a Lazy, so it is fetched as soon as inject runs.
     */
    @Inject
    List<EditorColor> mColors;

    public ColorsPresenter() {
        // Has to come before the next line, or mColors would still be null when handed to the
        // view.
        EditorActivity.getAppComponent().inject(this);
        getViewState().setupAdapter(mColors);
    }
}
