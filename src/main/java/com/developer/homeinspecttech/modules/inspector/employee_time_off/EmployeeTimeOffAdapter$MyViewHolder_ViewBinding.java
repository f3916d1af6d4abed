/*
 * Binds one row view of EmployeeTimeOffAdapter to its MyViewHolder. It assigns the seven view
 * fields by id and sends clicks on the edit and delete icons to the holder's onViewClick. unbind
 * reverses this by nulling those fields, detaching both click listeners and refusing a second
 * call.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class EmployeeTimeOffAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeTimeOffAdapter.MyViewHolder target;

  /**
   * The edit and delete views are kept here so unbind can remove their listeners after the
   * holder's fields are cleared.
   */
  private View ivEditView;

  private View ivDeleteView;

  /**
   * The row's own view is the search root, so ids resolve within that row only, not across the
   * whole list.
   */
  public EmployeeTimeOffAdapter$MyViewHolder_ViewBinding(final EmployeeTimeOffAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", AppCompatTextView.class);
    // The edit icon is both a field and a click target. It is found once, type-checked by
    // castView, and then kept in ivEditView for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    // Both icons use debounced listeners, so quick repeat taps are dropped before they reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EmployeeTimeOffAdapter.MyViewHolder target = this.target;
    // Throws on a second call rather than nulling views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAction = null;
    target.tvEmployeeName = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvDate = null;

    // Listeners are detached from the stored views, since the holder's own fields are already null
    // at this point.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
