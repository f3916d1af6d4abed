/*
 * Presenter that injects two Lazy lists from the editor's app component, brush sizes and colors.
 * Its constructor resolves both and passes each to the view to set up a separate adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.DrawingView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class DrawingPresenter extends MvpPresenter<DrawingView> {

    /**
     * Lazy, so the color list is built only when get() runs in the constructor.
     */
    @Inject
    Lazy<List<EditorColor>> mColors;

    @Inject
    Lazy<List<BrushSize>> mSizes;

    public DrawingPresenter() {
        // Both Lazy fields are null until this call, so it must come before either get().
        EditorActivity.getAppComponent().inject(this);
        // Sizes go to the view before colors, and the two calls reach it through the view state in
        // that order.
        getViewState().setupSizesAdapter(mSizes.get());
        getViewState().setupColorsAdapter(mColors.get());
    }
}
