/*
 * Feeds a RecyclerView a mixed list of header and media rows: doRefresh swaps in a list of
 * SectionMediaStorageViewModel, getItemViewType maps each entry's cell identifier to its enum
 * ordinal, and onCreateViewHolder and onBindViewHolder use that ordinal to build and fill either a
 * HeaderViewHolder or an ImageViewHolder. Media rows show a thumbnail, an overlay icon and action
 * buttons whose taps go to the MediaStorageActionListener with the row's model and position,
 * except an image tap, which goes to the optional OnItemClickListener. The checkbox writes
 * selection straight into the model objects held by the list.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class MediaStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final MediaStorageActionListener mListener;
    private final DataTypeUtil dataTypeUtil;
    /**
     * Held as given, not copied, so selection changes made by rows land in the caller's model
     * objects; null means no rows.
     */
    private List<SectionMediaStorageViewModel> mDataSet;
    /**
     * Receives image taps only; it is optional and separate from mListener.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public MediaStorageAdapter(Context mContext, MediaStorageActionListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows zero rows.
     */
    public void doRefresh(List<SectionMediaStorageViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every view type other than the header ordinal gets the media row layout.
        if (viewType == SectionMediaStorageViewModel.cellType.Header.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contractor_header_layout, parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_photo_storage_item_layout, parent, false);
            holder = new ImageViewHolder(v, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A model whose class does not match the holder, such as a media model at a header
        // position, throws a ClassCastException here; it is caught and printed, so that row keeps
        // whatever it showed before.
        try {
            if (holder.getItemViewType() == SectionMediaStorageViewModel.cellType.Header.ordinal()) {
                ((HeaderViewHolder) holder).setDataToView((SectionHeaderViewModel) mDataSet.get(position));
            } else {
                ((ImageViewHolder) holder).setDataToView((SectionMediaViewModel) mDataSet.get(position));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield 0, so RecyclerView never asks for a type or a binding
        // while mDataSet is null.
        if (mDataSet != null && !mDataSet.isEmpty()) {
            return mDataSet.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The cellType ordinal is the view-type key on both sides, so onCreateViewHolder and
        // onBindViewHolder stay consistent even if that enum's constants are reordered.
        return mDataSet.get(position).getCellIdentifier().ordinal();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The AdapterView parent is passed as null, so a listener must not rely on it; the position is
     * RecyclerView.NO_POSITION if the holder is no longer laid out.
     */
    private void onItemHolderClick(ImageViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        AppCompatTextView tvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(SectionHeaderViewModel data) {
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
            tvHeader.setTypeface(typeface);
            tvHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_header));
            tvHeader.setTextColor(Color.WHITE);
            // With a null model the styling is still applied but the text keeps its previous
            // value.
            if (data != null) {
                String header = data.isCommentHeader() ?
                        mContext.getString(R.string.text_comment_photos) :
                        mContext.getString(R.string.text_section_photos);
                tvHeader.setText(header);
            }
        }
    }

    /**
     * Binds one media row; mData keeps the model from the latest bind, so the click handlers act
     * on the row currently shown.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final MediaStorageAdapter mAdapter;
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.btn_use_it)
        AppCompatButton btnUseIt;
        @BindView(R.id.iv_location)
        AppCompatImageView ivLocation;
        @BindView(R.id.cb_media)
        AppCompatCheckBox cbMedia;
        @BindView(R.id.iv_copy)
        AppCompatImageView ivCopy;

        private SectionMediaViewModel mData;

        public ImageViewHolder(View itemView, MediaStorageAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            cbMedia.setVisibility(View.VISIBLE);
        }

        void setDataToView(SectionMediaViewModel data) {
            mData = data;
            if (data != null) {
                Section_Media item = data.getSectionMedia();
                Item_Comment_Media commentItem = data.getItemCommentMedia();
                // Set before the branches so a recycled row never keeps a stale checkbox state,
                // even when the model has neither media kind.
                cbMedia.setChecked(data.isSelected());
                if (item != null) {
                    ivCopy.setVisibility(View.VISIBLE);
                    btnUseIt.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    manageLocation(item.getLocation());
                    manageMediaOverlay(item.getMedia_type());
                    // Example: a used count of 2 shows the in-use text and passes false to
                    // manageViewAlpha; a count of 0 shows the use-it text and passes true.
                    if (item.getUsed_count() > 0) {
                        btnUseIt.setText(mContext.getString(R.string.text_in_use));
                        dataTypeUtil.manageViewAlpha(btnUseIt, false);
                    } else {
                        btnUseIt.setText(mContext.getString(R.string.text_use_it));
                        dataTypeUtil.manageViewAlpha(btnUseIt, true);
                    }
                    setImage(item.getMedia_thumbnail_url());
                } else if (commentItem != null) {
                    ivDelete.setVisibility(View.GONE);
                    btnUseIt.setVisibility(View.GONE);
                    ivCopy.setVisibility(View.GONE);
                    manageMediaOverlay(commentItem.getMedia_type());
                    manageLocation(commentItem.getLocation());
                    setImage(commentItem.getMedia_thumbnail_url());
                }

            }
        }

        /**
         * Chooses the overlay by media type: video shows the play icon, image360 the 360 icon,
         * link the link icon, and any other type hides the overlay frame.
         */
        private void manageMediaOverlay(int type) {
            if (type == EnumConstant.MediaTypeEnum.video.getId() ||
                    type == EnumConstant.MediaTypeEnum.link.getId() ||
                    type == EnumConstant.MediaTypeEnum.image360.getId()
            ) {
                fl_overlay.setVisibility(View.VISIBLE);
                if (type == EnumConstant.MediaTypeEnum.video.getId()) {
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                } else if (type == EnumConstant.MediaTypeEnum.image360.getId()) {
                    iv_overlay.setImageResource(R.drawable.ic_360);
                } else {
                    iv_overlay.setImageResource(R.drawable.link_lg);
                }
            } else {
                fl_overlay.setVisibility(View.GONE);
            }
        }

        /**
         * Null and empty strings both hide the location icon, so its tap handler fires only for
         * rows that have location text.
         */
        private void manageLocation(String location) {
            if (location != null && !location.isEmpty())
                ivLocation.setVisibility(View.VISIBLE);
            else
                ivLocation.setVisibility(View.GONE);
        }

        @OnClick(R.id.cb_media)
        public void onMediaChecked() {
            // Flips the flag in the model without redrawing; the checkbox already toggled itself
            // on the tap, so both stay in step as long as setDataToView set them equal.
            mData.setSelected(!mData.isSelected());
        }

        @OnClick(R.id.iv_delete)
        public void onDeleteMedia() {
            if (mListener != null)
                mListener.onDeleteItemClick(mData, getAdapterPosition());
        }

        @OnClick(R.id.iv_location)
        public void onLocation() {
            if (mListener != null)
                mListener.onLocationItemClick(mData, getAdapterPosition());
        }

        @OnClick(R.id.iv_media)
        public void onMediaClick() {
            if (mListener != null) {
                // The tap reaches onItemClickListener only when mListener is set and the model
                // reports isSectionMediaBlock; otherwise it is ignored.
                if (mData.isSectionMediaBlock()) {
                    mAdapter.onItemHolderClick(this);
                }
            }
        }

        @OnClick(R.id.btn_use_it)
        public void onUseItMedia() {
            if (mListener != null)
                mListener.onUseItSectionMedia(mData, getAdapterPosition());
        }

        @OnClick(R.id.iv_copy)
        public void onCopyMedia() {
            if (mListener != null)
                mListener.onCopyClick(mData, getAdapterPosition());
        }

        /**
         * Loads the thumbnail from whatever getFileOfflineExists returns for the URL, cropped to
         * fill the view, with a placeholder until the bitmap arrives and disk caching of both
         * source and resized data.
         */
        private void setImage(String mediaURL) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(mediaURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }
    }

    /**
     * Each callback gets the row's model and its adapter position at tap time; the adapter removes
     * or updates nothing itself in response.
     */
    public interface MediaStorageActionListener {
        void onLocationItemClick(SectionMediaViewModel sectionMedia, int position);

        void onDeleteItemClick(SectionMediaViewModel sectionMedia, int position);

        void onUseItSectionMedia(SectionMediaViewModel sectionMedia, int position);

        void onCopyClick(SectionMediaViewModel sectionMedia, int position);
    }
}
