/*
 * Binds a plan row's views for the adapter's view holder by looking up each view by id and writing
 * it into the holder's fields. Both buttons route their clicks to the holder's onClick. unbind
 * reverses this exactly once, clearing the fields and listeners.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitAddSubscriptionPlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PermitAddSubscriptionPlanAdapter.MyViewHolder target;

  /**
   * Button references are kept only so unbind can remove the click listeners it set.
   */
  private View view7f0a00c2;

  private View view7f0a0082;

  public PermitAddSubscriptionPlanAdapter$MyViewHolder_ViewBinding(
      final PermitAddSubscriptionPlanAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field, if the row layout lacks the id or the
    // view has another type.
    target.tvPricePerDays = Utils.findRequiredViewAsType(source, R.id.tv_price_per_days, "field 'tvPricePerDays'", AppCompatTextView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", AppCompatTextView.class);
    target.tvChargesPerReport = Utils.findRequiredViewAsType(source, R.id.tv_charges_per_report, "field 'tvChargesPerReport'", AppCompatTextView.class);
    target.tvReportLimit = Utils.findRequiredViewAsType(source, R.id.tv_report_limit, "field 'tvReportLimit'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_plan, "field 'btnSelectPlan' and method 'onClick'");
    target.btnSelectPlan = Utils.castView(view, R.id.btn_select_plan, "field 'btnSelectPlan'", AppCompatButton.class);
    view7f0a00c2 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not start
    // two plan requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", AppCompatButton.class);
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermitAddSubscriptionPlanAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPricePerDays = null;
    target.tvPlanType = null;
    target.tvChargesPerReport = null;
    target.tvReportLimit = null;
    target.btnSelectPlan = null;
    target.btnBuyNow = null;

    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
  }
}
