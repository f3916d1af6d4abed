/*
 * Shows the attachments of one sent chat message as a row of thumbnails and reports taps back to
 * the chat screen. The SendAttachmentViewHolder that owns the row creates this adapter once and
 * passes each message's attachment list through doRefresh, which redraws every item. Each
 * MyViewHolder picks its look from the attachment type. Video shows a play overlay, image shows
 * the thumbnail or the full file, and pdf shows a fixed icon in the same media view. A tap reports
 * the message's position in the chat list and the attachment's position in this row.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class SendAttachmentViewHolderMediaAdapter extends RecyclerView.Adapter<SendAttachmentViewHolderMediaAdapter.MyViewHolder> {

    /**
     * Set only by doRefresh. getItemCount and onBindViewHolder both read it, so a list must be
     * supplied before items are requested.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    private final Context context;
    private final SendAttachmentViewHolder sendAttachmentViewHolder;
    private final SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener;

    SendAttachmentViewHolderMediaAdapter(Context context, SendAttachmentViewHolder sendAttachmentViewHolder, SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener) {
        this.context = context;
        this.sendAttachmentViewHolder = sendAttachmentViewHolder;
        this.chatMediaClickListener = chatMediaClickListener;
    }

    public void doRefresh(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
        this.supportTicketAttachmentModelList = supportTicketAttachmentModelList;
        // Redraws all items, because a recycled row may now show a different message's
        // attachments.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_ticket_media_item_layout, viewGroup, false);
        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.setDataToView(supportTicketAttachmentModelList.get(i));
    }

    @Override
    public int getItemCount() {
        return supportTicketAttachmentModelList.size();
    }

    /**
     * An inner (non-static) class, so holders use the outer adapter's context, owning row holder
     * and listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;

        public MyViewHolder(@NonNull View itemView, SendAttachmentViewHolderMediaAdapter mediaAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(SupportTicketAttachmentModel mData) {
            if (mData != null) {
                // The type is matched against the ids in EnumConstant.SupportTicketAttachments.
                // Any other value leaves the views as they were last bound.
                if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Video.getId()) {
                    fl_overlay.setVisibility(View.VISIBLE);
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                    setImage(mData.attachmentUrlThumbnail);
                } else if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Image.getId()) {
                    fl_overlay.setVisibility(View.GONE);
                    // An empty or null thumbnail falls back to the full attachment URL.
                    if (mData.attachmentUrlThumbnail != null && !mData.attachmentUrlThumbnail.isEmpty()) {
                        setImage(mData.attachmentUrlThumbnail);
                    } else {
                        setImage(mData.attachmentUrl);
                    }
                } else if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Pdf.getId()) {
                    fl_overlay.setVisibility(View.GONE);
                    // Clears any image request still running from an earlier binding, so it cannot
                    // later overwrite the pdf icon.
                    GlideApp.with(context).clear(ivMedia);
                    ivMedia.setImageResource(R.drawable.pdf);
                }
            }
        }

        /**
         * Loads the location returned by DataTypeUtil.getFileOfflineExists, center-cropped into
         * ivMedia. A placeholder shows while loading, and both the original and the transformed
         * image are cached on disk.
         */
        private void setImage(String fileURL){
            GlideApp.with(context).asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL)).centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }


        @OnClick(R.id.iv_media)
        void onViewClick(View v) {
            if (chatMediaClickListener != null) {
                // Reports the owning row's position and then this attachment's index. For example,
                // tapping the first attachment of the second message gives 1 and 0.
                chatMediaClickListener.onMediaClick(v, sendAttachmentViewHolder.getAdapterPosition(), getAdapterPosition());
            }
        }
    }
}
