/*
 * Links the five view fields of CheckInOutHistoryTaskActivity to their layout views and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it has
 * to run after setContentView has set the layout.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CheckInOutHistoryTaskActivity_ViewBinding implements Unbinder {
  private CheckInOutHistoryTaskActivity target;

  public CheckInOutHistoryTaskActivity_ViewBinding(CheckInOutHistoryTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInOutHistoryTaskActivity_ViewBinding(CheckInOutHistoryTaskActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.rvCheckInOut = Utils.findRequiredViewAsType(source, R.id.rv_check_in_out, "field 'rvCheckInOut'", RecyclerView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CheckInOutHistoryTaskActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.toolbar = null;
    target.tvDate = null;
    target.rvCheckInOut = null;
    target.llAction = null;
    target.tvMsgNoData = null;
  }
}
