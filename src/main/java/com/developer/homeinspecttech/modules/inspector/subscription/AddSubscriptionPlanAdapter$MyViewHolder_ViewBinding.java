/*
 * Wires one subscription-plan row to the holder that displays it. The constructor looks up the
 * four text views by id and stores them on the holder. It also hooks the delete and edit icons to
 * the holder's onViewClicked through debouncing click listeners. unbind reverses this once: it
 * clears the holder's fields and removes both listeners, so the row no longer reaches the holder.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddSubscriptionPlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddSubscriptionPlanAdapter.MyViewHolder target;

  /**
   * Delete icon, kept so unbind can detach its click listener.
   */
  private View view2131362704;

  /**
   * Edit icon, kept for the same reason.
   */
  private View view2131362719;

  public AddSubscriptionPlanAdapter$MyViewHolder_ViewBinding(
      final AddSubscriptionPlanAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", AppCompatTextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view2131362704 = view;
    // Both icons call the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubscriptionPlanAdapter.MyViewHolder target = this.target;
    // Clearing runs at most once, because the first unbind nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanType = null;
    target.tvPlan = null;
    target.tvQuantity = null;
    target.tvPrice = null;

    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
  }
}
