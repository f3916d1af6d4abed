/*
 * Shows one message the user sent. Its text is hidden when empty, and the sender name, role, time
 * and avatar appear beneath it. Attachments go in a horizontal strip run by
 * SendAttachmentViewHolderMediaAdapter, which this holder creates once and then refills on each
 * bind. A menu icon appears only when the owning SupportTicketsChatAdapter allows editing and
 * deleting messages. Taps on that icon go to onEditMsgClick with this row's position. Taps on
 * attachments go to onMediaClick through the inner adapter.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketConversationModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SendAttachmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_send_msg)
    AppCompatTextView tvSendMsg;
    @BindView(R.id.tv_created_by_role)
    AppCompatTextView tvCreatedByRole;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.rv_send_msg_media)
    RecyclerView rvSendMsgMedia;
    @BindView(R.id.iv_menu)
    AppCompatImageView ivMenu;

    private final Context context;
    private final SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener;
    /**
     * Created on the first bind that has attachments and reused each time the holder is recycled.
     */
    private SendAttachmentViewHolderMediaAdapter sendAttachmentViewHolderMediaAdapter;
    /**
     * The list last passed to the media adapter. It is replaced only when a message has
     * attachments.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    private final SupportTicketsChatAdapter mAdapter;

    SendAttachmentViewHolder(@NonNull View itemView, Context context, SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener, SupportTicketsChatAdapter mAdapter) {
        super(itemView);
        // The views must be injected before setDataToView runs, because that method uses every
        // bound field.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.chatMediaClickListener = chatMediaClickListener;
        this.mAdapter = mAdapter;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    void setDataToView(SupportTicketConversationModel mData) {
        // When mAdapter is null the menu is hidden, so editing is offered only when the chat
        // adapter allows it.
        if (mAdapter != null && mAdapter.isMsgEditDeleteAllowed) {
            ivMenu.setVisibility(View.VISIBLE);
        } else {
            ivMenu.setVisibility(View.GONE);
        }

        if (mData != null) {
            tvSendMsg.setText(mData.conversationText);

            // Checks the text actually shown, not the model field. setText(null) leaves an empty
            // string, so a null message also hides the view.
            if (!tvSendMsg.getText().toString().isEmpty()) {
                tvSendMsg.setVisibility(View.VISIBLE);
            } else {
                tvSendMsg.setVisibility(View.GONE);
            }
            if (mData.supportTicketAttachments != null && !mData.supportTicketAttachments.isEmpty()) {
                supportTicketAttachmentModelList = mData.supportTicketAttachments;
                rvSendMsgMedia.setVisibility(View.VISIBLE);
                setAdapter();
            }else {
                rvSendMsgMedia.setVisibility(View.GONE);
            }

            String userName = "";
            String roleName="";
            // Clearing first stops an avatar request still running for the message this recycled
            // holder showed before from landing after the placeholder.
            GlideApp.with(context).clear(ivProfile);
            ivProfile.setImageResource(R.drawable.place_holder);
            // With no user, the name and role stay empty and only the placeholder avatar is shown.
            if (mData.user != null) {
                userName = dataTypeUtil.concatName( mData.user.first_name,mData.user.last_name);
                roleName = dataTypeUtil.setRoleName(dataTypeUtil.getRoleName(mData.user.role_id));
                if (mData.user.profile_logo != null && !mData.user.profile_logo.isEmpty()) {
                    loadProfileImage(mData.user.profile_logo);
                }
            }
            tvCreatedByRole.setText(dataTypeUtil.concatName(userName, roleName));
            tvTime.setText(dateTimeUtil.getFormattedDayNameDateTime(mData.create_date));
        }

    }

    private void setAdapter() {
        if (sendAttachmentViewHolderMediaAdapter == null) {
            sendAttachmentViewHolderMediaAdapter = new SendAttachmentViewHolderMediaAdapter(context, this, chatMediaClickListener);
        }

        // Makes sure doRefresh never receives a null list.
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        // The layout manager and adapter are set up only once per holder; later binds only refresh
        // the data. Turning off focus and nested scrolling keeps the horizontal strip from taking
        // focus or joining the parent list's nested scrolling.
        if (rvSendMsgMedia.getAdapter() == null) {
            rvSendMsgMedia.setHasFixedSize(false);
            rvSendMsgMedia.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvSendMsgMedia.setAdapter(sendAttachmentViewHolderMediaAdapter);
            rvSendMsgMedia.setFocusable(false);
            rvSendMsgMedia.setNestedScrollingEnabled(false);
        }
        sendAttachmentViewHolderMediaAdapter.doRefresh(supportTicketAttachmentModelList);
    }

    private void loadProfileImage(String imageURL) {
        // The placeholder stays visible while the image loads and if it fails to load.
        GlideApp.with(context).asBitmap()
                .placeholder(R.drawable.place_holder)
                .load(imageURL)
                .centerCrop()

                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfile);
    }

    @OnClick(R.id.iv_menu)
    void onViewClick(View view) {
        if (chatMediaClickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or its layout is being updated, and that value is passed on as it is.
            chatMediaClickListener.onEditMsgClick(view, getAdapterPosition());
        }
    }

}
