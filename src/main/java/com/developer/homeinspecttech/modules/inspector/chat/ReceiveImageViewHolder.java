/*
 * Shows one received media message in the chat conversation list. It is built with its item view
 * and the owning ChatConversationAdapter, and its view fields are bound at once. setDataToView
 * then fills it for each message shown, choosing between a thumbnail with a play or 360 icon over
 * it, a fixed PDF icon, or the full media image. Taps on the image or the overlay go, with the
 * holder's position, to the adapter's listener when one is set.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

public class ReceiveImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read for its context, used for the colour lookup and image loading, and for its listener,
     * used for taps.
     */
    private final ChatConversationAdapter chatConversationAdapter;
    @BindView(R.id.iv_receive_image)
    AppCompatImageView ivReceiverImage;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.fl_overlay)
    FrameLayout flOverlay;
    @BindView(R.id.iv_overlay)
    AppCompatImageView ivOverlay;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;

    public ReceiveImageViewHolder(View view, ChatConversationAdapter chatConversationAdapter) {
        super(view);
        // Binding happens before setDataToView can run, since every field it touches is set here.
        ButterKnife.bind(this, view);
        this.chatConversationAdapter = chatConversationAdapter;

    }

    /**
     * Safe for a reused holder: every branch sets the overlay visibility and the image, so nothing
     * from the previous message stays on screen.
     */
    void setDataToView(ChatModel.Data mData) {
        // Formatted with the pattern hh:mm a, e.g. 03:07 PM.
        tvTime.setText(DateTimeUtil.getInstance().convertTimestampToDate("hh:mm a", Long.valueOf(mData.created_date)));
        rlChat.setBackgroundColor(ContextCompat.getColor(chatConversationAdapter.context, R.color.color_bg));
        if (mData.media_type == EnumConstant.ChatMediaTypeEnum.video.getId() || mData.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
            flOverlay.setVisibility(View.VISIBLE);
            if (mData.media_type == EnumConstant.ChatMediaTypeEnum.video.getId()) {
                ivOverlay.setImageResource(R.drawable.ic_play_circle);
            } else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
                ivOverlay.setImageResource(R.drawable.ic_360);
            }
            // Video and 360 messages load the thumbnail URL, not the media URL, with the icon
            // drawn over it.
            setImage(mData.media_thumbnail_url);
        } else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
            flOverlay.setVisibility(View.GONE);
            // Cancels any load still running for this reused image view, so it cannot later
            // replace the PDF icon.
            GlideApp.with(chatConversationAdapter.context).clear(ivReceiverImage);
            ivReceiverImage.setImageResource(R.drawable.pdf);
        } else {
            flOverlay.setVisibility(View.GONE);
            setImage(mData.media_url);
        }

    }

    /**
     * Loads as a bitmap, center-cropped, showing the placeholder until it arrives, and caches both
     * the source and the resized result on disk.
     */
    private void setImage(String fileURL) {
        GlideApp.with(chatConversationAdapter.context)
                .asBitmap()
                .load(fileURL)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivReceiverImage);
    }

    @OnClick({R.id.iv_receive_image, R.id.fl_overlay})
    void onMediaClick(View view) {
        // Without a listener taps are ignored; the position passed can be RecyclerView.NO_POSITION
        // when the holder is not currently bound to an item.
        if (chatConversationAdapter.listener != null) {
            chatConversationAdapter.listener.onMediaClick(view, getAdapterPosition());
        }
    }

}
