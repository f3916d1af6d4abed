/*
 * Binds the report screen's toolbar, report list, empty-state text and permit-check button to the
 * activity's fields. It sends debounced button clicks to onGeneratePermitCheckClick. Every view is
 * required: a missing id or wrong type fails at bind time with an exception that names the field.
 * unbind clears the fields and the listener and may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionReportAgentClientActivity_ViewBinding implements Unbinder {
  private InspectionReportAgentClientActivity target;

  private View btnGeneratePermitCheckView;

  @UiThread
  public InspectionReportAgentClientActivity_ViewBinding(
      InspectionReportAgentClientActivity target) {
    // With no root given, the window's decor view is used, so the whole content layout set in
    // onCreate is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportAgentClientActivity_ViewBinding(
      final InspectionReportAgentClientActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_generate_permit_check, "field 'btnGeneratePermitCheck' and method 'onGeneratePermitCheckClick'");
    target.btnGeneratePermitCheck = Utils.castView(view, R.id.btn_generate_permit_check, "field 'btnGeneratePermitCheck'", AppCompatButton.class);
    // The raw button view is kept so unbind can still detach its listener after the activity's
    // field is cleared.
    btnGeneratePermitCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneratePermitCheckClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportAgentClientActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvReport = null;
    target.tvMsgNoData = null;
    target.btnGeneratePermitCheck = null;

    // Removing the listener stops a late click from calling into the activity after unbind.
    btnGeneratePermitCheckView.setOnClickListener(null);
    btnGeneratePermitCheckView = null;
  }
}
