/*
 * Lists a support ticket's conversation, using one layout for messages written by the logged-in
 * user and another for everyone else's. getItemViewType compares each message's author id with the
 * user read from SharedPreference at construction. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts back by the same view type to fill it. doRefresh replaces
 * the messages and the edit/delete flag together and redraws every row, and it has to run before
 * the list is laid out.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketConversationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.List;

public class SupportTicketsChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    private final UserLoginDetail loginDetail;
    private final chatMediaClickListener chatMediaClickListener;
    private List<SupportTicketConversationModel> mDataSet;
    /**
     * Public flag that doRefresh updates together with the message list.
     */
    public boolean isMsgEditDeleteAllowed;

    SupportTicketsChatAdapter(Context context, chatMediaClickListener chatMediaClickListener) {
        this.context = context;
        this.chatMediaClickListener = chatMediaClickListener;
        // The logged-in user is read once here, and getItemViewType compares every message author
        // against it.
        this.loginDetail = SharedPreference.getInstance().getUserDetails();
    }

    void doRefresh(List<SupportTicketConversationModel> mDataSet, boolean isMsgEditDeleteAllowed) {
        this.mDataSet = mDataSet;
        this.isMsgEditDeleteAllowed = isMsgEditDeleteAllowed;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == EnumConstant.ChatConversationEnum.SenderText.getId()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_tickets_send_msg_item_layout, parent, false);
            // Only the sender holder gets this adapter; both holders share the context and
            // listener.
            viewHolder = new SendAttachmentViewHolder(view, context, chatMediaClickListener, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_tickets_receive_msg_item_layout, parent, false);
            viewHolder = new ReceiveAttachmentViewHolder(view, context, chatMediaClickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = holder.getItemViewType();

            // The type comes from getItemViewType, so each cast matches the holder built for it in
            // onCreateViewHolder. Exceptions while filling a row are printed and dropped.
            if (viewType == EnumConstant.ChatConversationEnum.SenderText.getId())
                ((SendAttachmentViewHolder) holder).setDataToView(mDataSet.get(position));

            else if (viewType == EnumConstant.ChatConversationEnum.ReceiverText.getId())
                ((ReceiveAttachmentViewHolder) holder).setDataToView(mDataSet.get(position));


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with user 7 logged in, a message by user 7 gets SenderText and one by user 9
        // gets ReceiverText.
        if (mDataSet.get(position).user.user_id == loginDetail.data.user.user_id)
            return EnumConstant.ChatConversationEnum.SenderText.getId();

        return EnumConstant.ChatConversationEnum.ReceiverText.getId();
    }

    public interface chatMediaClickListener {

        /**
         * A media tap carries two positions: the message row, and the item within that message.
         */
        void onMediaClick(View view, int parentClickPosition, int childClickPosition);

        void onEditMsgClick(View v, int getAdapterPosition);
    }
}
