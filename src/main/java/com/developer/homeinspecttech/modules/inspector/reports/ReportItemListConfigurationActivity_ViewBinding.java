/*
 * Wires the activity's three view fields and its close and OK clicks to views looked up by ID in a
 * source view. The constructor assigns the fields and attaches click listeners that forward to
 * onViewClicked; unbind detaches everything and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReportItemListConfigurationActivity_ViewBinding implements Unbinder {
  private ReportItemListConfigurationActivity target;

  private View imgCloseView;

  private View btnOkView;

  public ReportItemListConfigurationActivity_ViewBinding(
      ReportItemListConfigurationActivity target) {
    // Defaults the source to the window's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReportItemListConfigurationActivity_ViewBinding(
      final ReportItemListConfigurationActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw; the quoted text names the
    // member in that error.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvReportItemList = Utils.findRequiredViewAsType(source, R.id.rv_report_item_list, "field 'rvReportItemList'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", AppCompatCheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession.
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
    ReportItemListConfigurationActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvReportItemList = null;
    target.cbSelectAll = null;

    // Listeners and references are dropped so the views no longer reach the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
