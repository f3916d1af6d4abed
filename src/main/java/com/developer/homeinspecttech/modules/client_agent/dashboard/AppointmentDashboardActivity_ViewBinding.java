/*
 * Binds the dashboard activity's toolbar, inspection list, empty-data message and permit-report
 * button to views found under a root view. It also routes clicks on the permit-report and
 * create-appointment buttons to the activity's handlers through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind clears every field and
 * listener it set and may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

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

public class AppointmentDashboardActivity_ViewBinding implements Unbinder {
  private AppointmentDashboardActivity target;

  /**
   * Kept only so unbind can detach this button's click listener, which holds a reference to the
   * activity.
   */
  private View permitReportClickView;

  private View createAppointmentClickView;

  @UiThread
  public AppointmentDashboardActivity_ViewBinding(AppointmentDashboardActivity target) {
    // The decor view is the whole window, so any id inside the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDashboardActivity_ViewBinding(final AppointmentDashboardActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInspections = Utils.findRequiredViewAsType(source, R.id.rv_inspections, "field 'rvInspections'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    View view;
    // The required lookup fails with an exception naming the field and method if the layout lacks
    // this id, so a renamed id fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.btn_permit_report, "field 'btnPermitReport' and method 'onPermitReport'");
    target.btnPermitReport = Utils.castView(view, R.id.btn_permit_report, "field 'btnPermitReport'", AppCompatButton.class);
    permitReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermitReport();
      }
    });
    // The create-appointment button is bound only for its click handler; the activity gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.btn_create_appointment, "method 'onClickCreateAppointment'");
    createAppointmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDashboardActivity target = this.target;
    // The target is nulled before clearing, so a second call finds null and throws instead of
    // dereferencing already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvInspections = null;
    target.tvMsgNoData = null;
    target.btnPermitReport = null;

    permitReportClickView.setOnClickListener(null);
    permitReportClickView = null;
    createAppointmentClickView.setOnClickListener(null);
    createAppointmentClickView = null;
  }
}
