/*
 * Backs the plain, non-draggable media grid of InspectionReportMediaActivity. doRefresh swaps in a
 * list of ItemCommentMediaViewModel and redraws every row. Each ViewHolder loads the item's
 * thumbnail through Glide, shows a play, 360 or link overlay by media type, and reports row taps
 * to an optional AdapterView.OnItemClickListener with a null parent.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class InspectionReportMediaAdapter extends RecyclerView.Adapter<InspectionReportMediaAdapter.ViewHolder> {
    /**
     * Stays null until the first doRefresh; the owner must call doRefresh before attaching the
     * adapter.
     */
    private List<ItemCommentMediaViewModel> mDataSet;
    private final Context mContext;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void doRefresh(List<ItemCommentMediaViewModel> list) {
        mDataSet = list;
        // Redraws every row without diffing, because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public InspectionReportMediaAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.media_storage_item_layout, parent, false);
        return new ViewHolder(view , this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemCommentMediaViewModel itemCommentMediaViewModel = mDataSet.get(position);
        // Any exception while filling one row is logged, and that row may keep its old content;
        // the other rows still bind.
        try {
            holder.setDataToView(itemCommentMediaViewModel, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, with no null check, so it relies on doRefresh having run
        // first.
        return mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemHolderClick(InspectionReportMediaAdapter.ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // The parent is null because this is a RecyclerView. The position comes from
            // getAdapterPosition at tap time.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition() , itemHolder.getItemId());
        }
    }

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        private final InspectionReportMediaAdapter mAdapter;

        public ViewHolder(View itemView, InspectionReportMediaAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter= adapter;
            // The whole row is the tap target; the adapter forwards the tap to its item listener.
            itemView.setOnClickListener(this);
        }

        void setDataToView(ItemCommentMediaViewModel mData, int position) {
            // A null entry leaves the row untouched, so a recycled holder keeps its previous image
            // and overlay.
            if (mData != null) {
               // Video, link and 360 media show an overlay icon: play for video, 360 for 360
               // images, and the link icon otherwise. All other types hide the frame.
               if(mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId() || mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.link.getId() || mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId() ){
                    fl_overlay.setVisibility(View.VISIBLE);
                    if(mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId())
                        iv_overlay.setImageResource(R.drawable.ic_play_circle);
                    else if(mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId() )
                        iv_overlay.setImageResource(R.drawable.ic_360);
                    else
                        iv_overlay.setImageResource(R.drawable.link_lg );
                }
                else {
                    fl_overlay.setVisibility(View.GONE);
                }
                // This grid always loads the thumbnail URL, never the full media URL.
                setImage(mData.getItemCommentMedia().getMedia_thumbnail_url());
            }
        }
        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        private void setImage(String fileURL) {
            // Same Glide setup as the draggable grid: a center-cropped bitmap with a placeholder
            // and full disk caching, using the adapter's context.
            GlideApp.with(mContext).asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }
    }
}
