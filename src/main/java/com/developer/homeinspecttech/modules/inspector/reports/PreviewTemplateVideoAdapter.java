/*
 * Shows a swipeable pager of template videos, one page per item in the list last passed to
 * doRefresh. Each page shows the video's thumbnail with a YouTube or play icon, and tapping the
 * overlay opens the video. instantiateItem inflates a page and binds its views into this adapter's
 * own fields through ButterKnife, so those fields refer only to the most recently built page.
 * Everything a page's click handler needs comes from the item captured when that page was built.
 * getItemPosition answers POSITION_NONE, so every refresh tears down and rebuilds all pages.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PreviewTemplateVideoAdapter extends PagerAdapter
{
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * These three views are rebound on every instantiateItem call, so after several pages are
     * built they point at the last page only; per-page behaviour must not read them later.
     */
    @BindView(R.id.iv_view)
    PhotoView ivView;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;
    /**
     * Stays null until doRefresh is called; getCount treats null the same as an empty list.
     */
    private List<Inspection_Template_Videos> mDataSet;

    /**
     * The inflater is fetched once from the context's system service and reused for every page.
     */
    PreviewTemplateVideoAdapter(Context context)
    {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list reference and notifies the pager; because getItemPosition returns
     * POSITION_NONE, every existing page is then destroyed and re-created from the new list.
     */
    public void doRefresh(List<Inspection_Template_Videos> data)
    {
        this.mDataSet = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return (null == mDataSet || mDataSet.isEmpty()) ? 0 : mDataSet.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position)
    {
        View itemView = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);
        // With attachToRoot false, inflate does not attach the page, so the adapter must add it to
        // the container itself, as PagerAdapter requires.
        container.addView(itemView, 0);
        ButterKnife.bind(this, itemView);
        // The pager only asks for positions below getCount, so reaching here means mDataSet is
        // non-null and non-empty.
        final Inspection_Template_Videos item = mDataSet.get(position);
        if (item != null)
        {
            viewOverlay.setVisibility(View.VISIBLE);
            // Only the YouTube link type gets the YouTube icon; a null type or any other type
            // falls through to the generic play icon.
            if (item.getVideo_type() != null && item.getVideo_type() == EnumConstant.TemplateVideoTypeEnum.YouTubeVideoLink.getId())
            {
                ivPlay.setImageResource(R.drawable.ic_youtube_white);
            }
            else
            {
                ivPlay.setImageResource(R.drawable.ic_play_circle);
            }
            ivPlay.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL caches both the downloaded and the resized thumbnail, and the
            // placeholder shows until loading completes.
            GlideApp.with(this.mContext)
                    .load(item.getVideo_thumbnail_url())
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivView);
            viewOverlay.setOnClickListener(view ->
            {
                if (item.getVideo_type() != null && item.getVideo_type() == EnumConstant.TemplateVideoTypeEnum.YouTubeVideoLink.getId())
                {
                    // A null or blank URL, for example "   ", which trims to empty, shows the same
                    // invalid-link toast as a malformed URL.
                    if (item.getVideo_url() != null && !item.getVideo_url().trim().isEmpty())
                    {
                        if (ValidationUtil.isValidYoutubeUrl(item.getVideo_url()))
                        {
                            String videoId = DataTypeUtil.getInstance().getYoutubeVideoId(item.getVideo_url());
                            // Two intents carry the same video id: an app-scheme URI and a web
                            // watch URL.
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
                            // Try the YouTube app first, fall back to the browser
                            try
                            {
                                // Without an app registered for the vnd.youtube scheme,
                                // startActivity throws ActivityNotFoundException, which lands in
                                // the catch.
                                mContext.startActivity(appIntent);
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                                mContext.startActivity(webIntent);
                            }
                        }
                        else
                        {
                            DataTypeUtil.getInstance().showToast(mContext, mContext.getString(R.string.err_msg_youtube_video_link_is_not_valid));
                        }
                    }
                    else
                    {
                        DataTypeUtil.getInstance().showToast(mContext, mContext.getString(R.string.err_msg_youtube_video_link_is_not_valid));
                    }
                }
                else
                {
                    // Non-YouTube videos open in the in-app player with the raw URL and IsDownload
                    // set to false.
                    Intent i = new Intent(mContext, VideoPlayerActivity.class);
                    i.putExtra("mediaURL", item.getVideo_url());
                    i.putExtra("IsDownload", false);
                    mContext.startActivity(i);
                }
            });
        }
        itemView.setTag(position);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object)
    {
        // The cast requires the root of receipt_item_layout to be a FrameLayout; any other root
        // type throws ClassCastException here.
        container.removeView((FrameLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // POSITION_NONE makes notifyDataSetChanged discard every page instead of keeping pages
        // whose position is unchanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // The page view returned by instantiateItem is itself the key object, so identity
        // comparison is enough.
        return view == object;
    }
}
