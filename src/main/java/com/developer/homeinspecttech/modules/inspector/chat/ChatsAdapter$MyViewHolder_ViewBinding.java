/*
 * Fills a chat list row's view fields from its item view. The constructor finds each of the eight
 * views by id and assigns it to the matching ChatsAdapter.MyViewHolder field, and unbind sets them
 * all back to null and detaches the holder. No listeners are attached, so unbind has nothing else
 * to undo.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ChatsAdapter.MyViewHolder target;

    /**
     * source is the row's item view; each lookup also checks the view's type, so a layout where,
     * say, iv_profile is not a CircleImageView fails here rather than later when the row is
     * filled.
     */
    public ChatsAdapter$MyViewHolder_ViewBinding(ChatsAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", CircleImageView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", AppCompatTextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
        target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ChatsAdapter.MyViewHolder target = this.target;
        // A second call throws here; this.target is cleared first, so the holder is detached even
        // before its fields are nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.ivProfile = null;
        target.ivOnlineStatus = null;
        target.tvUserType = null;
        target.tvTime = null;
        target.tvLastMessage = null;
        target.tvCount = null;
        target.ivMedia = null;
    }
}
