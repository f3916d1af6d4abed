/*
 * Shows item tip media thumbnails in a RecyclerView and reports taps to the listener held by a
 * CodesAndTipsDialogAdapter. doRefresh replaces the whole list and redraws it. Each row is
 * inflated from layout_item_tips_media, gets its thumbnail loaded with Glide, and has its
 * container made clickable by the holder. A tap sends the row position and the whole list to
 * OnSelectedItemTipsMedia.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class ItemTipsMediaAdapter extends RecyclerView.Adapter<ItemTipsMediaAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Set only by doRefresh; getItemCount calls size() on it, so doRefresh must run before the
     * RecyclerView asks for items.
     */
    private List<Item_Tips_Media> itemTipsMediaList;

    private final CodesAndTipsDialogAdapter codesAndTipsDialogAdapter;

    public ItemTipsMediaAdapter(Context mContext, CodesAndTipsDialogAdapter codesAndTipsDialogAdapter) {
        this.mContext = mContext;
        this.codesAndTipsDialogAdapter = codesAndTipsDialogAdapter;
    }

    /**
     * Keeps the caller's list rather than copying it, and redraws every row.
     */
    public void doRefresh(List<Item_Tips_Media> mDataSet) {
        itemTipsMediaList = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_tips_media, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Item_Tips_Media mData = itemTipsMediaList.get(position);
        // If binding throws, the error is only printed and the row's views are left as they were.
        try {
            viewHolder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemTipsMediaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Supplies the context that setImage hands to Glide.
         */
        private final ItemTipsMediaAdapter adapter;

        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.ll_item_tips_media)
        LinearLayoutCompat llItemTipsMedia;

        public ViewHolder(View itemView, ItemTipsMediaAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        void setDataToView(Item_Tips_Media mData) {
            // The holder itself is the click listener, and it is set again on every bind.
            llItemTipsMedia.setOnClickListener(this);
            setImage(mData.getMedia_thumbnail_url());
        }

        private void setImage(String fileURL) {
            // The thumbnail URL goes through getFileOfflineExists before loading. The image is
            // center-cropped, shows a placeholder while loading, and DiskCacheStrategy.ALL caches
            // both the original and the resized data.
            GlideApp.with(adapter.mContext)
                    .asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped while the position is NO_POSITION, as during removal or before
            // layout, and when no listener is set. Otherwise, tapping the third thumbnail sends
            // position 2 together with the full list.
            if (view.getId() == R.id.ll_item_tips_media
                    && getAdapterPosition() != RecyclerView.NO_POSITION
                    && codesAndTipsDialogAdapter.onCodesAndTipsDialogListener != null){
                codesAndTipsDialogAdapter.onCodesAndTipsDialogListener.OnSelectedItemTipsMedia(
                        getAdapterPosition(), itemTipsMediaList);
            }
        }
    }
}
