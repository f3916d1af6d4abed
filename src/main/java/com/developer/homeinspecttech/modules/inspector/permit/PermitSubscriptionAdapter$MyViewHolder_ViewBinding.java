/*
 * Connects one subscription row's text views and action container to the fields of
 * PermitSubscriptionAdapter.MyViewHolder, and sends taps on the "view plan info" text to the
 * holder's onViewClick(). It runs from the holder's constructor, so every row gets its own
 * binding, and unbind() undoes it once.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitSubscriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PermitSubscriptionAdapter.MyViewHolder target;

  private View tvViewPlanInfo;

  public PermitSubscriptionAdapter$MyViewHolder_ViewBinding(
      final PermitSubscriptionAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", AppCompatTextView.class);
    target.tvStartDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_date_label, "field 'tvStartDateLabel'", AppCompatTextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", AppCompatTextView.class);
    target.tvValidUpTo = Utils.findRequiredViewAsType(source, R.id.tv_valid_up_to, "field 'tvValidUpTo'", AppCompatTextView.class);
    target.tvReportLimit = Utils.findRequiredViewAsType(source, R.id.tv_report_limit, "field 'tvReportLimit'", AppCompatTextView.class);
    target.tvRemainingReportLimit = Utils.findRequiredViewAsType(source, R.id.tv_remaining_report_limit, "field 'tvRemainingReportLimit'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    // clAction is the view whose background stroke the holder recolours to show whether the plan
    // has expired.
    target.clAction = Utils.findRequiredViewAsType(source, R.id.cl_action, "field 'clAction'", ConstraintLayout.class);
    target.tvAdditionalChargePerReport = Utils.findRequiredViewAsType(source, R.id.tv_additional_charge_per_report, "field 'tvAdditionalChargePerReport'", AppCompatTextView.class);
    // Only this view gets a click handler; the rest of the row does not react to taps.
    view = Utils.findRequiredView(source, R.id.tv_view_plan_info, "method 'onViewClick'");
    // The view is kept so that unbind() can remove its listener afterwards.
    tvViewPlanInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClick() takes no argument; the holder works
        // out the row from its adapter position instead.
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermitSubscriptionAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvStartDateLabel = null;
    target.tvStartDate = null;
    target.tvValidUpTo = null;
    target.tvReportLimit = null;
    target.tvRemainingReportLimit = null;
    target.tvPrice = null;
    target.clAction = null;
    target.tvAdditionalChargePerReport = null;

    tvViewPlanInfo.setOnClickListener(null);
    tvViewPlanInfo = null;
  }
}
