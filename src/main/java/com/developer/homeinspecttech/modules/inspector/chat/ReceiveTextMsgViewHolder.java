/*
 * Shows one received text message: the message and time views are bound when the holder is built,
 * and setDataToView fills them for each message.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

class ReceiveTextMsgViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_receive_msg)
    AppCompatTextView tvReceiveMsg;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    ReceiveTextMsgViewHolder(View view, ChatConversationAdapter chatConversationAdapter) {
        super(view);
        ButterKnife.bind(this, view);
    }


    void setDataToView(ChatModel.Data mData) {
        // Leading and trailing whitespace is trimmed, so '  hi \n' shows as 'hi'; a null message
        // would throw here.
        tvReceiveMsg.setText(mData.message.trim());
        tvTime.setText(DateTimeUtil.getInstance().convertTimestampToDate("hh:mm a", Long.valueOf(mData.created_date)));
    }
}
