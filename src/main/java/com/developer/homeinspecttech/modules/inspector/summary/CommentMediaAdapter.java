/*
 * Pages through the media attached to a comment, one page per list entry. Each page shows an image
 * or a thumbnail loaded with Glide, plus an overlay and badge icon for non-image entries.
 * doRefresh swaps in a new list, and because getItemPosition always answers POSITION_NONE, the
 * pager rebuilds every page. instantiateItem inflates a page, rebinds this adapter's view fields
 * to it, fills it, and wires an image click that reports the page index to the listener.
 */
package com.developer.homeinspecttech.modules.inspector.summary;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class CommentMediaAdapter extends PagerAdapter {
    private final Context context;

    /**
     * These fields are rebound by ButterKnife on every instantiateItem call. They always point at
     * the most recently created page and are only meaningful inside that call.
     */
    @BindView(R.id.view_overlay)
    View view_overlay;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.iv_play)
    AppCompatImageView iv_play;

    private final LayoutInflater inflater;
    private final CommentMediaAdapter.ClickListener listener;
    /**
     * Stays null until the first doRefresh. getCount treats null and empty alike and returns 0, so
     * no page is requested before data arrives.
     */
    private List<Item_Comment_Media> diyList;

    public CommentMediaAdapter(Context context, CommentMediaAdapter.ClickListener listener) {
        this.context       = context;
        this.listener      = listener;
        this.inflater      = LayoutInflater.from(this.context);
    }

    /**
     * Stores the caller's list reference as given, then notifies the pager so it asks for pages
     * again.
     */
    public void doRefresh(List<Item_Comment_Media> diyList) {
        this.diyList = diyList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the page view returned by instantiateItem, so removing it from the
        // container tears the page down.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return (diyList != null && !diyList.isEmpty()) ? diyList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object, so a view matches only the object it was
        // returned as.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marking every page as gone forces the pager to destroy and recreate all pages after
        // notifyDataSetChanged. Without this, refreshed media would not replace pages already
        // shown.
        return POSITION_NONE;
    }

    /**
     * Nothing is saved and restoreState ignores its input. Pages are always rebuilt from diyList.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View pageView = inflater.inflate(R.layout.comment_diy_item_layout, container, false);
        container.addView(pageView, 0);
        // Rebinding to this page is what makes view_overlay, image and iv_play below refer to the
        // views just inflated.
        ButterKnife.bind(this, pageView);

        String MEDIA_URL;
        switch (diyList.get(position).getMedia_type()){
            case 1: // image
                view_overlay.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                MEDIA_URL = diyList.get(position).getMedia_url();
                break;
            case 2: // video
                view_overlay.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play.setImageResource(R.drawable.ic_play_circle);
                // For videos the thumbnail URL is loaded, since the page only ever shows a still
                // image.
                MEDIA_URL = diyList.get(position).getMedia_thumbnail_url();
                break;
            case 4: // 360 media
                view_overlay.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play.setImageResource(R.drawable.ic_360);
                MEDIA_URL = diyList.get(position).getMedia_url();
                break;
            case 3: // link
                view_overlay.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play.setImageResource(R.drawable.link_lg);
                MEDIA_URL = diyList.get(position).getMedia_url();
                break;
            default:
                MEDIA_URL = null;
                break;
        }

        // The URL first goes through getFileOfflineExists before loading. asBitmap decodes a still
        // frame, and DiskCacheStrategy.ALL keeps both the source data and the resized result on
        // disk.
        GlideApp.with(context).asBitmap().load(DataTypeUtil.getInstance().getFileOfflineExists(MEDIA_URL))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // The final position captured here stays correct because every page is recreated on
        // refresh, so no page outlives a change of index.
        image.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

        return pageView;
    }

    /**
     * Callback for taps on a page's image. It receives the pager index of the tapped page.
     */
    public interface ClickListener {
        void onItemClick(int adapterPosition);
    }
}
