/*
 * Contract for the filters screen: it is set up with an image Uri and a filter list, given a
 * ColorMatrix on a filter change, and handed a Fragment on an intensity click.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.ColorMatrix;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;

import java.util.List;

public interface FiltersView extends MvpView {

    void setupFiltersAdapter(Uri imageUri, List<Filter> filters);

    void filterChanged(ColorMatrix colorMatrix);

    void onChangeFilterIntensityClicked(Fragment fragment);

}
