/*
 * Shows a grid list that mixes section headers with media thumbnails; each row's type is the
 * ordinal of its model's cell identifier. A caller hands a list to doRefresh, which replaces it
 * and redraws. getItemViewType picks the type, onCreateViewHolder inflates the header or tile
 * layout for it, and onBindViewHolder casts the model to the header or media subtype. Tapping a
 * tile toggles the model's selected flag in place, so selection is held in the shared model
 * objects rather than in the adapter.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SectionMediaPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // Data
    private List<SectionMediaStorageViewModel> mDataSet;
    /**
     * Used for Glide loads, fonts, colors and strings in both holders.
     */
    private final Context mContext;


    public SectionMediaPickerAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Stores the caller's list reference as is and redraws every row; a null or empty list makes
     * getItemCount report zero.
     */
    public void doRefresh(List<SectionMediaStorageViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    /*--View Holders--*/

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;
        @BindView(R.id.iv_media_is_used)
        AppCompatImageView ivMediaIsUsed;
        /**
         * The model last bound here; onClick toggles its selected flag, so a tap relies on the
         * holder having been bound.
         */
        private SectionMediaViewModel mData;
        /**
         * Binds the five views and makes the whole tile clickable, routing taps to onClick.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Section media take priority: if a model has both section and comment media, only the
         * section one is shown. The used marker appears only for section media whose used count is
         * above zero, and comment media never show it. With null data no view is touched, so a
         * recycled tile keeps its previous look.
         */
        void setDataToView(SectionMediaViewModel mData) {
            this.mData = mData;

            if(mData!=null){

                Section_Media section_media =  mData.getSectionMedia();
                Item_Comment_Media itemCommentMedia =  mData.getItemCommentMedia();

                // The check mark follows the model's flag on every bind, so a recycled tile does
                // not carry another item's check.
                if(mData.isSelected()){
                    ivCheck.setVisibility(View.VISIBLE);

                }else{
                    ivCheck.setVisibility(View.GONE);
                }

                if(section_media!=null) {

                    //SET MEDIA TYPE OVERLAY
                    manageMediaOverlay(section_media.getMedia_type());
                    setImage(section_media.getMedia_thumbnail_url());
                    if(section_media.getUsed_count()>0){
                        ivMediaIsUsed.setVisibility(View.VISIBLE);
                    }
                    else{
                        ivMediaIsUsed.setVisibility(View.GONE);
                    }

                }else if (itemCommentMedia!=null){

                    //SET MEDIA TYPE OVERLAY
                    manageMediaOverlay(itemCommentMedia.getMedia_type());
                    setImage(itemCommentMedia.getMedia_thumbnail_url());
                    ivMediaIsUsed.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Video, link and 360-degree image types show an overlay icon over the thumbnail, and any
         * other type hides it. For a link, both inner checks fail and the last branch picks the
         * link icon.
         */
        private void manageMediaOverlay(int mediaType){

            if (mediaType == EnumConstant.MediaTypeEnum.video.getId() || mediaType == EnumConstant.MediaTypeEnum.link.getId() || mediaType == EnumConstant.MediaTypeEnum.image360.getId()) {
                //SET MEDIA TYPE OVERLAY
                fl_overlay.setVisibility(View.VISIBLE);
                if (mediaType == EnumConstant.MediaTypeEnum.video.getId()) {
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                } else if (mediaType == EnumConstant.MediaTypeEnum.image360.getId()) {
                    iv_overlay.setImageResource(R.drawable.ic_360);
                } else {
                    iv_overlay.setImageResource(R.drawable.link_lg);
                }
            }else{
                fl_overlay.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Flips the flag on the shared model and updates the check mark directly, without a
            // notify call, so no rebind happens.
            if(mData.isSelected()){
                mData.setSelected(false);
                ivCheck.setVisibility(View.GONE);
            }else{
                mData.setSelected(true);
                ivCheck.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Passes the URL through getFileOfflineExists before loading, centre-crops into the tile,
         * shows the placeholder until the bitmap arrives, and caches both source and transformed
         * results on disk.
         */
        private void setImage(String fileURL) {

            GlideApp.with(mContext)
                    .asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        AppCompatTextView tvHeader;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Font, background and text color are reapplied on every bind; the label is set only when
         * a model is given, using comment-photos text for a comment header and section-photos text
         * otherwise.
         */
        void setDataToView(SectionHeaderViewModel sectionHeaderViewModel){
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
            tvHeader.setTypeface(typeface);
            tvHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_header));
            tvHeader.setTextColor(Color.WHITE);

            if(sectionHeaderViewModel!=null){
                String text = sectionHeaderViewModel.isCommentHeader() ? mContext.getString(R.string.text_comment_photos) : mContext.getString(R.string.text_section_photos);
                tvHeader.setText(text);
            }
        }
    }

    /*--Override Methods--*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        // Only the Header ordinal gets the header layout; every other cell type falls through to
        // the image tile layout.
        if(viewType == SectionMediaStorageViewModel.cellType.Header.ordinal()) {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.contractor_header_layout, parent, false);
            viewHolder = new HeaderViewHolder(v);
        }else {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.section_media_picker_item_layout, parent, false);
            viewHolder = new ImageViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If a model's subtype does not match its cell identifier, the cast throws; the exception
        // is only printed, so binding that row does not crash the list.
        try {

            if(holder.getItemViewType() == SectionMediaStorageViewModel.cellType.Header.ordinal()) {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                viewHolder.setDataToView((SectionHeaderViewModel) mDataSet.get(position));
            }else {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                viewHolder.setDataToView((SectionMediaViewModel) mDataSet.get(position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
       // Reports zero before the first doRefresh or for an empty list, so the grid asks for no
       // rows.
       return (mDataSet != null && !mDataSet.isEmpty()) ? mDataSet.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here is what onCreateViewHolder, onBindViewHolder and the
        // fragment's span lookup compare against Header.
        return mDataSet.get(position).getCellIdentifier().ordinal();
    }


}
