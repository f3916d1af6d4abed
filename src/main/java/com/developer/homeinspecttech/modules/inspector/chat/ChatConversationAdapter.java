/*
 * Feeds a chat conversation to a RecyclerView and picks one of four row layouts for each message.
 * The choice compares the message's sender and recipient ids with the logged-in user's id and
 * checks whether its media type is image, 360 image, video or pdf. doRefresh replaces the list and
 * redraws every row, and it has to run before the list is shown because getItemCount reads the
 * list directly. setHeaderDecoration adds date headers wherever a message's calendar day differs
 * from the next message's day. Each view holder receives the adapter itself, which exposes the
 * listener for media and delete actions.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class ChatConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    public final ChatConversationActionListener listener;

    /**
     * doRefresh stores the caller's list reference rather than a copy. Edits the caller makes to
     * that list appear only after the next notify.
     */
    private List<ChatModel.Data> mDataSet;
    private final RecyclerView rvConversation;

    /**
     * Read once at construction, so row types keep comparing against the user id captured here
     * even if the stored login changes later.
     */
    private final UserLoginDetail loginDetail;

    private final DateTimeUtil dateTimeUtil;

    /**
     * The RecyclerView is kept so that setHeaderDecoration can attach a decoration to it later.
     */
    ChatConversationAdapter(Context context, ChatConversationActionListener listener, RecyclerView rv) {
        this.context = context;
        this.listener = listener;
        this.rvConversation = rv;

        loginDetail = SharedPreference.getInstance().getUserDetails();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    void doRefresh(List<ChatModel.Data> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    /**
     * Each call adds one more decoration to the RecyclerView. The header height is the dim_30
     * dimension converted to pixels, and false is passed as the decoration's second argument.
     */
    public void setHeaderDecoration() {
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(context.getResources()
                        .getDimensionPixelSize(R.dimen.dim_30),
                        false,
                        getSectionCallback());
        rvConversation.addItemDecoration(sectionItemDecoration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;

        // viewType is one of the ids returned by getItemViewType. Any id other than the first
        // three, including ReceiverMedia, gets the received-media layout.
        if (viewType == EnumConstant.ChatConversationEnum.SenderText.getId()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_text_conversation_item_layout, parent, false);
            vh = new SendTextMsgViewHolder(v, this);
        } else if (viewType == EnumConstant.ChatConversationEnum.ReceiverText.getId()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_text_conversation_item_layout, parent, false);
            vh = new ReceiveTextMsgViewHolder(v, this);
        } else if (viewType == EnumConstant.ChatConversationEnum.SenderMedia.getId()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_image_conversation_item_layout, parent, false);
            vh = new SendImageViewHolder(v, this);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_image_conversation_item_layout, parent, false);
            vh = new ReceiveImageViewHolder(v, this);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a wrong holder cast or a bad index, is printed and
        // the row is not filled from its message.
        try {
            int viewType = holder.getItemViewType();

            if (viewType == EnumConstant.ChatConversationEnum.SenderText.getId()) {
                ((SendTextMsgViewHolder)holder).setDataToView(mDataSet.get(position));
            } else if (viewType == EnumConstant.ChatConversationEnum.ReceiverText.getId()) {
                ((ReceiveTextMsgViewHolder)holder).setDataToView(mDataSet.get(position));
            } else if (viewType == EnumConstant.ChatConversationEnum.SenderMedia.getId()) {
                ((SendImageViewHolder)holder).setDataToView(mDataSet.get(position));
            } else {
                ((ReceiveImageViewHolder)holder).setDataToView(mDataSet.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Worked case with a logged-in user id of 7: a message from 7 with media type image becomes
     * SenderMedia. A message to 7 with a non-media type becomes ReceiverText. A message where
     * neither id is 7 becomes ReceiverMedia.
     */
    @Override
    public int getItemViewType(int position) {
        // The sender check comes first, so a message that is both from and to the current user
        // counts as sent.
        if (mDataSet.get(position).from_user_id == loginDetail.data.user.user_id) {
            if (mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.image.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.video.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
                return EnumConstant.ChatConversationEnum.SenderMedia.getId();
            } else {
                return EnumConstant.ChatConversationEnum.SenderText.getId();
            }
        } else if (mDataSet.get(position).to_user_id == loginDetail.data.user.user_id) {
            if (mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.image.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.video.getId()
                    || mDataSet.get(position).media_type == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
                return EnumConstant.ChatConversationEnum.ReceiverMedia.getId();
            } else {
                return EnumConstant.ChatConversationEnum.ReceiverText.getId();
            }
        } else {
            return EnumConstant.ChatConversationEnum.ReceiverMedia.getId();
        }
    }

    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback() {
        return new RecyclerSectionItemDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                // The last position, and any index past it, always counts as a section boundary.
                // This also keeps position + 1 inside the list in the lines below.
                if (position >= mDataSet.size() - 1) {
                    return true;
                }

                // created_date is parsed as a long, so a non-numeric value throws
                // NumberFormatException here. Only the MM/dd/yyyy text is compared, so two
                // messages on the same calendar day give false whatever their times.
                String strCurrentDate = dateTimeUtil.convertTimestampToDate("MM/dd/yyyy", Long.valueOf(mDataSet.get(position).created_date));
                String strNextDate = dateTimeUtil.convertTimestampToDate("MM/dd/yyyy", Long.valueOf(mDataSet.get(position + 1).created_date));

                return !strCurrentDate.equals(strNextDate);
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // A null list, an empty list or an out-of-range position returns an empty header
                // instead of throwing.
                if (mDataSet != null && !mDataSet.isEmpty() && mDataSet.size() > position) {
                    return DateTimeUtil.getInstance().getConversationFormattedDate(Long.valueOf(mDataSet.get(position).created_date), true);
                }
                return "";
            }
        };
    }

    // Listener
    interface ChatConversationActionListener {
        /**
         * Both callbacks carry the tapped view and the row's adapter position.
         */
        void onMediaClick(View view, int position);
        void onDeleteMsgClick(View view, int position);
    }
}
