/*
 * Builds one pager page per chart record, picks which URL to show from the media type and loads it
 * with Glide into a zoomable PhotoView. Each load's outcome is written to the record's downloaded
 * flag, which the activity checks before editing. The overlay opens a web view for links, a 360
 * viewer or a video player. doRefresh swaps the list, and POSITION_NONE makes the pager rebuild
 * every page; each page is tagged with its position so the activity can find it.
 */
package com.developer.homeinspecttech.modules.inspector.section;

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
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class EditSectionChartAdapter extends PagerAdapter {

    /**
     * Same list instance the activity holds; set only through doRefresh.
     */
    private List<Template_Section_Chart> sectionChartList;
    private final Context mContext;
    /**
     * These fields are rebound on each instantiateItem, so they refer to the page being built only
     * during that call.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;
    private final LayoutInflater mLayoutInflater;

    public EditSectionChartAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void doRefresh(List<Template_Section_Chart> sectionChartList) {
        this.sectionChartList = sectionChartList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return (sectionChartList == null || sectionChartList.isEmpty()) ? 0 : sectionChartList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        container.addView(view, 0);

        // Binds the fields to this page; earlier pages keep the listeners already set on their own
        // views.
        ButterKnife.bind(this, view);

        final Template_Section_Chart mData = sectionChartList.get(position);

        String media_url = null;

        // Video and 360 image show the overlay and load the thumbnail. Any other type loads the
        // media url itself, and the overlay stays only for links so they can be opened.
        if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_play_circle);
            ivPlay.setVisibility(View.VISIBLE);
            media_url = mData.getMedia_thumbnail_url();

        }else if(mData.getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_360);
            ivPlay.setVisibility(View.VISIBLE);
            media_url = mData.getMedia_thumbnail_url();
        } else {
            viewOverlay.setVisibility(mData.getMedia_type() == EnumConstant.MediaTypeEnum.link.getId()
                    ? View.VISIBLE : View.GONE);
            ivPlay.setVisibility(View.GONE);
            media_url = mData.getMedia_url();
        }

        // The URL goes through getFileOfflineExists before loading; the placeholder shows until
        // the load ends, and Glide caches both the original data and the decoded result.
        GlideApp.with(mContext)
                .load(DataTypeUtil.getInstance().getFileOfflineExists(media_url))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both callbacks return false so Glide still updates the view itself; they
                        // only record whether this record's picture loaded.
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

        // The click uses the mData captured for this page, so each overlay opens its own record.
        viewOverlay.setOnClickListener(view1 -> {

            if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.link.getId()) {
                CustomWebViewUtil.getInstance().init(mContext, mData.getMedia_url());
            } else if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(mContext, View360ImageActivity.class);
                intent.putExtra("media_url", mData.getMedia_url());
                mContext.startActivity(intent);

            } else if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("mediaURL", mData.getMedia_url());
                mContext.startActivity(intent);

            }
        });

        // zoomOut in the activity finds this page by this tag.
        view.setTag(position);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so doRefresh
        // always shows current labels, URLs and media.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of receipt_item_layout to be a FrameLayout.
        container.removeView((FrameLayout) object);
    }

}
