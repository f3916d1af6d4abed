/*
 * Adapts a list of (id, MediaModel) pairs into draggable thumbnail tiles for the drag-list
 * library. Flags given to the constructor are fixed for the adapter's life. They choose the dialog
 * or normal layout, label-plus-thumbnail or full-media display, and whether the cancel and copy
 * icons appear. doRefresh replaces the list. Each inner ViewHolder reads the adapter's fields
 * directly, shows an overlay for video, link and 360 media, and forwards cancel and copy taps to
 * MediaActionListener and row taps to an optional AdapterView.OnItemClickListener.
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
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

public class DraggableMediaItemAdapter extends DragItemAdapter<Pair<Long, MediaModel>, DraggableMediaItemAdapter.ViewHolder> {
    /**
     * Each pair's first value is the item's unique id for dragging; its second value is the media
     * shown. The list stays null until doRefresh.
     */
    private List<Pair<Long, MediaModel>> mDataSet;
    private final Context context;
    /**
     * Passed to every ViewHolder's drag base class: true starts a drag on long press, false starts
     * it from the grab handle view.
     */
    private final boolean mDragOnLongPress;
    private final MediaActionListener mListener;
    /**
     * isStatusGone hides the cancel icon and blocks delete callbacks. The copy icon needs
     * isCopyBtnRequired true and isStatusGone false.
     */
    private final boolean isMediaLabel, isDialog, isStatusGone,isCopyBtnRequired;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Resource id of the view inside each row that acts as the drag handle.
     */
    private final int mGrabHandleId;

    public interface MediaActionListener {
        void onDeleteItemClick(int position);

        /**
         * Default body does nothing, so listeners that never show the copy icon need not implement
         * it.
         */
        default void onCopyItemClick(int position) {
        }
    }

    /**
     * The caller's list is kept and also handed to the drag adapter, so both bind and drag work on
     * the same list instance.
     */
    public void doRefresh(List<Pair<Long, MediaModel>> list) {
        mDataSet = list;
        setItemList(mDataSet);
    }

    public DraggableMediaItemAdapter(Context context,
                                     MediaActionListener mListener,
                                     boolean isMediaLabel,
                                     boolean isDialog,
                                     boolean isStatusGone,
                                     int grabHandleId,
                                     boolean dragOnLongPress,
                                     boolean isCopyBtnRequired) {
        this.context = context;
        this.mListener = mListener;
        this.isMediaLabel = isMediaLabel;
        this.isDialog = isDialog;
        this.isStatusGone = isStatusGone;
        this.isCopyBtnRequired = isCopyBtnRequired;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Dialogs use their own row layout; both layouts must contain all seven ids the binding
        // requires, or binding fails.
        if (isDialog)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_media_item_layout, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The drag adapter's own binding runs first, then the tile is filled from the pair's
        // MediaModel.
        super.onBindViewHolder(holder, position, payloads);
        holder.setDataToView(mDataSet.get(position).second);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The drag library uses this id to follow an item while it moves, so ids should not repeat
        // within the list.
        return mDataSet.get(position).first;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before the first doRefresh.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemHolderClick(DraggableMediaItemAdapter.ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // No AdapterView exists here, so parent is null; position is the holder's current
            // adapter position, which may differ from the original index after a drag.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Non-static inner class: it reads the adapter's flags, listener, context and data set
     * directly.
     */
    public class ViewHolder extends DragItemAdapter.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.iv_cancel)
        AppCompatImageView ivCancel;
        @BindView(R.id.tv_media)
        AppCompatTextView tvMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.iv_location)
        AppCompatImageView ivLocation;
        @BindView(R.id.iv_copy)
        AppCompatImageView ivCopy;
        private final DraggableMediaItemAdapter mAdapter;

        public ViewHolder(View itemView, DraggableMediaItemAdapter adapter) {
            // The grab handle id and long-press flag are fixed per adapter and passed to every
            // row.
            super(itemView, mGrabHandleId, mDragOnLongPress);
            // Binding must happen before the visibility call below, which uses ivCancel.
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
            if (isStatusGone) {
                ivCancel.setVisibility(View.GONE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
            }
        }

        void setDataToView(MediaModel mData) {
            // Null and empty location strings both hide the location icon; any other text shows
            // it.
            if (mData.getLocation()==null || mData.getLocation().isEmpty() ) {
                ivLocation.setVisibility(View.GONE);
            }else {
                ivLocation.setVisibility(View.VISIBLE);
            }
            if (isMediaLabel) {
                tvMedia.setVisibility(View.VISIBLE);
                tvMedia.setText(mData.getLabel());
            } else {
                tvMedia.setVisibility(View.GONE);
            }

            // Only video, link and 360 images get an overlay. For example, a video gets the play
            // icon, and plain images hide the frame entirely.
            if (mData.getMediaType() == EnumConstant.MediaTypeEnum.video.getId() || mData.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()  || mData.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()  ) {
                fl_overlay.setVisibility(View.VISIBLE);
                if(mData.getMediaType() == EnumConstant.MediaTypeEnum.video.getId())
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                else if(mData.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId())
                    iv_overlay.setImageResource(R.drawable.ic_360);
                else
                    iv_overlay.setImageResource(R.drawable.link_lg );
            } else {
                fl_overlay.setVisibility(View.GONE);
            }

            // Labelled tiles load the thumbnail URL; unlabelled tiles load the full media URL.
            if (isMediaLabel) {
                setImage(mData.getMedia_thumbnail_url());
            } else {
                setImage(mData.getMedia_url());
            }

            // For example, isCopyBtnRequired true with isStatusGone true still hides the copy
            // icon.
            if(isCopyBtnRequired && !isStatusGone)
            {
                ivCopy.setVisibility(View.VISIBLE);
            }
            else{
                ivCopy.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return super.onItemLongClicked(view);
        }

        @OnClick({R.id.iv_cancel,R.id.iv_copy})
        public void onDeleteImage(View view) {
            int viewId =  view.getId();
            // Shared handler for the cancel and copy icons; the view id picks the callback.
            switch (viewId) {
                case R.id.iv_cancel:
                    // isStatusGone is checked again here, so delete cannot fire even if the cancel
                    // icon were shown.
                    if (mListener != null && !isStatusGone)
                        mListener.onDeleteItemClick(getAdapterPosition());
                    break;
                case R.id.iv_copy:
                    // Copy fires whenever a listener exists; it reaches the default no-op unless
                    // the listener overrides it.
                    if (mListener != null)
                        mListener.onCopyItemClick(getAdapterPosition());
                    break;
            }

        }

        @OnClick(R.id.iv_location)
        public void onLocation() {
            if (mDataSet != null) {
                // The tapped row's MediaModel is found through the current adapter position; its
                // location text is shown as a toast.
                MediaModel mediaModel = mDataSet.get(getAdapterPosition()).second;
                if (mediaModel != null) {
                   DataTypeUtil.getInstance().showToast(context,mediaModel.getLocation());
                }
            }
        }

        private void setImage(String fileURL) {
            // Glide loads the image as a bitmap, center-cropped with a placeholder, and caches it
            // on disk. getFileOfflineExists decides what is loaded for the given URL.
            GlideApp.with(context).asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }
    }
}
