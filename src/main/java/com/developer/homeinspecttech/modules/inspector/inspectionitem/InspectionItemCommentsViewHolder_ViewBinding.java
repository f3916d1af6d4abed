/*
 * Connects the comment row holder to its layout: it looks up each required view by id, casts it
 * into the holder's fields and attaches click listeners that call the holder's handler methods.
 * The holder's constructor starts it through ButterKnife.bind, and unbind undoes each step. Every
 * clickable view is also kept in its own field so unbind can detach its listener. This includes
 * the row container ll_comment, which has no field on the holder.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InspectionItemCommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private InspectionItemCommentsViewHolder target;

  private View viewTitle;

  private View viewBookmark;

  private View viewCopy;

  private View viewMove;

  private View viewDelete;

  private View viewEdit;

  private View viewReplace;

  private View viewItem;

  public InspectionItemCommentsViewHolder_ViewBinding(final InspectionItemCommentsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not in the layout or the
    // view has another type, and the description string names the field in the message.
    target.llCommentHeading = Utils.findRequiredViewAsType(source, R.id.ll_comment_heading, "field 'llCommentHeading'", LinearLayout.class);
    target.ivCommentHeading = Utils.findRequiredViewAsType(source, R.id.iv_comment_heading, "field 'ivCommentHeading'", CircleImageView.class);
    target.tvCommentHeading = Utils.findRequiredViewAsType(source, R.id.tv_comment_heading, "field 'tvCommentHeading'", AppCompatTextView.class);
    // Each clickable view is looked up once as a plain View and then cast for the field, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    viewTitle = view;
    // DebouncingOnClickListener drops a click repeated before the previous one has finished being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClicked();
      }
    });
    target.tvDefectStatus = Utils.findRequiredViewAsType(source, R.id.tv_defect_status, "field 'tvDefectStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    viewBookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_comment, "field 'ivCopyComment' and method 'onCopyClicked'");
    target.ivCopyComment = Utils.castView(view, R.id.iv_copy_comment, "field 'ivCopyComment'", AppCompatImageView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_comment, "field 'ivMoveComment' and method 'onMoveClicked'");
    target.ivMoveComment = Utils.castView(view, R.id.iv_move_comment, "field 'ivMoveComment'", AppCompatImageView.class);
    viewMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_comment, "field 'ivDeleteComment' and method 'onDeleteClicked'");
    target.ivDeleteComment = Utils.castView(view, R.id.iv_delete_comment, "field 'ivDeleteComment'", AppCompatImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_comment, "field 'ivEditComment' and method 'onEditClicked'");
    target.ivEditComment = Utils.castView(view, R.id.iv_edit_comment, "field 'ivEditComment'", AppCompatImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replace_comment_global_text, "field 'ivReplaceCommentGlobalText' and method 'onReplaceCommentGlobalTextClicked'");
    target.ivReplaceCommentGlobalText = Utils.castView(view, R.id.iv_replace_comment_global_text, "field 'ivReplaceCommentGlobalText'", AppCompatImageView.class);
    viewReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceCommentGlobalTextClicked();
      }
    });
    // Only the handler is bound for ll_comment; the view is held only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onItemClicked'");
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InspectionItemCommentsViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the layout from the holder.
    target.llCommentHeading = null;
    target.ivCommentHeading = null;
    target.tvCommentHeading = null;
    target.tvTitle = null;
    target.tvDefectStatus = null;
    target.ivBookmark = null;
    target.ivArrow = null;
    target.ivCopyComment = null;
    target.ivMoveComment = null;
    target.ivDeleteComment = null;
    target.ivEditComment = null;
    target.ivReplaceCommentGlobalText = null;

    // Listeners are removed before their references are dropped; they capture target, so leaving
    // them would keep the holder reachable from the views.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBookmark.setOnClickListener(null);
    viewBookmark = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewMove.setOnClickListener(null);
    viewMove = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewReplace.setOnClickListener(null);
    viewReplace = null;
    viewItem.setOnClickListener(null);
    viewItem = null;
  }
}
