/*
 * Binds a ReceiveTextMsgViewHolder to its item view by finding the message and time text views by
 * id and storing them in the holder; unbind nulls both fields and detaches the holder.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReceiveTextMsgViewHolder_ViewBinding implements Unbinder {
    private ReceiveTextMsgViewHolder target;

    public ReceiveTextMsgViewHolder_ViewBinding(ReceiveTextMsgViewHolder target, View source) {
        this.target = target;

        target.tvReceiveMsg = Utils.findRequiredViewAsType(source, R.id.tv_receive_msg, "field 'tvReceiveMsg'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ReceiveTextMsgViewHolder target = this.target;
        // Calling unbind twice throws, since the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvReceiveMsg = null;
        target.tvTime = null;
    }
}
