/*
 * Presenter that injects its Font list from the editor's app component while it is constructed and
 * passes that list to its view for adapter setup.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.FontsView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import java.util.List;

import javax.inject.Inject;

public class FontsPresenter extends MvpPresenter<FontsView> {

    /**
     * A plain list, fetched when inject runs.
     */
    @Inject
    List<Font> mFonts;

    public FontsPresenter() {
        // Has to come first, or mFonts would be null when passed to the view.
        EditorActivity.getAppComponent().inject(this);
        getViewState().setupAdapter(mFonts);
    }
}
