/*
 * Connects the limitations filter dialog's layout to FilterCommentsByLimitationsDialogActivity.
 * The constructor fills three view fields on the activity. It also sets a debounced listener on
 * four views, each of which calls onViewClicked with the clicked view. None of those four views
 * has a field on the activity, so this object keeps them itself for unbind. Unbind can run only
 * once: it nulls the three fields, detaches the four listeners and drops the activity reference.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class FilterCommentsByLimitationsDialogActivity_ViewBinding implements Unbinder {
  private FilterCommentsByLimitationsDialogActivity target;

  private View view7f0a031c;

  private View view7f0a03a6;

  private View view7f0a00ac;

  private View view7f0a00bb;

  public FilterCommentsByLimitationsDialogActivity_ViewBinding(
      FilterCommentsByLimitationsDialogActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FilterCommentsByLimitationsDialogActivity_ViewBinding(
      final FilterCommentsByLimitationsDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    // A required lookup: the binding fails at once if the layout has no cb_all_comments of this
    // type.
    target.cbAllComments = Utils.findRequiredViewAsType(source, R.id.cb_all_comments, "field 'cbAllComments'", AppCompatCheckBox.class);
    // Each listener passes the clicked view, so onViewClicked can branch on its id.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'onViewClicked'");
    view7f0a03a6 = view;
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
    FilterCommentsByLimitationsDialogActivity target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvSummary = null;
    target.cbAllComments = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}
