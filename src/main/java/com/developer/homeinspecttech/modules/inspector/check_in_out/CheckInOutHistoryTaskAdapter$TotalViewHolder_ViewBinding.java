/*
 * Links the footer row's total-time text view to TotalViewHolder.tvTotalTime and clears it on
 * unbind. The lookup searches only the inflated row passed in as source.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CheckInOutHistoryTaskAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private CheckInOutHistoryTaskAdapter.TotalViewHolder target;

  public CheckInOutHistoryTaskAdapter$TotalViewHolder_ViewBinding(
      CheckInOutHistoryTaskAdapter.TotalViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tv_total_time view of this type.
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CheckInOutHistoryTaskAdapter.TotalViewHolder target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalTime = null;
  }
}
