/*
 * Contract for the frames screen: it receives the list of frames for its adapter and a Bitmap when
 * the frame changes.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;

import java.util.List;

public interface FramesView extends MvpView {

    void setupAdapter(List<Frame> frames);

    void onFrameChanged(Bitmap bitmap);

}
