/*
 * Connects a TimeClockTaskAdapter.TotalViewHolder to its layout by finding the total-time text
 * view in the row root and storing it on the holder. unbind releases that reference once and
 * rejects a second call.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TimeClockTaskAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private TimeClockTaskAdapter.TotalViewHolder target;

  @UiThread
  public TimeClockTaskAdapter$TotalViewHolder_ViewBinding(TimeClockTaskAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row has no tv_total_time or that view is not
    // an AppCompatTextView.
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeClockTaskAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalTime = null;
  }
}
