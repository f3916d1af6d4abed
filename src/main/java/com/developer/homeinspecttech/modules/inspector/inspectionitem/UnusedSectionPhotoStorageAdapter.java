/*
 * Lists the unused photos and other media of one section in a RecyclerView, and forwards taps on
 * each row to the section item listener. Callers pass a UnusedSectionPhotoStorageViewModel through
 * doRefresh. The item count, binding and every click handler read that same shared model, so it
 * must be set before the list is shown. Each row shows a thumbnail, a location icon when the media
 * has a location, and a play, 360 or link badge for those media types. Click handlers pass the
 * model's current index, the row's adapter position and the model itself; delete and copy also
 * pass the inspection item position given at construction.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class UnusedSectionPhotoStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set by doRefresh before the RecyclerView asks for a count, since getItemCount reads
     * it directly.
     */
    private UnusedSectionPhotoStorageViewModel unusedSectionPhotoStorageViewModel;
    private final Context context;
    /**
     * Position of the owning inspection item, passed unchanged to the delete and copy callbacks.
     */
    private final int inspectionItemPosition;
    private final SectionItemInspectionItemAdapter.InspectionItemListener listener;

    public UnusedSectionPhotoStorageAdapter(Context context, int inspectionItemPosition, SectionItemInspectionItemAdapter.InspectionItemListener listener) {
        this.context = context;
        this.inspectionItemPosition = inspectionItemPosition;
        this.listener = listener;

    }

    public void doRefresh(UnusedSectionPhotoStorageViewModel unusedSectionPhotoStorageViewModel) {
        this.unusedSectionPhotoStorageViewModel = unusedSectionPhotoStorageViewModel;
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unused_section_photo_storage_item_layout, parent, false);
        return new ViewHolder(itemLayoutView, this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding, such as a position past the end of the list, is printed,
        // and the row keeps what it showed before.
        try {
            // A null or empty list binds nothing; getItemCount returns 0 in that case, so this
            // branch is not normally reached.
            if (unusedSectionPhotoStorageViewModel.getSectionMediaList() != null && !unusedSectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
                Section_Media section_media = unusedSectionPhotoStorageViewModel.getSectionMediaList().get(position);
                ((ViewHolder) holder).setDataToView(section_media);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows.
        if (unusedSectionPhotoStorageViewModel.getSectionMediaList() != null && !unusedSectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
            return unusedSectionPhotoStorageViewModel.getSectionMediaList().size();
        } else {
            return 0;
        }


    }

    /**
     * An inner class, so it reads this adapter's model, context and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.iv_location)
        AppCompatImageView ivLocation;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;

        public ViewHolder(View itemView, UnusedSectionPhotoStorageAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(Section_Media mData) {
            // A null entry leaves the recycled row's views as they were.
            if (mData != null) {

                // The location icon shows only for a non-empty location string.
                if (mData.getLocation() != null && !mData.getLocation().isEmpty()) {
                    ivLocation.setVisibility(View.VISIBLE);
                } else {
                    ivLocation.setVisibility(View.GONE);
                }

                // Video, link and 360 image get a badge over the thumbnail; any other media type
                // hides the overlay frame.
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
                setImage(mData.getMedia_thumbnail_url());
            }
        }

        @OnClick(R.id.iv_location)
        public void onLocation() {
            // Reads the entry at the row's current adapter position and shows its location as a
            // toast.
            if (unusedSectionPhotoStorageViewModel.getSectionMediaList() != null && !unusedSectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
                Section_Media section_media = unusedSectionPhotoStorageViewModel.getSectionMediaList().get(getAdapterPosition());
                if (section_media != null) {
                    DataTypeUtil.getInstance().showToast(context, section_media.getLocation());
                }
            }
        }

        @OnClick(R.id.iv_media)
        public void onMediaClick() {
            if (listener != null) {
                // Nothing happens when no listener was given.
                listener.onUnusedSectionMediaClick(unusedSectionPhotoStorageViewModel.getCurrentIndex(), getAdapterPosition(), unusedSectionPhotoStorageViewModel);
            }
        }

        @OnClick(R.id.btn_use_it)
        public void onUseItMedia() {
            if (listener != null) {
                listener.onUseItSectionMedia(unusedSectionPhotoStorageViewModel.getCurrentIndex(), getAdapterPosition(), unusedSectionPhotoStorageViewModel);
            }
        }

        /**
         * use of glide for the loading Image, Video, and 360Image
         */
        private void setImage(String fileURL) {
            // The URL goes through getFileOfflineExists before loading. asBitmap asks Glide for a
            // single still bitmap, which is centre-cropped and shows a placeholder while loading.
            // Both the source data and the transformed result are cached on disk.
            GlideApp.with(context)
                    .asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }


        @OnClick(R.id.iv_delete)
        public void onDelete() {
            if (listener != null) {
                // Delete and copy also send inspectionItemPosition so that the listener can find
                // the owning item.
                listener.onDeleteSectionMedia(unusedSectionPhotoStorageViewModel.getCurrentIndex(), inspectionItemPosition, getAdapterPosition(), unusedSectionPhotoStorageViewModel);
            }
        }

        @OnClick(R.id.iv_copy)
        public void onCopy() {
            if (listener != null) {
                listener.onUnUsedSectionMediaCopyClick(unusedSectionPhotoStorageViewModel.getCurrentIndex(), inspectionItemPosition, getAdapterPosition(), unusedSectionPhotoStorageViewModel);
            }

        }
    }
}
