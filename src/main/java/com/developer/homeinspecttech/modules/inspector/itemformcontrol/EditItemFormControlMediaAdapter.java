/*
 * Supplies a ViewPager with one page per ItemFormControlsMediaViewModel: a zoomable image loaded
 * with Glide, plus an overlay that opens the media according to its type. doRefresh replaces the
 * list and notifies the pager. Because getItemPosition returns POSITION_NONE, every page is
 * rebuilt after each refresh. instantiateItem rebinds the three annotated view fields to the page
 * it just inflated, so those fields refer to the newest page only. Each load result is written
 * back to its model through setDownloaded.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.developer.homeinspecttech.model.viewmodel.ItemFormControlsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class EditItemFormControlMediaAdapter extends PagerAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until doRefresh is first called; getCount then reports 0, so the pager never asks
     * instantiateItem for a position.
     */
    private List<ItemFormControlsMediaViewModel> mDataSet;

    /**
     * These fields are rebound on every page creation and so always point at the most recently
     * inflated page.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;

    public EditItemFormControlMediaAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up on the
     * next rebuild.
     */
    public void doRefresh(List<ItemFormControlsMediaViewModel> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDataSet == null || mDataSet.isEmpty()) {
            return 0;
        }
        return mDataSet.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so after doRefresh all pages are destroyed and
        // recreated, even those whose item did not change.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, then added to the container explicitly below.
        View view = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);

        container.addView(view, 0);

        // Overwrites ivView, viewOverlay and ivPlay with this page's views; the code below must
        // use them before another page is built.
        ButterKnife.bind(this, view);

        String url;

        // Captured by the load listener and the click handler, so each page updates and opens its
        // own item, not whichever page was bound last.
        final ItemFormControlsMediaViewModel mData = mDataSet.get(position);

        // A video shows the overlay with a play icon and loads the thumbnail, and a 360 image does
        // the same with the 360 icon. Every other type loads media_url directly with no icon, and
        // only a link shows the overlay.
        if (mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_play_circle);
            ivPlay.setVisibility(View.VISIBLE);
            url = mData.getItemFormControlsMedia().getMedia_thumbnail_url();
        } else if (mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_360);
            ivPlay.setVisibility(View.VISIBLE);
            url = mData.getItemFormControlsMedia().getMedia_thumbnail_url();
        } else {
            viewOverlay.setVisibility(mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.link.getId() ? View.VISIBLE : View.GONE);
            ivPlay.setVisibility(View.GONE);
            url = mData.getItemFormControlsMedia().getMedia_url();
        }

        // Loads whatever getFileOfflineExists returns for the url. The placeholder is shown until
        // the load finishes, and DiskCacheStrategy.ALL caches both the original data and the
        // transformed result.
        GlideApp.with(mContext)
                .load(DataTypeUtil.getInstance().getFileOfflineExists(url))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mData.setDownloaded(false);
                        // Returning false leaves Glide's normal failure handling in place; the
                        // listener only records the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mData.setDownloaded(true);
                        // Returning false lets Glide set the drawable on ivView as usual.
                        return false;
                    }
                })
                .into(ivView);

        // This handler acts only for link, 360 and video items; for other types the overlay is
        // hidden and this handler has no branch.
        viewOverlay.setOnClickListener(view1 -> {
            if (mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.link.getId()) {
                CustomWebViewUtil.getInstance().init(mContext, mData.getItemFormControlsMedia().getMedia_url());
            } else if (mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent viewMediaPreview = new Intent(mContext, View360ImageActivity.class);
                // The two activities read different extra keys, "media_url" here and "mediaURL"
                // for video, so each key must match what its receiver reads.
                viewMediaPreview.putExtra("media_url", mData.getItemFormControlsMedia().getMedia_url());
                mContext.startActivity(viewMediaPreview);
            } else if (mData.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                Intent viewMediaPreview = new Intent(mContext, VideoPlayerActivity.class);
                viewMediaPreview.putExtra("mediaURL", mData.getItemFormControlsMedia().getMedia_url());
                mContext.startActivity(viewMediaPreview);
            }
        });

        // Tags the page with its position so other code can find the page for a given index.
        view.setTag(position);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of receipt_item_layout is a FrameLayout; any other root type
        // throws ClassCastException here.
        container.removeView((FrameLayout) object);
    }
}
