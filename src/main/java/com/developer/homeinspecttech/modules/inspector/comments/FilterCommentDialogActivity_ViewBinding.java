/*
 * Connects the filter-comment dialog's layout to FilterCommentDialogActivity by filling six of its
 * view fields and sending clicks on six views to its onViewClicked, which tells them apart by view
 * id. The constructor finds every view under one root and must run after the activity's content
 * view is set. Views that get a listener are also kept in this object's own fields, so unbind can
 * detach the listeners later. Unbind nulls the activity's fields and the listeners, and it works
 * only once.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class FilterCommentDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private FilterCommentDialogActivity target;

  /**
   * Kept only so unbind can remove the click listener; the five similar View fields below serve
   * the same purpose.
   */
  private View view7f0a03a6;

  private View view7f0a00f7;

  private View view7f0a03ff;

  private View view7f0a031c;

  private View view7f0a00ac;

  private View view7f0a00bb;

  public FilterCommentDialogActivity_ViewBinding(FilterCommentDialogActivity target) {
    // Uses the window's decor view as the search root, so this constructor only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public FilterCommentDialogActivity_ViewBinding(final FilterCommentDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    // One lookup serves both roles: the view is cast into the ivFavorite field and also receives
    // the debounced click listener.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", AppCompatImageView.class);
    view7f0a03a6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_enable_multiple_selection, "field 'cbEnableMultipleSelection' and method 'onViewClicked'");
    target.cbEnableMultipleSelection = Utils.castView(view, R.id.cb_enable_multiple_selection, "field 'cbEnableMultipleSelection'", AppCompatCheckBox.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    view7f0a03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close, btn_ok and btn_reset have no field on the activity and get only a listener; their
    // ids reach onViewClicked through p0.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterCommentDialogActivity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbinding.
    target.tvDialogTitle = null;
    target.ivFavorite = null;
    target.rvSummary = null;
    target.cbEnableMultipleSelection = null;
    target.llAction = null;
    target.ivSearch = null;

    // Each anonymous listener captures target, so removing the listeners releases that reference
    // from the views.
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}
