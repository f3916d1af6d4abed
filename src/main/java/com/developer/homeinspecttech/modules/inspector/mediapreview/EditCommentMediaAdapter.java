/*
 * Supplies ViewPager pages for a list of MediaModel items, each page inflated from
 * receipt_item_layout with a zoomable PhotoView. The host passes a new list to doRefresh, which
 * calls notifyDataSetChanged. Because getItemPosition marks every page as gone, ViewPager then
 * removes all pages through destroyItem and rebuilds them through instantiateItem. Video and
 * 360-image items get an overlay and a badge icon, other types show only the image, and Glide
 * loads media_url into each page.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.content.Context;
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
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class EditCommentMediaAdapter extends PagerAdapter {

    /**
     * ButterKnife reassigns these fields on every instantiateItem call, so they point at the views
     * of the page being built only during that call.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;

    private final Context mContext;
    private ArrayList<MediaModel> mDataSet;

    private final LayoutInflater mLayoutInflater;

    public EditCommentMediaAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void doRefresh(ArrayList<MediaModel> dataSet) {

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
        // attachToRoot is false so the page can be added explicitly on the next line, since
        // ViewPager expects instantiateItem itself to add the page to the container.
        View view = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        container.addView(view, 0);
        ButterKnife.bind(this, view);

        MediaModel mData = mDataSet.get(position);

        // Example: a video item shows the overlay with ic_play_circle, a 360 item shows the
        // overlay with ic_360, and any other type hides both.
        if (mData.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_play_circle);
            ivPlay.setVisibility(View.VISIBLE);
        } else if (mData.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
            viewOverlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_360);
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            viewOverlay.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        }

        GlideApp.with(mContext).load(mData.getMedia_url())
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivView);

        // The root view itself is returned as the page key, which is what lets isViewFromObject
        // compare with ==.
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of receipt_item_layout to be a FrameLayout, otherwise it
        // throws ClassCastException.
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
