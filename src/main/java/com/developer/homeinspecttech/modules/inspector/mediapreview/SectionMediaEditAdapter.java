/*
 * Shows one section's media as swipeable pages. doRefresh stores the list and notifies the pager,
 * and getItemPosition makes every refresh drop and rebuild all pages. instantiateItem inflates a
 * page, binds the adapter's own view fields to it with ButterKnife, and then setDataToView fills
 * those fields at once, so binding and filling must stay in the same call. The returned page view
 * is the key the pager compares in isViewFromObject.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.developer.homeinspecttech.constant.EnumConstant.MediaTypeEnum;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * A pager over the section media (Section_Media rows) of one section. Each page shows the item's
 * image or thumbnail, with a play or 360 badge and an overlay that opens the matching viewer.
 */
public class SectionMediaEditAdapter extends PagerAdapter {

  private final Context mContext ;
  private final LayoutInflater mLayoutInflater;
  /**
   * These fields live on the adapter, not on a page: each instantiateItem rebinds them, so
   * afterwards they point at the most recently built page and cannot be used for any other page.
   */
  @BindView(R.id.iv_view)
  PhotoView ivView;
  @BindView(R.id.view_overlay)
  View viewOverlay;
  @BindView(R.id.iv_play)
  AppCompatImageView ivPlay;
  private List<Section_Media> mediaModelList;

  public SectionMediaEditAdapter(Context mContext) {
    this.mContext = mContext;
    mLayoutInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
  }

  public void doRefresh(List<Section_Media> mediaModelList) {
    this.mediaModelList = mediaModelList;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null or empty list gives zero pages, so instantiateItem never indexes a null list.
    return mediaModelList == null || mediaModelList.isEmpty() ? 0 : mediaModelList.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {

    View itemView = mLayoutInflater.inflate(R.layout.receipt_item_layout, container, false);

    container.addView(itemView, 0);
    ButterKnife.bind(this, itemView);
    // Final so the Glide listener and the overlay click can capture it; both act on this page's
    // item even after the fields are rebound to another page.
    final Section_Media mediaModel = mediaModelList.get(position);
    setDataToView(mediaModel);
    itemView.setTag(position);

    return itemView;
  }

  /**
   * Video and 360 items show their thumbnail URL with the overlay and badge visible. Any other
   * type shows media_url with the badge hidden; the overlay stays visible only for links.
   */
  private void setDataToView(Section_Media mediaModel) {
    if (mediaModel == null) return;

    String media_url = "";

    // Video and 360 pages show the thumbnail, while the overlay tap below opens the full media_url
    // in a player.
    if (mediaModel.getMedia_type() == MediaTypeEnum.video.getId()) {
      viewOverlay.setVisibility(View.VISIBLE);
      ivPlay.setImageResource(R.drawable.ic_play_circle);
      ivPlay.setVisibility(View.VISIBLE);
      media_url = mediaModel.getMedia_thumbnail_url();
    } else if (mediaModel.getMedia_type() == MediaTypeEnum.image360.getId()) {
      viewOverlay.setVisibility(View.VISIBLE);
      ivPlay.setVisibility(View.VISIBLE);
      ivPlay.setImageResource(R.drawable.ic_360);
      media_url = mediaModel.getMedia_thumbnail_url();
    } else {
      // Among the remaining types only links keep the overlay, so only they react to the tap set
      // below; a plain image opens no viewer.
      viewOverlay.setVisibility(mediaModel.getMedia_type() == MediaTypeEnum.link.getId() ? View.VISIBLE : View.GONE);
      ivPlay.setVisibility(View.GONE);
      media_url = mediaModel.getMedia_url();
    }

    // Loads whatever getFileOfflineExists returns for the chosen URL and shows the placeholder
    // until it arrives. DiskCacheStrategy.ALL keeps both the source and the resized image in
    // Glide's disk cache.
    GlideApp.with(mContext)
            .load(DataTypeUtil.getInstance().getFileOfflineExists(media_url))
            .placeholder(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Records the outcome on the in-memory model only. Returning false in both
                // callbacks lets Glide carry on as usual, drawing the image or its failure state.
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

    // Every branch reads getMedia_url, not the thumbnail. The two activities take the URL under
    // different extra keys, and each key must match what its activity reads.
    viewOverlay.setOnClickListener(view -> {
      if (mediaModel.getMedia_type() == MediaTypeEnum.link.getId()) {
        CustomWebViewUtil.getInstance().init(mContext, mediaModel.getMedia_url());
      } else if (mediaModel.getMedia_type() == MediaTypeEnum.video.getId()) {

        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("mediaURL", mediaModel.getMedia_url());
        mContext.startActivity(intent);
      } else if (mediaModel.getMedia_type() == MediaTypeEnum.image360.getId()) {

        Intent intent = new Intent(mContext, View360ImageActivity.class);
        intent.putExtra("media_url", mediaModel.getMedia_url());
        mContext.startActivity(intent);
      }
    });
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // object is the view instantiateItem returned, so the cast needs receipt_item_layout's root to
    // be a FrameLayout.
    container.removeView((FrameLayout) object);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Even an unchanged list is rebuilt, so each refresh replaces every PhotoView and reruns each
    // page's image load.
    return POSITION_NONE;
  }

}
