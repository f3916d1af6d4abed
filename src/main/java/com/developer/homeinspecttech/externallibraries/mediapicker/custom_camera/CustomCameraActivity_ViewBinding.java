/*
 * Connects CustomCameraActivity's annotated view fields and its onViewClick handler to the
 * inflated layout. For each required view it looks up the id in the source view, casts it to the
 * field's type and stores it on the activity. It wires the capture, change-camera, flash,
 * capture-count, done, default-camera and cancel views to a DebouncingOnClickListener that
 * forwards the clicked view to onViewClick. The one-argument constructor searches the window's
 * decor view, so it only finds views after setContentView has run. unbind() clears the fields and
 * listeners, and may run only once.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CustomCameraActivity_ViewBinding implements Unbinder {
  private CustomCameraActivity target;

  /**
   * These references are kept only so unbind can detach each click listener, including cancel,
   * which has no field on the activity.
   */
  private View captureView;
  private View changeCameraView;
  private View flashView;
  private View captureCountView;
  private View doneView;
  private View defaultCameraView;
  private View cancelView;

  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomCameraActivity_ViewBinding(final CustomCameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and is reported if the id is missing or of another
    // type.
    target.flPreview = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'flPreview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onViewClick'");
    target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", AppCompatImageView.class);
    captureView = view;
    // The debouncing listener drops rapid repeated taps and forwards the rest to the single
    // onViewClick handler, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClick'");
    target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", AppCompatImageView.class);
    flashView = view;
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
    // Cancel is bound for clicks only and sets no field on the activity.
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
  public void unbind() {
    CustomCameraActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPreview = null;
    target.ivCapture = null;
    target.ivChangeCamera = null;
    target.ivFlash = null;
    target.tvCaptureCount = null;
    target.ivDone = null;
    target.ivDefaultCamera = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    captureView.setOnClickListener(null);
    captureView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    flashView.setOnClickListener(null);
    flashView = null;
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
