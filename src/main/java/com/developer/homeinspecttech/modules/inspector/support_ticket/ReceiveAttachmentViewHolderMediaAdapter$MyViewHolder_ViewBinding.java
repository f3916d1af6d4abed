/*
 * Connects a MyViewHolder's fields to views looked up by id in its inflated item layout, and sends
 * taps on the media view to the holder's onViewClick. unbind undoes the wiring by clearing the
 * holder's fields and removing the click listener.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReceiveAttachmentViewHolderMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReceiveAttachmentViewHolderMediaAdapter.MyViewHolder target;

  private View ivMediaView;

  public ReceiveAttachmentViewHolderMediaAdapter$MyViewHolder_ViewBinding(
      final ReceiveAttachmentViewHolderMediaAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, so a layout without
    // iv_media fails while the holder is being created, not later on a click.
    view = Utils.findRequiredView(source, R.id.iv_media, "field 'ivMedia' and method 'onViewClick'");
    target.ivMedia = Utils.castView(view, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    // Kept so that unbind can detach the click listener from this same view.
    ivMediaView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    target.ivPdf = Utils.findRequiredViewAsType(source, R.id.iv_pdf, "field 'ivPdf'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAttachmentViewHolderMediaAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivPdf = null;

    ivMediaView.setOnClickListener(null);
    ivMediaView = null;
  }
}
