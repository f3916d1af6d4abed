/*
 * Supplies the pages of a media pager from a list of MediaModel. For each page it inflates a
 * layout, binds its three views onto this adapter's fields, and loads an image into the photo view
 * with Glide. doRefresh replaces the list, and because getItemPosition always returns
 * POSITION_NONE, every existing page is rebuilt. The bound fields are shared by all pages and are
 * overwritten by each instantiateItem, so setDataToView must run right after binding. The load
 * result is written back into the model's downloaded flag.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class EditSectionMediaAdapter extends PagerAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * These three fields point at the views of the most recently instantiated page only.
     */
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;

    /**
     * The caller's list is held by reference, and may be null.
     */
    private ArrayList<MediaModel> mDataSet;

    public EditSectionMediaAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Passing null or an empty list makes the pager show no pages.
     */
    public void doRefresh(ArrayList<MediaModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both a null list and an empty list give 0.
        return mDataSet != null && !mDataSet.isEmpty() ? mDataSet.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, notifyDataSetChanged drops every page and instantiates it again, so
        // edits to the list always show.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The inflated root view itself serves as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The layout is inflated without attaching and then added at index 0 explicitly.
        View itemView = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        container.addView(itemView, 0);
        // Rebinding points the shared fields at this page's views before they are filled.
        ButterKnife.bind(this, itemView);
        setDataToView(mDataSet.get(position));
        // Tagging the page with its index lets other code find a page by its position.
        itemView.setTag(position);
        return itemView;
    }

    /**
     * A null model leaves the page as inflated, with no image requested.
     */
    private void setDataToView(final MediaModel mediaModel) {
        if (mediaModel != null) {
            String data;
            // Videos and 360 images show the overlay and a type icon and load the thumbnail URL;
            // any other type hides both and loads the media URL itself.
            if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                viewOverlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.ic_play_circle);
                ivPlay.setVisibility(View.VISIBLE);
                data = mediaModel.getMedia_thumbnail_url();
            } else if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                viewOverlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.ic_360);
                ivPlay.setVisibility(View.VISIBLE);
                data = mediaModel.getMedia_thumbnail_url();
            } else {
                viewOverlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                data = mediaModel.getMedia_url();
            }

            GlideApp.with(mContext)
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(data))
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide still sets the image or handles
                        // the failure itself.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load marks the model as not downloaded, and a successful
                            // one marks it downloaded.
                            mediaModel.setIsDownloaded(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mediaModel.setIsDownloaded(true);
                            return false;
                        }
                    })
                    .into(ivView);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the page layout's root is a FrameLayout; any other root type would
        // throw here.
        container.removeView((FrameLayout) object);
    }
}
