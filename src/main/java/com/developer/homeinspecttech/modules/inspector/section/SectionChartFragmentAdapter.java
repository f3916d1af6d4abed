/*
 * Shows a section's chart media as RecyclerView rows, each with a Glide-loaded thumbnail, an
 * overlay icon for video, link and 360° media, and an optional label. doRefresh hands in the list
 * and redraws every row, and onBindViewHolder passes each item to ViewHolder.setDataToView.
 * Thumbnail taps go out through the AdapterView.OnItemClickListener set with
 * setOnItemClickListener. Delete taps go to the MediaStorageActionListener given to the
 * constructor. Both callbacks receive the row's adapter position. mDataSet stays null until
 * doRefresh runs, so that call must come before the RecyclerView asks for the item count or binds
 * a row.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class SectionChartFragmentAdapter extends RecyclerView.Adapter<SectionChartFragmentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and read by getItemCount and onBindViewHolder without a null
     * check.
     */
    private List<Template_Section_Chart> mDataSet;
    private final Context mContext;
    private final MediaStorageActionListener mListener;
    private AdapterView.OnItemClickListener onItemClickListener;


    public SectionChartFragmentAdapter(Context context, MediaStorageActionListener mListener) {
        this.mContext = context;
        this.mListener = mListener;
    }

    public void doRefresh(List<Template_Section_Chart> mDataSet) {
        this.mDataSet = mDataSet;
        // A full refresh rebinds every visible row, because the new list is not compared with the
        // old one.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_photo_storage_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Template_Section_Chart mData = mDataSet.get(position);
        // Any exception thrown while filling a row is printed and swallowed, so one bad item does
        // not crash the list. That row keeps whatever it showed before.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null parent is passed because there is no AdapterView here. getAdapterPosition returns
     * RecyclerView.NO_POSITION (-1) if the row has been removed but its tap is still being
     * handled.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.btn_use_it)
        AppCompatButton btn_use_it;
        @BindView(R.id.iv_location)
        AppCompatImageView ivLocation;
        @BindView(R.id.iv_copy)
        AppCompatImageView ivCopy;
        @BindView(R.id.tv_label)
        AppCompatTextView tvLabel;

        /**
         * Kept so that a thumbnail tap can reach the adapter's private onItemHolderClick.
         */
        private final SectionChartFragmentAdapter mAdapter;

        public ViewHolder(View itemView, SectionChartFragmentAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            // The row's root view gets the empty onClick below, so tapping anywhere other than the
            // thumbnail or delete icon does nothing.
            itemView.setOnClickListener(this);
        }

        /**
         * The location, copy and use-it views are hidden on every bind because holders are
         * recycled. Each media type then picks its overlay: video gets the play icon, image360
         * gets the 360 icon, link gets the link icon, and any other type hides the overlay. If
         * mData is null, the delete icon, overlay and label keep their state from the previous
         * bind.
         */
        void setDataToView(Template_Section_Chart mData) {

            ivLocation.setVisibility(View.GONE);
            ivCopy.setVisibility(View.GONE);
            btn_use_it.setVisibility(View.GONE);
            if (mData != null) {
                ivDelete.setVisibility(View.VISIBLE);
                setImage(mData.getMedia_thumbnail_url());
                if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId() || mData.getMedia_type() == EnumConstant.MediaTypeEnum.link.getId() || mData.getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    fl_overlay.setVisibility(View.VISIBLE);
                    if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                        iv_overlay.setImageResource(R.drawable.ic_play_circle);
                    } else if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                        iv_overlay.setImageResource(R.drawable.ic_360);
                    } else {
                        iv_overlay.setImageResource(R.drawable.link_lg);
                    }
                } else {
                    fl_overlay.setVisibility(View.GONE);
                }
                if (mData.getLabel() == null || mData.getLabel().isEmpty()) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                }
                // The text is set even when the label is hidden, so a null or empty label replaces
                // the previous item's text in a recycled row.
                tvLabel.setText(mData.getLabel());
            }
        }

        @OnClick(R.id.iv_delete)
        public void onDeleteMedia() {
            if (mListener != null) {
                // Reports the adapter position, which is -1 if the row is being removed while the
                // tap is handled.
                mListener.onDeleteItemClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.iv_media)
        public void onMediaClick() {
            // The check is on the delete listener, while the tap itself goes to the item click
            // listener through the adapter. A thumbnail tap is therefore ignored when no
            // MediaStorageActionListener was given, even if an item click listener is set.
            if (mListener != null) {
                mAdapter.onItemHolderClick(ViewHolder.this);
            }
        }

        @Override
        public void onClick(View view) { }

        private void setImage(String fileURL) {
            // The URL goes through DataTypeUtil.getFileOfflineExists before loading. Glide decodes
            // it as a bitmap, center-crops it and shows the placeholder while loading.
            // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
            GlideApp.with(mContext).asBitmap().load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                        .centerCrop()
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivMedia);
        }

    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface MediaStorageActionListener {
        void onDeleteItemClick(int position);
    }
}
