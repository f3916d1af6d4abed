/*
 * Contract for the drawing screen: it receives brush colour and brush size lists for its adapters,
 * and an int colour when the brush colour changes.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import java.util.List;

public interface DrawingView extends MvpView {

    void setupColorsAdapter(List<EditorColor> colors);

    void setupSizesAdapter(List<BrushSize> sizes);

    void onBrushColorChanged(int color);

}
