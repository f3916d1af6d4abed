/*
 * Binds CameraXActivity's views by id and routes their clicks to onViewClick. For each clickable
 * control, the constructor finds the required view, casts it into the activity's field, keeps its
 * own reference and attaches a debouncing click listener. iv_cancel only gets the listener, and
 * view_finder only gets the field. unbind undoes this by nulling the activity's fields, detaching
 * every listener and clearing its own references, and it may run only once.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.cameraX;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CameraXActivity_ViewBinding implements Unbinder {
  private CameraXActivity target;

  private View captureView;

  private View flashView;

  private View changeCameraView;

  private View captureCountView;

  private View doneView;

  private View defaultCameraView;

  private View cancelView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public CameraXActivity_ViewBinding(CameraXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraXActivity_ViewBinding(final CameraXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout; the text
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onViewClick'");
    target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", AppCompatImageView.class);
    captureView = view;
    // The debouncing listener ignores a click that follows another too quickly, which limits
    // double taps on the shutter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // view_finder has no click handler, so it is only looked up and cast.
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", PreviewView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClick'");
    target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", AppCompatImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_camera, "field 'ivChangeCamera' and method 'onViewClick'");
    target.ivChangeCamera = Utils.castView(view, R.id.iv_change_camera, "field 'ivChangeCamera'", AppCompatImageView.class);
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capture_count, "field 'tvCaptureCount' and method 'onViewClick'");
    target.tvCaptureCount = Utils.castView(view, R.id.tv_capture_count, "field 'tvCaptureCount'", AppCompatTextView.class);
    captureCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onViewClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", AppCompatImageView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_camera, "field 'ivDefaultCamera' and method 'onViewClick'");
    target.ivDefaultCamera = Utils.castView(view, R.id.iv_default_camera, "field 'ivDefaultCamera'", AppCompatImageView.class);
    defaultCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound only for its click, because the activity has no field for iv_cancel.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraXActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCapture = null;
    target.viewFinder = null;
    target.ivFlash = null;
    target.ivChangeCamera = null;
    target.tvCaptureCount = null;
    target.ivDone = null;
    target.ivDefaultCamera = null;

    // Detaching listeners stops these views from calling back into an activity whose bindings are
    // gone.
    captureView.setOnClickListener(null);
    captureView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    captureCountView.setOnClickListener(null);
    captureCountView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    defaultCameraView.setOnClickListener(null);
    defaultCameraView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
