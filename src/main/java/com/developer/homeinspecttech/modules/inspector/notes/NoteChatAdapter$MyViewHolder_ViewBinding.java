/*
 * Fills the six view fields of a NoteChatAdapter row holder from its item view, and nulls them
 * again in unbind. Each lookup is required, so a row layout lacking any of these ids fails when
 * the holder is created, not later at bind time.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoteChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoteChatAdapter.MyViewHolder target;

  /**
   * There is only this two-argument form, because a holder has no window. The caller passes the
   * row's root view.
   */
  public NoteChatAdapter$MyViewHolder_ViewBinding(NoteChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", AppCompatTextView.class);
    target.tvCreatedByRole = Utils.findRequiredViewAsType(source, R.id.tv_created_by_role, "field 'tvCreatedByRole'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    target.rvSendMsgMedia = Utils.findRequiredViewAsType(source, R.id.rv_send_msg_media, "field 'rvSendMsgMedia'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoteChatAdapter.MyViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendMsg = null;
    target.tvCreatedByRole = null;
    target.tvTime = null;
    target.ivProfile = null;
    target.ivMenu = null;
    target.rvSendMsgMedia = null;
  }
}
