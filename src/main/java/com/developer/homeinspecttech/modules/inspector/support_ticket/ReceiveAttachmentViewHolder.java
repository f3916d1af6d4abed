/*
 * Fills one received message row in a support ticket chat with the message text, the sender's name
 * and role, a profile image, the time and a horizontal row of attachments. RecyclerView reuses
 * holders, so each setDataToView call resets visibility and the profile image before filling them
 * in again. The inner attachment adapter is created once per holder and refreshed on each bind.
 * Taps on attachments reach the chatMediaClickListener supplied by SupportTicketsChatAdapter.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ReceiveAttachmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.tv_receive_msg)
    AppCompatTextView tvReceiveMsg;
    @BindView(R.id.tv_created_by_role)
    AppCompatTextView tvCreatedByRole;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.rv_receive_msg_media)
    RecyclerView rvReceiveMsgMedia;

    /**
     * Points at the attachments of the last bound message that had any.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    /**
     * Created on first use and reused for every later message bound to this holder.
     */
    private ReceiveAttachmentViewHolderMediaAdapter receiveAttachmentViewHolderMediaAdapter;

    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;
    private final Context context;
    private final SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener;

    /**
     * Binds the views before any field is read; the listener is forwarded to the inner attachment
     * adapter.
     */
    ReceiveAttachmentViewHolder(View itemView, Context context, SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.chatMediaClickListener = chatMediaClickListener;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }


    void setDataToView(SupportTicketConversationModel mData) {
        if (null != mData) {
            tvReceiveMsg.setText(mData.conversationText);
            // Checks the text actually set, so both null and empty conversationText hide the
            // message view.
            if (!tvReceiveMsg.getText().toString().isEmpty()) {
                tvReceiveMsg.setVisibility(View.VISIBLE);
            } else {
                tvReceiveMsg.setVisibility(View.GONE);
            }
            // Without attachments the row is only hidden; the list and adapter keep their old data
            // until a later bind replaces it.
            if (mData.supportTicketAttachments != null && !(mData.supportTicketAttachments.isEmpty())) {
                supportTicketAttachmentModelList = mData.supportTicketAttachments;
                rvReceiveMsgMedia.setVisibility(View.VISIBLE);
                setAdapter();
            } else {
                rvReceiveMsgMedia.setVisibility(View.GONE);
            }

            String name = "";
            String role = "";
            // Clearing first cancels any Glide load still pending for the previous message on this
            // recycled holder, so its image cannot land on this row; the placeholder remains
            // unless a new URL is loaded.
            GlideApp.with(context).clear(ivProfile);
            ivProfile.setImageResource(R.drawable.place_holder);
            // With no user, name and role stay empty strings and are joined as they are.
            if (mData.user != null) {
                name = dataTypeUtil.concatName(mData.user.first_name, mData.user.last_name);
                role = dataTypeUtil.setRoleName(dataTypeUtil.getRoleName(mData.user.role_id));
                if (mData.user.profile_logo != null && !(mData.user.profile_logo.isEmpty())) {
                    loadProfileImage(mData.user.profile_logo);
                }
            }
            tvCreatedByRole.setText(dataTypeUtil.concatName(name, role));
            tvTime.setText(dateTimeUtil.getFormattedDayNameDateTime(mData.create_date));
        }
    }

    /**
     * Attaches the adapter and a horizontal layout only when the RecyclerView has no adapter yet;
     * later binds just refresh it with the current attachments.
     */
    private void setAdapter() {
        if (receiveAttachmentViewHolderMediaAdapter == null) {
            receiveAttachmentViewHolderMediaAdapter = new ReceiveAttachmentViewHolderMediaAdapter(context, this, chatMediaClickListener);
        }
        // Replaces a null or empty list with an empty one, so doRefresh always receives a list.
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        if (rvReceiveMsgMedia.getAdapter() == null) {
            rvReceiveMsgMedia.setHasFixedSize(false);
            rvReceiveMsgMedia.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvReceiveMsgMedia.setAdapter(receiveAttachmentViewHolderMediaAdapter);
            rvReceiveMsgMedia.setFocusable(false);
            rvReceiveMsgMedia.setNestedScrollingEnabled(false);
        }
        receiveAttachmentViewHolderMediaAdapter.doRefresh(supportTicketAttachmentModelList);
    }

    private void loadProfileImage(String profileImageUrl) {
        // Loads the image as a center-cropped bitmap with the placeholder shown meanwhile;
        // DiskCacheStrategy.ALL caches both the source data and the transformed result.
        GlideApp.with(context)
                .asBitmap()
                .placeholder(R.drawable.place_holder)
                .load(profileImageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfile);
    }
}
