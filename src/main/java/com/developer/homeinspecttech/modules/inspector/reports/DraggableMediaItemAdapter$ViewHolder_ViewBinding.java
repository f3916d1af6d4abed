/*
 * Wires a DraggableMediaItemAdapter.ViewHolder to its row layout. The constructor looks up seven
 * child views by id, stores them in the holder's fields, and attaches click handlers to the
 * cancel, location and copy icons. unbind undoes all of it and may run only once per binding
 * object.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class DraggableMediaItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private DraggableMediaItemAdapter.ViewHolder target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * holder's fields have been cleared.
   */
  private View cancelClickView;

  private View locationClickView;

  private View copyClickView;

  @UiThread
  public DraggableMediaItemAdapter$ViewHolder_ViewBinding(
      final DraggableMediaItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field, so a missing or mistyped view reports which binding
    // failed.
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    View view;
    // The cancel icon is both stored as a field and used as a click source, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onDeleteImage'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", AppCompatImageView.class);
    cancelClickView = view;
    // Debounced listener: a second tap that arrives in quick succession is ignored, so one tap
    // cannot delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage(p0);
      }
    });
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", AppCompatTextView.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onLocation'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    // The copy icon also routes to onDeleteImage; that method tells cancel and copy apart by the
    // view id it receives.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onDeleteImage'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", AppCompatImageView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraggableMediaItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.ivCancel = null;
    target.tvMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivLocation = null;
    target.ivCopy = null;

    // Removing the listeners drops their references to the holder, so a recycled view no longer
    // calls back into it.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
