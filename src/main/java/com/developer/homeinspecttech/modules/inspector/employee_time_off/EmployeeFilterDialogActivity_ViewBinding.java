/*
 * Connects EmployeeFilterDialogActivity's annotated view fields and click handler to the views in
 * its layout, and undoes that link on unbind. The constructor finds each view by id and stores the
 * title, list and no-data views on the activity. It routes clicks on the close, OK and Clear views
 * to onViewClicked. unbind clears the same references and listeners.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class EmployeeFilterDialogActivity_ViewBinding implements Unbinder {
  private EmployeeFilterDialogActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View imgCloseView;

  private View btnOkView;

  private View btnClearView;

  public EmployeeFilterDialogActivity_ViewBinding(EmployeeFilterDialogActivity target) {
    // With no explicit root, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeFilterDialogActivity_ViewBinding(final EmployeeFilterDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails as soon as binding runs.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rvEmployee'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeFilterDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tvDialogTitle = null;
    target.rvEmployee = null;
    target.tvMsgNoData = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
