/*
 * Connects CommentSummaryDialogActivity's title text and summary list to their layout views, and
 * sends taps on the close icon and the OK button to onViewClicked, which tells them apart by view
 * id; unbind reverses all of this once.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentSummaryDialogActivity_ViewBinding implements Unbinder {
  private CommentSummaryDialogActivity target;

  /**
   * Kept so unbind can remove the listeners, since neither clickable view is stored on the
   * activity.
   */
  private View imgCloseView;
  private View btnOkView;

  public CommentSummaryDialogActivity_ViewBinding(CommentSummaryDialogActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CommentSummaryDialogActivity_ViewBinding(final CommentSummaryDialogActivity target,
      View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    View view;
    // Throws if the layout lacks this id; the debouncing listener collapses rapid repeated taps
    // into one call.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentSummaryDialogActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvSummary = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
