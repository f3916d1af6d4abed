/*
 * Connects an InspectionItemViewHolder to its row layout. The constructor finds each required view
 * by id, stores it in the holder's field, and attaches a debouncing click listener that calls the
 * holder's onViewClick with the tapped view. onViewClick then tells the actions apart by view id.
 * unbind clears the holder's fields and listeners and may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionItemViewHolder_ViewBinding implements Unbinder {
  private InspectionItemViewHolder target;

  /**
   * Each clickable view is also kept here, so unbind can remove its listener even after the
   * holder's field has been cleared.
   */
  private View infoTextView;

  private View tvAddNewCommentView;

  private View tvChooseCommentView;

  private View ivLimitationView;

  private View ivImportantInfoView;

  private View ivDuplicateInspectionItemView;

  private View ivEditInspectionItemView;

  private View ivFavoriteCommentView;

  public InspectionItemViewHolder_ViewBinding(final InspectionItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The string names both the field and the method, and the lookup fails with it when the layout
    // has no such view.
    view = Utils.findRequiredView(source, R.id.info_text, "field 'myTextView' and method 'onViewClick'");
    target.myTextView = Utils.castView(view, R.id.info_text, "field 'myTextView'", TextView.class);
    infoTextView = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so one tap
    // cannot fire the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The columns list is only stored. It gets no click listener because onViewClick does not
    // handle it.
    target.rv_section_columns = Utils.findRequiredViewAsType(source, R.id.rv_section_columns, "field 'rv_section_columns'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_comment, "field 'tvAddNewComment' and method 'onViewClick'");
    target.tvAddNewComment = Utils.castView(view, R.id.tv_add_new_comment, "field 'tvAddNewComment'", AppCompatTextView.class);
    tvAddNewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_comment, "field 'tvChooseComment' and method 'onViewClick'");
    target.tvChooseComment = Utils.castView(view, R.id.tv_choose_comment, "field 'tvChooseComment'", AppCompatTextView.class);
    tvChooseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_limitation, "field 'ivLimitation' and method 'onViewClick'");
    target.ivLimitation = Utils.castView(view, R.id.iv_limitation, "field 'ivLimitation'", AppCompatImageView.class);
    ivLimitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_important_info, "field 'ivImportantInfo' and method 'onViewClick'");
    target.ivImportantInfo = Utils.castView(view, R.id.iv_important_info, "field 'ivImportantInfo'", AppCompatImageView.class);
    ivImportantInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_duplicate_inspection_item, "field 'ivDuplicateInspectionItem' and method 'onViewClick'");
    target.ivDuplicateInspectionItem = Utils.castView(view, R.id.iv_duplicate_inspection_item, "field 'ivDuplicateInspectionItem'", AppCompatImageView.class);
    ivDuplicateInspectionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_inspection_item, "field 'ivEditInspectionItem' and method 'onViewClick'");
    target.ivEditInspectionItem = Utils.castView(view, R.id.iv_edit_inspection_item, "field 'ivEditInspectionItem'", AppCompatImageView.class);
    ivEditInspectionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The favorite-comment icon has no holder field, so it is found only to receive clicks. That
    // is why no cast is done here.
    view = Utils.findRequiredView(source, R.id.iv_favorite_comment, "method 'onViewClick'");
    ivFavoriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first. The cached views below are then used to detach every
    // click listener.
    target.myTextView = null;
    target.rv_section_columns = null;
    target.tvAddNewComment = null;
    target.tvChooseComment = null;
    target.ivLimitation = null;
    target.ivImportantInfo = null;
    target.ivDuplicateInspectionItem = null;
    target.ivEditInspectionItem = null;

    infoTextView.setOnClickListener(null);
    infoTextView = null;
    tvAddNewCommentView.setOnClickListener(null);
    tvAddNewCommentView = null;
    tvChooseCommentView.setOnClickListener(null);
    tvChooseCommentView = null;
    ivLimitationView.setOnClickListener(null);
    ivLimitationView = null;
    ivImportantInfoView.setOnClickListener(null);
    ivImportantInfoView = null;
    ivDuplicateInspectionItemView.setOnClickListener(null);
    ivDuplicateInspectionItemView = null;
    ivEditInspectionItemView.setOnClickListener(null);
    ivEditInspectionItemView = null;
    ivFavoriteCommentView.setOnClickListener(null);
    ivFavoriteCommentView = null;
  }
}
