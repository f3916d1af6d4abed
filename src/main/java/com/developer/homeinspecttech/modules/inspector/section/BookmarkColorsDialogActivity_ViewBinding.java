/*
 * Connects the bookmark colors dialog's six views to the activity's fields and sends clicks from
 * the OK button, the reset button and the close icon to onViewClick. All three listeners pass the
 * clicked view, so the activity tells them apart by its id. Each required view is found by id
 * under the source view, and a missing or mistyped one throws during construction. unbind clears
 * the fields, removes the three listeners and drops the binding's own view references.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class BookmarkColorsDialogActivity_ViewBinding implements Unbinder {
  private BookmarkColorsDialogActivity target;

  private View btnCustomView;

  private View btnResetView;

  private View imgCloseView;

  public BookmarkColorsDialogActivity_ViewBinding(BookmarkColorsDialogActivity target) {
    // Uses the window's decor view as root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BookmarkColorsDialogActivity_ViewBinding(final BookmarkColorsDialogActivity target,
      View source) {
    this.target = target;

    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    // One lookup serves both the btnCustom field and the onViewClick listener.
    View view = Utils.findRequiredView(source, R.id.btn_custom, "field 'btnCustom' and method 'onViewClick'");
    target.btnCustom = Utils.castView(view, R.id.btn_custom, "field 'btnCustom'", AppCompatButton.class);
    btnCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClick switch on its id.
        target.onViewClick(p0);
      }
    });
    // The overlay is kept as a plain View, so it needs no cast.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", AppCompatButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close icon is bound only for its click and sets no field on the target.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkColorsDialogActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSummary = null;
    target.tvMsgNoData = null;
    target.tvDialogTitle = null;
    target.btnCustom = null;
    target.viewOverlay = null;
    target.btnReset = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    btnCustomView.setOnClickListener(null);
    btnCustomView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
