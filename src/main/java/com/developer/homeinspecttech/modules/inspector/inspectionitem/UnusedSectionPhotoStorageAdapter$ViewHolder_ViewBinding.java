/*
 * Binds a photo storage row's views to UnusedSectionPhotoStorageAdapter.ViewHolder and routes five
 * clicks to its handlers. The media and location images go to onMediaClick and onLocation, and the
 * use-it, delete and copy views go to onUseItMedia, onDelete and onCopy. Four views are stored in
 * holder fields, while the use-it, delete and copy views get listeners only. unbind clears the
 * fields and all five listeners, and it refuses to run twice.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnusedSectionPhotoStorageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnusedSectionPhotoStorageAdapter.ViewHolder target;

  /**
   * References held so that unbind can remove their click listeners.
   */
  private View ivMediaView;
  private View ivLocationView;
  private View btnUseItView;
  private View ivDeleteView;
  private View ivCopyView;

  public UnusedSectionPhotoStorageAdapter$ViewHolder_ViewBinding(final UnusedSectionPhotoStorageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookups search the row layout passed as source, and a missing ID throws with the field or
    // method named.
    view = Utils.findRequiredView(source, R.id.iv_media, "field 'ivMedia' and method 'onMediaClick'");
    target.ivMedia = Utils.castView(view, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    ivMediaView = view;
    // Debounced, so a rapid second tap on the thumbnail is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick();
      }
    });
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onLocation'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    // No field is bound here, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn_use_it, "method 'onUseItMedia'");
    btnUseItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseItMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onCopy'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopy();
      }
    });
  }

  @Override
  public void unbind() {
    UnusedSectionPhotoStorageAdapter.ViewHolder target = this.target;
    // Throws on a second call because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivLocation = null;

    // Removing the listeners drops the anonymous classes' hold on the holder.
    ivMediaView.setOnClickListener(null);
    ivMediaView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnUseItView.setOnClickListener(null);
    btnUseItView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
