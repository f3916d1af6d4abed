/*
 * Finds the comment row's child views by id, stores them in the holder's fields, and attaches
 * click listeners that call the holder's check box, favourite and delete handlers. The constructor
 * must run before the holder uses any of those fields. unbind clears both the fields and the
 * listeners and works only once: a second call finds target null and throws. The delete icon has a
 * listener but no holder field.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ChooseCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ChooseCommentAdapter.CommentViewHolder target;

  /**
   * The views that carry listeners are kept here so unbind can detach them after the holder's
   * fields are cleared.
   */
  private View cbCommentView;

  private View ivFavoriteView;

  private View ivDeleteView;

  @UiThread
  public ChooseCommentAdapter$CommentViewHolder_ViewBinding(
      final ChooseCommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the row layout, so a layout missing any of these
    // views fails at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.cb_comment, "field 'cbComment' and method 'onCheckBoxClick'");
    target.cbComment = Utils.castView(view, R.id.cb_comment, "field 'cbComment'", AppCompatCheckBox.class);
    cbCommentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onCheckBoxClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", AppCompatTextView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", AppCompatTextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'onFavoriteCLick'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", AppCompatImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteCLick();
      }
    });
    target.tvSectionItem = Utils.findRequiredViewAsType(source, R.id.tv_section_item, "field 'tvSectionItem'", AppCompatTextView.class);
    target.llSectionItem = Utils.findRequiredViewAsType(source, R.id.ll_section_item, "field 'llSectionItem'", LinearLayout.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    // The delete icon is bound only for its click handler and has no holder field, so ivDeleteView
    // is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommentAdapter.CommentViewHolder target = this.target;
    // target is set to null on the first call, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbComment = null;
    target.tv_comment_title = null;
    target.tvCategoryTitle = null;
    target.tvCommentText = null;
    target.ivFavorite = null;
    target.tvSectionItem = null;
    target.llSectionItem = null;
    target.ivBookmark = null;

    // The listeners are detached so these views no longer hold references to the holder and its
    // handlers.
    cbCommentView.setOnClickListener(null);
    cbCommentView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
