/*
 * Feeds a ViewPager with pages for ItemCommentMediaViewModel items, built from
 * receipt_item_layout. Each doRefresh rebuilds every page, because getItemPosition returns
 * POSITION_NONE. instantiateItem picks the image source and badge for each media type and loads
 * the image with Glide, recording the outcome on the model through setDownloaded. It also wires
 * the overlay to open a web view, VideoPlayerActivity or View360ImageActivity. Pages are keyed by
 * their own root view, which destroyItem removes and isViewFromObject compares.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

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
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Pager adapter for item comment media. Video, 360 and link pages show a thumbnail under an overlay
 * that opens the full media on tap. Other types load media_url directly.
 */
public class EditInspectionReportMediaAdapter extends PagerAdapter {

    /**
     * ButterKnife reassigns these fields each time a page is built, so they refer to the current
     * page only during its instantiateItem call; the click lambda below reads mData, not these
     * fields.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;

    private final Context mContext;
    /**
     * The list is null before the first doRefresh, and getCount reports that as zero pages. The
     * list is kept as passed in, so setDownloaded writes back into the caller's items.
     */
    private List<ItemCommentMediaViewModel> mDataSet;

    private final LayoutInflater mLayoutInflater;

    public EditInspectionReportMediaAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void doRefresh(List<ItemCommentMediaViewModel> dataSet) {

        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDataSet != null && !mDataSet.isEmpty()) {
            return mDataSet.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        container.addView(view, 0);
        ButterKnife.bind(this, view);

        ItemCommentMediaViewModel mData = mDataSet.get(position);

        String mediaURL;
        // Example: a video item loads its thumbnail URL and shows ic_play_circle on the overlay. A
        // link item also loads its thumbnail but hides the badge. Any other type loads media_url
        // itself and shows no overlay.
        if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_play_circle);
            ivPlay.setVisibility(View.VISIBLE);
            mediaURL = mData.getItemCommentMedia().getMedia_thumbnail_url();
        } else if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_360);
            ivPlay.setVisibility(View.VISIBLE);
            mediaURL = mData.getItemCommentMedia().getMedia_thumbnail_url();
        } else if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.link.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            mediaURL = mData.getItemCommentMedia().getMedia_thumbnail_url();
        } else {
            viewOverlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            mediaURL = mData.getItemCommentMedia().getMedia_url();
        }

        GlideApp.with(mContext).load(DataTypeUtil.getInstance().getFileOfflineExists(mediaURL))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false so Glide still applies its normal handling to
                    // ivView; they only record whether this item's image loaded.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mData.setDownloaded(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mData.setDownloaded(true);
                        return false;
                    }
                })
                .into(ivView);

        // The overlay is GONE for plain images, so this listener fires only for link, video and
        // 360 items. Each branch passes the full media_url, not the thumbnail shown on the page.
        viewOverlay.setOnClickListener((v) ->
        {
            if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.link.getId()) {
                CustomWebViewUtil.getInstance().init(mContext, mData.getItemCommentMedia().getMedia_url());
            } else if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                // The extra key here is mediaURL and the one below is media_url; each must match
                // the key its receiving activity reads.
                intent.putExtra("mediaURL", mData.getItemCommentMedia().getMedia_url());
                mContext.startActivity(intent);
            } else if (mData.getItemCommentMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(mContext, View360ImageActivity.class);
                intent.putExtra("media_url", mData.getItemCommentMedia().getMedia_url());
                mContext.startActivity(intent);
            }

        });

        // The position tag stays accurate because a refresh rebuilds every page instead of moving
        // existing ones.
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The root of receipt_item_layout must be a FrameLayout, otherwise this cast throws.
        container.removeView((FrameLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all pages when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
