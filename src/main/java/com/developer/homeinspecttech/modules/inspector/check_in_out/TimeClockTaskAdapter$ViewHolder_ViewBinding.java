/*
 * Wires a TimeClockTaskAdapter.ViewHolder to its task row. The constructor looks up five text
 * views in the row root, assigns them to the holder's fields and routes clicks on the end-time
 * view to the holder's onViewClick. unbind reverses this once by clearing the holder fields and
 * detaching the click listener, and calling it again throws.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TimeClockTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeClockTaskAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's tvEndTime so unbind can still reach the view to detach its
   * listener after the holder fields are nulled.
   */
  private View tvEndTimeView;

  @UiThread
  public TimeClockTaskAdapter$ViewHolder_ViewBinding(final TimeClockTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    tvEndTimeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // reports a single end-time click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", AppCompatTextView.class);
    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeClockTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTotalTime = null;
    target.tvInspectionNo = null;

    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
