/*
 * Looks up each required child view of a media row, stores it in the matching
 * MediaStorageAdapter.ImageViewHolder field, and attaches debouncing click listeners that forward
 * to the holder's handler methods. The six views that receive listeners are also kept in this
 * object's own fields, because unbind must reach them again to detach the listeners after the
 * holder's fields have been nulled. Construction comes before unbind, and unbind may run only
 * once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MediaStorageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MediaStorageAdapter.ImageViewHolder target;

  /**
   * Same view object as target.ivMedia, kept here so unbind can still detach its listener.
   */
  private View mediaClickView;

  private View deleteClickView;

  private View useItClickView;

  private View locationClickView;

  private View checkClickView;

  private View copyClickView;

  @UiThread
  public MediaStorageAdapter$ImageViewHolder_ViewBinding(final MediaStorageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout missing any of
    // these ids fails when the holder is created rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_media, "field 'ivMedia' and method 'onMediaClick'");
    target.ivMedia = Utils.castView(view, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    mediaClickView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on the image triggers
    // onMediaClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick();
      }
    });
    // The overlay frame and icon get no listener, so this object keeps no extra field for them.
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteMedia'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_it, "field 'btnUseIt' and method 'onUseItMedia'");
    target.btnUseIt = Utils.castView(view, R.id.btn_use_it, "field 'btnUseIt'", AppCompatButton.class);
    useItClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseItMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onLocation'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    // The checkbox is wired through setOnClickListener, not a checked-change listener, so
    // onMediaChecked runs only on taps and not when setDataToView calls setChecked.
    view = Utils.findRequiredView(source, R.id.cb_media, "field 'cbMedia' and method 'onMediaChecked'");
    target.cbMedia = Utils.castView(view, R.id.cb_media, "field 'cbMedia'", AppCompatCheckBox.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onCopyMedia'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", AppCompatImageView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyMedia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaStorageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind throw instead of clearing
    // twice.
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivDelete = null;
    target.btnUseIt = null;
    target.ivLocation = null;
    target.cbMedia = null;
    target.ivCopy = null;

    // Listeners are removed through the saved views because the holder's fields were already set
    // to null above.
    mediaClickView.setOnClickListener(null);
    mediaClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    useItClickView.setOnClickListener(null);
    useItClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
