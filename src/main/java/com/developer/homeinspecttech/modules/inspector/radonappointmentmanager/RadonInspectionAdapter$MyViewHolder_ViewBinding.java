/*
 * Connects a RadonInspectionAdapter.MyViewHolder to its row layout: it looks up the number and
 * address text views by id, attaches a debounced click on the item container that calls
 * onViewClick, and undoes all of it in unbind.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RadonInspectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public RadonInspectionAdapter$MyViewHolder_ViewBinding(final RadonInspectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
    target.tvInspectionAddress = Utils.findRequiredViewAsType(source, R.id.tv_inspection_address, "field 'tvInspectionAddress'", AppCompatTextView.class);
    // Kept in a field so unbind can remove the click listener from the same view.
    view = Utils.findRequiredView(source, R.id.ll_inspection_property_item, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadonInspectionAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInspectionNo = null;
    target.tvInspectionAddress = null;

    view.setOnClickListener(null);
    view = null;
  }

  private RadonInspectionAdapter.MyViewHolder target;

  private View view;
}
