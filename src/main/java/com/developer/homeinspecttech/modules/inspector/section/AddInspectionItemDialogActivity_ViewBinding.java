/*
 * Binds AddInspectionItemDialogActivity's title view and RecyclerView, and routes the close and OK
 * buttons to its onViewClicked. The one-argument constructor looks up views in the activity
 * window's decor view. unbind reverses the bindings.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddInspectionItemDialogActivity_ViewBinding implements Unbinder {
  private AddInspectionItemDialogActivity target;

  private View imgCloseView;

  private View btnOkView;

  @UiThread
  public AddInspectionItemDialogActivity_ViewBinding(
      AddInspectionItemDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInspectionItemDialogActivity_ViewBinding(
      final AddInspectionItemDialogActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if a view id is missing from the source view, and the type
    // check fails if the view is not of the expected class.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener ignores a click that follows too closely after the previous one, so
    // a double tap on OK cannot start two saves.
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
  @CallSuper
  public void unbind() {
    AddInspectionItemDialogActivity target = this.target;
    // unbind works only once, and a second call throws IllegalStateException.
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
