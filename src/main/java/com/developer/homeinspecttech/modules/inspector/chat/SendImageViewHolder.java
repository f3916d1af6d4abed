/*
 * Shows one sent media message in the chat list: setDataToView picks an overlay icon and an image
 * source from the message's media type, and setImage loads that source through Glide into a single
 * image view. Taps on the image or overlay, and long presses on the row, go to the listener held
 * by the owning ChatConversationAdapter along with this holder's adapter position. A long press
 * tints the row and each rebind resets that tint, so the adapter's context and listener are shared
 * state read on every call.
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
import butterknife.OnLongClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

public class SendImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_send_image)
    AppCompatImageView ivSendImage;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.fl_overlay)
    FrameLayout flOverlay;
    @BindView(R.id.iv_overlay)
    AppCompatImageView ivOverlay;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;

    /**
     * Supplies the context for colors and Glide and the listener that receives clicks; it is held
     * for the life of the holder.
     */
    private final ChatConversationAdapter chatConversationAdapter;

    public SendImageViewHolder(View view, ChatConversationAdapter chatConversationAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.chatConversationAdapter = chatConversationAdapter;
    }

    void setDataToView(ChatModel.Data mData) {
        // The creation timestamp becomes a 12-hour clock time with an AM/PM marker, for example
        // "03:45 PM".
        tvTime.setText(DateTimeUtil.getInstance().convertTimestampToDate("hh:mm a", Long.valueOf(mData.created_date)));
        // A recycled holder may still carry the highlight set by a long press, so the normal
        // background is restored on every bind.
        rlChat.setBackgroundColor(ContextCompat.getColor(chatConversationAdapter.context, R.color.color_bg));

        // Video and 360 image messages show their thumbnail under an overlay icon, while the full
        // media URL is loaded only for the remaining non-PDF types.
        if (mData.media_type == EnumConstant.ChatMediaTypeEnum.video.getId() || mData.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
            flOverlay.setVisibility(View.VISIBLE);
            if (mData.media_type == EnumConstant.ChatMediaTypeEnum.video.getId()) {
                ivOverlay.setImageResource(R.drawable.ic_play_circle);
            } else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
                ivOverlay.setImageResource(R.drawable.ic_360);
            }
            setImage(mData.media_thumbnail_url);
        }
        else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
            flOverlay.setVisibility(View.GONE);
            // Cancels any Glide load still pending from a previous bind so it cannot later replace
            // the PDF icon.
            GlideApp.with(chatConversationAdapter.context).clear(ivSendImage);
            ivSendImage.setImageResource(R.drawable.pdf);
        } else {
            flOverlay.setVisibility(View.GONE);
            setImage(mData.media_url);
        }
    }

    /**
     * Loads whatever getFileOfflineExists returns for the URL as a center-cropped bitmap, showing
     * the placeholder until the result arrives and caching both source and transformed data on
     * disk.
     */
    private void setImage(String fileURL) {
        GlideApp.with(chatConversationAdapter.context)
                .asBitmap()
                .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivSendImage);
    }

    /**
     * Both the image and its overlay lead to this handler, so a tap anywhere on the media behaves
     * the same.
     */
    @OnClick({R.id.iv_send_image, R.id.fl_overlay})
    void onMediaClick(View view) {
        if (chatConversationAdapter.listener != null) {
            // The position may be RecyclerView.NO_POSITION while an adapter update is pending, and
            // it is passed on unchanged.
            chatConversationAdapter.listener.onMediaClick(view, getAdapterPosition());
        }
    }

    /**
     * Always returns true, so the long press is consumed and no click follows it, even when no
     * listener is set and the row is not highlighted.
     */
    @OnLongClick({R.id.fl_overlay, R.id.rl_chat, R.id.iv_send_image, R.id.rl_header})
    boolean onDeleteMsgClick(View view) {
        if (chatConversationAdapter.listener != null) {
            rlChat.setBackgroundColor(ContextCompat.getColor(chatConversationAdapter.context, R.color.color_chat_item_separator));
            chatConversationAdapter.listener.onDeleteMsgClick(view, getAdapterPosition());
        }
        return true;
    }
}
