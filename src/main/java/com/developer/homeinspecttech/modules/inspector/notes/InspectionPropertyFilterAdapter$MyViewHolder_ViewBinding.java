/*
 * Connects a row's two text views to the MyViewHolder fields and sends clicks on the row container
 * to its onViewClick. unbind reverses this and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionPropertyFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InspectionPropertyFilterAdapter.MyViewHolder target;

  private View llInspectionPropertyItemView;

  public InspectionPropertyFilterAdapter$MyViewHolder_ViewBinding(
      final InspectionPropertyFilterAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
    target.tvInspectionAddress = Utils.findRequiredViewAsType(source, R.id.tv_inspection_address, "field 'tvInspectionAddress'", AppCompatTextView.class);
    // The row container is bound only for clicks and has no field on the holder.
    view = Utils.findRequiredView(source, R.id.ll_inspection_property_item, "method 'onViewClick'");
    llInspectionPropertyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClick takes no argument, so the clicked view is not passed on.
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    InspectionPropertyFilterAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInspectionNo = null;
    target.tvInspectionAddress = null;

    // Removing the listener releases the anonymous listener, which references the holder.
    llInspectionPropertyItemView.setOnClickListener(null);
    llInspectionPropertyItemView = null;
  }
}
