/*
 * Presenter for the sticker-set list. The constructor injects a lazily built list of sticker sets
 * and then passes it to the view's adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.StickersSetView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class StickersSetPresenter extends MvpPresenter<StickersSetView> {

    @Inject
    Lazy<List<StickersSet>> mStickersSets;

    public StickersSetPresenter() {
        // Injection has to come first, since the field is null until then. The get() below builds
        // the list on first use.
        EditorActivity.getAppComponent().inject(this);
        getViewState().setupAdapter(mStickersSets.get());
    }
}
