/*
 * Connects a MyViewHolder's media, overlay frame and overlay icon fields to views in its item
 * layout, and sends taps on the media view to the holder's onViewClick. unbind clears the fields
 * and the listener.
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

public class SendAttachmentViewHolderMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendAttachmentViewHolderMediaAdapter.MyViewHolder target;

  private View ivMediaView;

  public SendAttachmentViewHolderMediaAdapter$MyViewHolder_ViewBinding(
      final SendAttachmentViewHolderMediaAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if iv_media is missing from the layout, so the error shows up when the holder is
    // created.
    view = Utils.findRequiredView(source, R.id.iv_media, "field 'ivMedia' and method 'onViewClick'");
    target.ivMedia = Utils.castView(view, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    // Kept so that unbind can remove the listener from this view.
    ivMediaView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens the media once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAttachmentViewHolderMediaAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;

    ivMediaView.setOnClickListener(null);
    ivMediaView = null;
  }
}
