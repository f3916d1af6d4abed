/*
 * Connects the support ticket chat screen's views to fields on SupportTicketsChatActivity and
 * wires its three clickable icons. The constructor finds each view by id under a root view and
 * stores it in the activity. Taps on the attachment and send icons both go to onViewClick with the
 * tapped view, and the exit-edit-mode icon calls onExitClick. unbind clears the activity's fields
 * and removes the listeners, and may be called only once. Every view named here must already be in
 * the activity's layout when this binding is created, or the lookup throws.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupportTicketsChatActivity_ViewBinding implements Unbinder {
  private SupportTicketsChatActivity target;

  private View viewIvAttachment;

  private View viewIvSend;

  private View viewIvExitFromEditMode;

  @UiThread
  public SupportTicketsChatActivity_ViewBinding(SupportTicketsChatActivity target) {
    // Uses the window's decor view as the root, so the lookups search everything the activity has
    // set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportTicketsChatActivity_ViewBinding(final SupportTicketsChatActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string goes into the IllegalStateException that is thrown when the layout
    // has no view with this id, naming both the field and the handler it would feed.
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'onViewClick'");
    target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    viewIvAttachment = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", AppCompatEditText.class);
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", AppCompatImageView.class);
    viewIvSend = view;
    // Send shares onViewClick with the attachment icon, and the activity tells the two apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivAttachmentStatus = Utils.findRequiredViewAsType(source, R.id.iv_attachment_status, "field 'ivAttachmentStatus'", CircleImageView.class);
    target.tvInspectionId = Utils.findRequiredViewAsType(source, R.id.tv_inspection_id, "field 'tvInspectionId'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_exit_from_edit_mode, "field 'ivExitFromEditMode' and method 'onExitClick'");
    target.ivExitFromEditMode = Utils.castView(view, R.id.iv_exit_from_edit_mode, "field 'ivExitFromEditMode'", AppCompatImageView.class);
    viewIvExitFromEditMode = view;
    // Unlike the other two listeners, this one drops the tapped view and calls onExitClick with no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportTicketsChatActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of touching views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAttachment = null;
    target.etMsg = null;
    target.rvConversation = null;
    target.rlChat = null;
    target.ivSend = null;
    target.ivAttachmentStatus = null;
    target.tvInspectionId = null;
    target.tvAddress = null;
    target.tvStatus = null;
    target.tvMsgNoData = null;
    target.ivExitFromEditMode = null;

    // The three clickable views are held here separately because the activity's fields were nulled
    // above. Removing their listeners drops the listeners' references to the activity.
    viewIvAttachment.setOnClickListener(null);
    viewIvAttachment = null;
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
    viewIvExitFromEditMode.setOnClickListener(null);
    viewIvExitFromEditMode = null;
  }
}
