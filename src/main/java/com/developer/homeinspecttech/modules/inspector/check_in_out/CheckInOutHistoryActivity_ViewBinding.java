/*
 * Sets the four view fields of CheckInOutHistoryActivity from the views with matching ids under a
 * root view, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. A view that is missing or of the wrong type fails at lookup, and the message names
 * the field. After the first unbind the target is null, so calling unbind again throws
 * IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CheckInOutHistoryActivity_ViewBinding implements Unbinder {
  private CheckInOutHistoryActivity target;

  @UiThread
  public CheckInOutHistoryActivity_ViewBinding(CheckInOutHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInOutHistoryActivity_ViewBinding(CheckInOutHistoryActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's description so a failure points at the field involved.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCheckInOut = Utils.findRequiredViewAsType(source, R.id.rv_check_in_out, "field 'rvCheckInOut'", RecyclerView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInOutHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which is what makes a repeat unbind throw.
    this.target = null;

    target.toolbar = null;
    target.rvCheckInOut = null;
    target.llAction = null;
    target.tvMsgNoData = null;
  }
}
