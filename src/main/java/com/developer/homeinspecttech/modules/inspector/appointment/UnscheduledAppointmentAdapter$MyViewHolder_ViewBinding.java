/*
 * Attaches one appointment row's views to its holder and sends taps on the delete and complete
 * buttons to the holder's onViewClick. The two button views are kept in fields so unbind can
 * detach their listeners; unbind also nulls the holder's view fields and throws if called a second
 * time.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnscheduledAppointmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnscheduledAppointmentAdapter.MyViewHolder target;

  private View btnDeleteView;

  private View btnCompleteView;

  @UiThread
  public UnscheduledAppointmentAdapter$MyViewHolder_ViewBinding(
      final UnscheduledAppointmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.llInspectionItem = Utils.findRequiredViewAsType(source, R.id.ll_inspection_item, "field 'llInspectionItem'", LinearLayout.class);
    target.tv_inspection_id = Utils.findRequiredViewAsType(source, R.id.tv_inspection_id, "field 'tv_inspection_id'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    // The holder has no field for this button, only a click handler, so the view is kept here for
    // unbind to reach it.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClick'");
    btnDeleteView = view;
    // The debouncing listener drops taps that arrive in quick succession, then passes the tapped
    // view on so onViewClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClick'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnscheduledAppointmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInspectionItem = null;
    target.tv_inspection_id = null;
    target.tvDate = null;
    target.tvAddress = null;

    // Clearing the listeners stops the anonymous classes, which hold the holder, from keeping it
    // reachable through the button views.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
