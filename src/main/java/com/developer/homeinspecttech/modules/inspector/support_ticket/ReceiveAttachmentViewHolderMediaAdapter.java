/*
 * Shows the attachments of one received chat message as a row of thumbnails and reports taps back
 * to the chat screen. The ReceiveAttachmentViewHolder that owns the row creates this adapter and
 * passes the message's attachment list through doRefresh, which redraws every item. Each
 * MyViewHolder picks its look from the attachment type. Video shows a play overlay on the
 * thumbnail, image shows the thumbnail or the full file, and pdf shows a fixed icon. A tap reports
 * both the message's position in the chat list and the attachment's position inside this row.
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

public class ReceiveAttachmentViewHolderMediaAdapter extends RecyclerView.Adapter<ReceiveAttachmentViewHolderMediaAdapter.MyViewHolder> {

    /**
     * Set only by doRefresh. getItemCount and onBindViewHolder both read it, so doRefresh must
     * supply a list before the RecyclerView asks for items.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    private final Context context;
    private final ReceiveAttachmentViewHolder receiveAttachmentViewHolder;
    private final SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener;

    /**
     * The list is left unset here and arrives through doRefresh.
     */
    ReceiveAttachmentViewHolderMediaAdapter(Context context, ReceiveAttachmentViewHolder receiveAttachmentViewHolder, SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener) {
        this.context = context;
        this.receiveAttachmentViewHolder = receiveAttachmentViewHolder;
        this.chatMediaClickListener = chatMediaClickListener;
    }

    public void doRefresh(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
        this.supportTicketAttachmentModelList = supportTicketAttachmentModelList;
        // Redraws all items, because the whole list may have been replaced.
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
     * An inner (non-static) class, so each holder reads the outer adapter's context, owning row
     * holder and click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.iv_pdf)
        AppCompatImageView ivPdf;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;

        public MyViewHolder(@NonNull View itemView, ReceiveAttachmentViewHolderMediaAdapter mediaAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(SupportTicketAttachmentModel mData) {
            if (mData != null) {
                // The type is compared with the ids from EnumConstant.SupportTicketAttachments.
                // Any other value leaves the views as they were last bound.
                if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Video.getId()) {
                    fl_overlay.setVisibility(View.VISIBLE);
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                    setImage(mData.attachmentUrlThumbnail);
                } else if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Image.getId()) {
                    fl_overlay.setVisibility(View.GONE);
                    // The thumbnail is used when it is non-empty; otherwise the full attachment
                    // URL is loaded.
                    if (mData.attachmentUrlThumbnail != null && !mData.attachmentUrlThumbnail.isEmpty()) {
                        setImage(mData.attachmentUrlThumbnail);
                    } else {
                        setImage(mData.attachmentUrl);
                    }
                } else if (mData.attachmentUrlType == EnumConstant.SupportTicketAttachments.Pdf.getId()) {
                    fl_overlay.setVisibility(View.GONE);
                    // Clearing first stops an image request that is still running from an earlier
                    // binding of this recycled holder from later replacing the pdf icon.
                    GlideApp.with(context).clear(ivMedia);
                    ivMedia.setImageResource(R.drawable.pdf);

                }
            }
        }

        /**
         * Loads whatever DataTypeUtil.getFileOfflineExists returns for the URL. The bitmap is
         * center-cropped to fill the view, shows a placeholder while loading, and is cached on
         * disk in both original and transformed form.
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
                // Passes two indexes: the outer row's position and this attachment's position. For
                // example, tapping the third attachment of the fifth message reports 4 and 2.
                chatMediaClickListener.onMediaClick(v, receiveAttachmentViewHolder.getAdapterPosition(), getAdapterPosition());
            }
        }
    }
}
