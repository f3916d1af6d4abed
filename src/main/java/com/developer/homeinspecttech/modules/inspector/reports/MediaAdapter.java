/*
 * Shows a list of media items as thumbnails in a RecyclerView, with an optional label and a play,
 * 360 or link overlay picked from each item's media type. The constructor flags fix the row
 * layout, whether the cancel icon shows, and the support-ticket handling of links. doRefresh swaps
 * in a new list. Each ViewHolder binds its views and forwards row taps to the adapter's
 * AdapterView.OnItemClickListener. Cancel-icon taps go to the MediaActionListener with the row's
 * adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private ArrayList<MediaModel> mDataSet;
    private final Context context;
    private final MediaActionListener mListener;
    private final boolean isMediaLabel;
    private final boolean isDialog;
    private final boolean isStatusGone;
    private final boolean isFromSupportTicket;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Stores the caller's list reference as it is and redraws every row; passing null shows an
     * empty list.
     */
    public void doRefresh(ArrayList<MediaModel> list) {
        mDataSet = list;
        notifyDataSetChanged();
    }

    /**
     * Same as the six-argument constructor with isFromSupportTicket set to false.
     */
    public MediaAdapter(Context context, MediaActionListener callback, boolean isMediaLabel, boolean isDialog, boolean isStatusGone) {
        this.context = context;
        this.mListener = callback;
        this.isMediaLabel = isMediaLabel;
        this.isDialog = isDialog;
        this.isStatusGone = isStatusGone;
        this.isFromSupportTicket = false;
    }

    public MediaAdapter(Context context, MediaActionListener callback, boolean isMediaLabel, boolean isDialog, boolean isStatusGone, boolean isFromSupportTicket) {
        this.context = context;
        this.mListener = callback;
        this.isMediaLabel = isMediaLabel;
        this.isDialog = isDialog;
        this.isStatusGone = isStatusGone;
        this.isFromSupportTicket = isFromSupportTicket;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // isDialog picks between the dialog row layout and the normal row layout for every row
        // this adapter creates.
        View view = isDialog ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_media_item_layout, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item_layout, viewGroup, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // This is only reached for positions below getItemCount, so a null mDataSet never gets
        // here.
        viewHolder.setDataToView(mDataSet.get(i));
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    /**
     * Non-static, so every holder reads the adapter's flags and listeners directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_media)
        AppCompatTextView tvMedia;
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.iv_cancel)
        AppCompatImageView ivCancel;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        private final MediaAdapter mAdapter;

        public ViewHolder(View itemView, MediaAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            // A tap anywhere on the row goes through onClick to the adapter's item listener.
            itemView.setOnClickListener(this);

            // The cancel icon's visibility is fixed once per holder from isStatusGone; recycling
            // never changes it.
            if (isStatusGone)
                ivCancel.setVisibility(View.GONE);
            else
                ivCancel.setVisibility(View.VISIBLE);

        }

        void setDataToView(MediaModel mData) {

            if (isMediaLabel) {
                tvMedia.setVisibility(View.VISIBLE);
                tvMedia.setText(mData.getLabel());
            } else {
                tvMedia.setVisibility(View.GONE);
            }

            // Only video, link and 360 images get an overlay. Video shows a play icon and 360
            // shows a 360 icon. A link shows a link icon, but in support-ticket mode the link
            // overlay is hidden entirely. Each branch sets fl_overlay, so a recycled row never
            // keeps the previous item's frame state.
            if (mData.getMediaType() == EnumConstant.MediaTypeEnum.video.getId() || mData.getMediaType() == EnumConstant.MediaTypeEnum.link.getId() || mData.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                iv_overlay.setVisibility(View.VISIBLE);
                if (mData.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                    fl_overlay.setVisibility(View.VISIBLE);
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                } else {
                    if (isFromSupportTicket && mData.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
                        fl_overlay.setVisibility(View.GONE);
                        iv_overlay.setVisibility(View.GONE);
                    } else if (mData.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                        fl_overlay.setVisibility(View.VISIBLE);
                        iv_overlay.setImageResource(R.drawable.ic_360);
                    } else {
                        fl_overlay.setVisibility(View.VISIBLE);
                        iv_overlay.setImageResource(R.drawable.link_lg);
                    }
                }
            } else {
                fl_overlay.setVisibility(View.GONE);
            }

            // Label mode loads the thumbnail URL; otherwise the full media URL is loaded into the
            // same image view.
            if (isMediaLabel)
                setImage(mData.getMedia_thumbnail_url(), mData.getMediaType());
            else {
                setImage(mData.getMedia_url(), mData.getMediaType());
            }
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        @OnClick(R.id.iv_cancel)
        public void onDeleteImage() {
            // Taps are ignored when there is no listener or when the status flag hides the icon.
            // The position passed is the holder's current adapter position.
            if (mListener != null && !isStatusGone)
                mListener.onDeleteItemClick(getAdapterPosition());
        }

        private void setImage(String fileURL, int mediaType) {
            // Support-ticket links show a fixed pdf drawable. Any pending Glide request on this
            // recycled view is cleared first, so an earlier load cannot overwrite the drawable.
            if (isFromSupportTicket && mediaType == EnumConstant.MediaTypeEnum.link.getId()) {
                GlideApp.with(context).clear(ivMedia);
                ivMedia.setImageResource(R.drawable.pdf);
            } else {
                // The URL is passed through getFileOfflineExists before loading. The image is
                // decoded as a bitmap, centre-cropped, shows the placeholder until ready and is
                // cached on disk in all forms.
                GlideApp.with(context)
                        .asBitmap()
                        .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                        .centerCrop()
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivMedia);
            }
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes a null parent view, the row view, the adapter position and getItemId. The adapter
     * does not override getItemId, so that is RecyclerView's default no-id value.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Implemented by the owner screen to handle deletion by list position.
     */
    public interface MediaActionListener {
        void onDeleteItemClick(int position);
    }

}
