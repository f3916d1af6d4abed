/*
 * Connects the four views of the unscheduled-appointment screen to fields of its activity and
 * later clears them. The one-argument constructor searches the activity window's decor view and
 * delegates to the two-argument one; unbind must follow binding and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnscheduledAppointmentActivity_ViewBinding implements Unbinder {
  private UnscheduledAppointmentActivity target;

  @UiThread
  public UnscheduledAppointmentActivity_ViewBinding(UnscheduledAppointmentActivity target) {
    // The whole window is the search root, so the activity's layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnscheduledAppointmentActivity_ViewBinding(UnscheduledAppointmentActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAppointments = Utils.findRequiredViewAsType(source, R.id.rv_appointments, "field 'rvAppointments'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnscheduledAppointmentActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAppointments = null;
    target.tvMsgNoData = null;
    target.etSearch = null;
  }
}
