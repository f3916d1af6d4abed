/*
 * Shows one sent text message in the chat list: setDataToView fills in the trimmed message text
 * and its time and resets the row color. A long press on the row tints it and reports the adapter
 * position to the listener held by the owning ChatConversationAdapter.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

public class SendTextMsgViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_send_msg)
    AppCompatTextView tvSendMsg;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;

    private final ChatConversationAdapter chatConversationAdapter;

    public SendTextMsgViewHolder(View view, ChatConversationAdapter chatConversationAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.chatConversationAdapter = chatConversationAdapter;
    }

    void setDataToView(ChatModel.Data mData) {
        // Leading and trailing whitespace is removed before display, so a message of "  hi \n"
        // shows as "hi".
        tvSendMsg.setText(mData.message.trim());
        tvTime.setText(DateTimeUtil.getInstance().convertTimestampToDate("hh:mm a", Long.valueOf(mData.created_date)));
        // Undoes any long-press highlight that a recycled holder still shows.
        rlChat.setBackgroundColor(ContextCompat.getColor(chatConversationAdapter.context, R.color.color_bg));
    }

    /**
     * Returns true in all cases, consuming the long press even when no listener is set and the row
     * stays untinted.
     */
    @OnLongClick({R.id.rl_chat})
    boolean onDeleteMsgClick(View view) {
        if (chatConversationAdapter.listener != null) {
            rlChat.setBackgroundColor(ContextCompat.getColor(chatConversationAdapter.context, R.color.color_chat_item_separator));
            chatConversationAdapter.listener.onDeleteMsgClick(view, getAdapterPosition());
        }
        return true;
    }
}
