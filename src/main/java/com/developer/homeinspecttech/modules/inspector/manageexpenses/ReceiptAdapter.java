/*
 * Shows a list of media items as swipeable pages, one inflated page per position, each either
 * loaded into a zoomable PhotoView or given a fixed placeholder. doRefresh supplies the list, and
 * the pager then calls instantiateItem and destroyItem as pages come and go. Every page is
 * inflated fresh, and ButterKnife rebinds the three view fields to that page's views, so the
 * fields only ever point at the most recently built page. Video, 360-degree images and, in
 * support-ticket mode, links get a visible overlay whose click opens the matching viewer. Each
 * page is tagged with its position so a host can find it later.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ReceiptAdapter extends PagerAdapter {

    private final Context mContext;
    private ArrayList<MediaModel> mDataSet;
    private final LayoutInflater mLayoutInflater;
    /**
     * Fixed at construction; it decides whether link items get the link icon and a placeholder
     * image instead of being loaded as ordinary images.
     */
    private final boolean isFromSupportTicket;

    /**
     * These bound views are overwritten on every instantiateItem call, so they are only valid
     * while that call is building its page.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;

    @BindView(R.id.view_overlay)
    View viewOverlay;

    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;

    ReceiptAdapter(Context context, final boolean isFromSupportTicket) {
        mContext = context;
        this.isFromSupportTicket = isFromSupportTicket;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must run before the adapter is given to a pager, because getCount reads mDataSet without a
     * null check.
     */
    public void doRefresh(final ArrayList<MediaModel> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The view is inflated without attaching so it can be added at index 0 before the fields
        // are bound to it.
        View view = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        container.addView(view, 0);
        ButterKnife.bind(this, view);

        final MediaModel mediaModel = mDataSet.get(position);

        String mediaUrl;
        // Overlay items load their thumbnail URL rather than the media URL, since the full media
        // is opened by a separate screen on click.
        if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            mediaUrl = mediaModel.getMedia_thumbnail_url();
        } else if (isFromSupportTicket && mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.link_lg);
            mediaUrl = mediaModel.getMedia_thumbnail_url();
        } else if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_360);
            mediaUrl = mediaModel.getMedia_thumbnail_url();
        } else {
            viewOverlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            mediaUrl = mediaModel.getMedia_url();
        }

        if (isFromSupportTicket && mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
            // The match is on ".pdf" anywhere in the lowercased thumbnail URL, so "Doc.PDF?x=1"
            // also gets the PDF placeholder.
            if (mediaUrl.toLowerCase().contains(".pdf")) {
                ivView.setImageResource(R.drawable.placeholder_pdf);
            } else {
                ivView.setImageResource(R.drawable.placeholder);
            }
        } else {
            // The URL is first passed through DataTypeUtil.getFileOfflineExists, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image in Glide's disk
            // cache.
            GlideApp.with(mContext)
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(mediaUrl))
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivView);
        }

        // The listener captures this page's mediaModel, so each overlay opens the item it was
        // built for even after the fields are rebound to another page.
        viewOverlay.setOnClickListener(view1 -> {
            if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
                CustomWebViewUtil.getInstance().init(mContext, mediaModel.getMedia_url());
            } else if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                // play video
                final Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("mediaURL", mediaModel.getMedia_url());
                mContext.startActivity(intent);
            } else if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                // show 360 image
                final Intent intent = new Intent(mContext, View360ImageActivity.class);
                intent.putExtra("media_url", mediaModel.getMedia_url());
                mContext.startActivity(intent);
            }
        });

        // The Integer tag lets ViewReceiptActivity find this page again with
        // findViewWithTag(position).
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // The cast assumes the root of receipt_item_layout is a FrameLayout.
        container.removeView((FrameLayout) object);
    }
}
