/*
 * View contract that receives a list of overlays to show and a bitmap whenever the current overlay
 * changes.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;

import java.util.List;

public interface OverlaysView extends MvpView {
    void setupAdapter(List<Overlay> list);

    void onOverlayChanged(Bitmap overlay);
}
