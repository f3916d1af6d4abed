/*
 * Binds the views of one comment row to its CommentViewHolder. The constructor looks up each
 * required view in the row's root view and stores a typed reference in the holder's field. It also
 * attaches click listeners that forward to the holder's handler methods. Five buttons (add photo,
 * add video, choose photo, choose video, location) get only a listener and no holder field.
 * unbind() reverses all of it: it nulls the holder fields, removes every listener and drops the
 * kept view references, and it may run only once after construction.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ChooseCommentWithMediaAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ChooseCommentWithMediaAdapter.CommentViewHolder target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind() can detach that
   * listener later; display-only views are not kept here.
   */
  private View viewCbComment;

  private View viewFavorite;

  private View viewDelete;

  private View viewChooseMediaFromPhotoStorage;

  private View viewUsed;

  private View viewCopyComment;

  private View viewShowDescription;

  private View viewBookmark;

  private View viewAddPhoto;

  private View viewAddVideo;

  private View viewChoosePhoto;

  private View viewChooseVideo;

  private View viewLocation;

  /**
   * The source is the inflated row. Every lookup is required, so a layout lacking any of these ids
   * makes construction throw, and the message uses the quoted description to name the field or
   * method.
   */
  public ChooseCommentWithMediaAdapter$CommentViewHolder_ViewBinding(final ChooseCommentWithMediaAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // This view backs both a field and a click handler, so it is looked up once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.cb_comment, "field 'cbComment' and method 'onCheckBoxClick'");
    target.cbComment = Utils.castView(view, R.id.cb_comment, "field 'cbComment'", AppCompatCheckBox.class);
    viewCbComment = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind() only has
    // to null them.
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", AppCompatTextView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", AppCompatTextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'onFavoriteCLick'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", AppCompatImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteCLick();
      }
    });
    target.tvSectionItem = Utils.findRequiredViewAsType(source, R.id.tv_section_item, "field 'tvSectionItem'", AppCompatTextView.class);
    target.llSectionItem = Utils.findRequiredViewAsType(source, R.id.ll_section_item, "field 'llSectionItem'", LinearLayout.class);
    target.llAddMediaAction = Utils.findRequiredViewAsType(source, R.id.ll_add_media_action, "field 'llAddMediaAction'", LinearLayout.class);
    // Delete, photo storage, used, copy and the five media and location buttons all route to the
    // shared onViewClick, which gets the clicked view so the holder can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage' and method 'onViewClick'");
    target.ivChooseMediaFromPhotoStorage = Utils.castView(view, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage'", AppCompatImageView.class);
    viewChooseMediaFromPhotoStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onViewClick'");
    target.tvUsed = Utils.castView(view, R.id.tv_used, "field 'tvUsed'", AppCompatTextView.class);
    viewUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_comment, "field 'ivCopyComment' and method 'onViewClick'");
    target.ivCopyComment = Utils.castView(view, R.id.iv_copy_comment, "field 'ivCopyComment'", AppCompatImageView.class);
    viewCopyComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_description, "field 'tvShowDescription' and method 'onShowDescriptionClick'");
    target.tvShowDescription = Utils.castView(view, R.id.tv_show_description, "field 'tvShowDescription'", AppCompatTextView.class);
    viewShowDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkCommentClick'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    viewBookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkCommentClick();
      }
    });
    // This button has no holder field: only the listener is attached, and the view is kept so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClick'");
    viewAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'onViewClick'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'onViewClick'");
    viewChoosePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_video, "method 'onViewClick'");
    viewChooseVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local before this.target is cleared, so the holder fields can still be
    // reset; clearing it first makes any second call fail the null check and throw.
    ChooseCommentWithMediaAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbComment = null;
    target.tv_comment_title = null;
    target.tvCategoryTitle = null;
    target.tvCommentText = null;
    target.ivFavorite = null;
    target.tvSectionItem = null;
    target.llSectionItem = null;
    target.llAddMediaAction = null;
    target.ivDelete = null;
    target.ivChooseMediaFromPhotoStorage = null;
    target.tvUsed = null;
    target.tvMediaCount = null;
    target.ivCopyComment = null;
    target.tvShowDescription = null;
    target.ivBookmark = null;

    // Each anonymous listener captures the holder, so detaching them stops the row's views from
    // keeping the holder reachable.
    viewCbComment.setOnClickListener(null);
    viewCbComment = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewChooseMediaFromPhotoStorage.setOnClickListener(null);
    viewChooseMediaFromPhotoStorage = null;
    viewUsed.setOnClickListener(null);
    viewUsed = null;
    viewCopyComment.setOnClickListener(null);
    viewCopyComment = null;
    viewShowDescription.setOnClickListener(null);
    viewShowDescription = null;
    viewBookmark.setOnClickListener(null);
    viewBookmark = null;
    viewAddPhoto.setOnClickListener(null);
    viewAddPhoto = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewChoosePhoto.setOnClickListener(null);
    viewChoosePhoto = null;
    viewChooseVideo.setOnClickListener(null);
    viewChooseVideo = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
