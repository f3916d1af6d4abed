/*
 * Contract for a view that is given the list of fonts to bind into its adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;

import java.util.List;

public interface FontsView extends MvpView {

    void setupAdapter(List<Font> fonts);

}
