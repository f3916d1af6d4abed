/*
 * Finds the five text views of one task row inside that row's root view and stores them on
 * CheckInOutHistoryTaskAdapter.ViewHolder, then clears those fields on unbind. Each lookup
 * searches only source, so the same ids can repeat in other rows without clashing.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CheckInOutHistoryTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInOutHistoryTaskAdapter.ViewHolder target;

  public CheckInOutHistoryTaskAdapter$ViewHolder_ViewBinding(
      CheckInOutHistoryTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not an
    // AppCompatTextView.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", AppCompatTextView.class);
    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CheckInOutHistoryTaskAdapter.ViewHolder target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTotalTime = null;
    target.tvInspectionNo = null;
  }
}
