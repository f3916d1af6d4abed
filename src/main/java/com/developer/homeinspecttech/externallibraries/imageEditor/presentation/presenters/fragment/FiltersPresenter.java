/*
 * Presenter built from a Context and a Bitmap. It injects its Filter list from the editor's app
 * component, turns the bitmap into a Uri through BitmapUtil, and gives the view that Uri together
 * with the filters to set up its adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.FiltersView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.BitmapUtil;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class FiltersPresenter extends MvpPresenter<FiltersView> {


    /**
     * Lazy, so the filter list is built only when get() runs in the constructor.
     */
    @Inject
    Lazy<List<Filter>> mFilters;

    public FiltersPresenter(Context context, Bitmap bitmap) {
        // Must come before mFilters.get(), since the field is null until injection.
        EditorActivity.getAppComponent().inject(this);
        // The Uri is produced once per presenter, at construction, from the bitmap passed in.
        Uri imageUri = BitmapUtil.getUriOfBitmap(context, bitmap);
        getViewState().setupFiltersAdapter(imageUri, mFilters.get());
    }
}
