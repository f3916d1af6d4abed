/*
 * Connects NoteChatActivity's toolbar, message field, conversation list, empty-state text and
 * search field to its fields, and routes taps on the send icon to onSendClick. Lookups use the
 * activity's decor view, so the content view must already be set. unbind nulls these fields and
 * detaches the click listener, and throws if run twice.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NoteChatActivity_ViewBinding implements Unbinder {
  private NoteChatActivity target;

  private View ivSendView;

  public NoteChatActivity_ViewBinding(NoteChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteChatActivity_ViewBinding(final NoteChatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", AppCompatEditText.class);
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onSendClick'");
    ivSendView = view;
    // Debounced, so a quick double tap on send triggers onSendClick, and with it the add-comment
    // request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoteChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.toolbar = null;
    target.etMsg = null;
    target.rvConversation = null;
    target.tvMsgNoData = null;
    target.etSearch = null;

    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
