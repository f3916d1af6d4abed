/*
 * Connects SendTextMsgViewHolder to its row layout: the constructor finds the message text, time
 * and row views by id, stores them in the holder, and hooks the row's long press to
 * onDeleteMsgClick. unbind, called once after construction, clears those fields and removes the
 * listener.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SendTextMsgViewHolder_ViewBinding implements Unbinder {

    private SendTextMsgViewHolder target;
    /**
     * Kept only so unbind can detach the long-click listener it holds.
     */
    private View boundRlChatView;

    /**
     * @param target SendTextMsgViewHolder
     * @param source Views
     */
    public SendTextMsgViewHolder_ViewBinding(final SendTextMsgViewHolder target, View source) {
        this.target = target;

        View view;
        // Fails if the layout lacks the id or the view has another type; the string names the
        // field in that error.
        target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onDeleteMsgClick'");
        target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        boundRlChatView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onDeleteMsgClick(v);
            }
        });

    }

    /**
     * @see Unbinder#unbind()
     */
    @Override
    public void unbind() {
        SendTextMsgViewHolder target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvSendMsg = null;
        target.tvTime = null;
        target.rlChat = null;

        this.boundRlChatView.setOnLongClickListener(null);
        this.boundRlChatView = null;
    }
}
