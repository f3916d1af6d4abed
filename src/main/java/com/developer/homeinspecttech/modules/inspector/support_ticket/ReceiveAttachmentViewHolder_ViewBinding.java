/*
 * Connects the ReceiveAttachmentViewHolder's text, avatar and attachment-list fields to views in
 * its layout by id, and clears them again in unbind. No click listeners are set here.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceiveAttachmentViewHolder_ViewBinding implements Unbinder {
  private ReceiveAttachmentViewHolder target;

  public ReceiveAttachmentViewHolder_ViewBinding(ReceiveAttachmentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not the expected
    // class, so a mismatched layout fails when the holder is built.
    target.tvReceiveMsg = Utils.findRequiredViewAsType(source, R.id.tv_receive_msg, "field 'tvReceiveMsg'", AppCompatTextView.class);
    target.tvCreatedByRole = Utils.findRequiredViewAsType(source, R.id.tv_created_by_role, "field 'tvCreatedByRole'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.rvReceiveMsgMedia = Utils.findRequiredViewAsType(source, R.id.rv_receive_msg_media, "field 'rvReceiveMsgMedia'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAttachmentViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveMsg = null;
    target.tvCreatedByRole = null;
    target.tvTime = null;
    target.ivProfile = null;
    target.rvReceiveMsgMedia = null;
  }
}
