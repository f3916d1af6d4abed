/*
 * Binds the three views of an InspectionReportMediaAdapter.ViewHolder to its fields by id and
 * clears them on unbind, which may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionReportMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionReportMediaAdapter.ViewHolder target;

  @UiThread
  public InspectionReportMediaAdapter$ViewHolder_ViewBinding(
      InspectionReportMediaAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder has no click bindings here; row taps are handled by the holder's own listener.
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportMediaAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
  }
}
