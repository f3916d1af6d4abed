/*
 * Connects a ChatConversationActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debouncing click handlers to the
 * delete, send and attachment icons, and all three handlers call the activity's send method.
 * unbind reverses this work by nulling the view fields and detaching the three listeners, and it
 * works only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;
import android.widget.ProgressBar;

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

/**
 * Keeps the target and the three clickable views so that unbind can later clear the fields and
 * remove the listeners. The target is set to null by unbind, which is how a second call is
 * detected.
 */
public class ChatConversationActivity_ViewBinding implements Unbinder {
    private ChatConversationActivity target;

    private View ivDeleteClickView;
    private View ivSendClickView;
    private View ivAttachmentClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this constructor runs.
     */
    public ChatConversationActivity_ViewBinding(ChatConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatConversationActivity_ViewBinding(final ChatConversationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
        // The delete icon is both a field and a click target. The raw view is kept separately
        // because its listener has to be removed on unbind.
        View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'send'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        ivDeleteClickView = view;
        // Repeated taps that land within the debounce window reach send only once. All three icons
        // share send and pass it the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send(p0);
            }
        });
        target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", AppCompatEditText.class);
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.ivAttachmentStatus = Utils.findRequiredViewAsType(source, R.id.iv_attachment_status, "field 'ivAttachmentStatus'", CircleImageView.class);
        // The send and attachment icons have no field in the activity. They are looked up only to
        // attach the click handler.
        view = Utils.findRequiredView(source, R.id.iv_send, "method 'send'");
        ivSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attachment, "method 'send'");
        ivAttachmentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so its view fields can
        // still be nulled through it.
        ChatConversationActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ivProfile = null;
        target.ivOnlineStatus = null;
        target.tvName = null;
        target.tvUserType = null;
        target.ivDelete = null;
        target.rvConversation = null;
        target.tvMsgNoData = null;
        target.etMsg = null;
        target.pb_loading = null;
        target.ivAttachmentStatus = null;

        // Detaching the listeners drops the anonymous handlers' references to the activity.
        ivDeleteClickView.setOnClickListener(null);
        ivDeleteClickView = null;
        ivSendClickView.setOnClickListener(null);
        ivSendClickView = null;
        ivAttachmentClickView.setOnClickListener(null);
        ivAttachmentClickView = null;
    }
}
