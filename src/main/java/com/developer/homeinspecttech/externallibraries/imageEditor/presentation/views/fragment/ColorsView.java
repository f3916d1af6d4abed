/*
 * Contract for a view that is given the list of editor colours to bind into its adapter.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import java.util.List;

public interface ColorsView extends MvpView {

    void setupAdapter(List<EditorColor> colors);

}
