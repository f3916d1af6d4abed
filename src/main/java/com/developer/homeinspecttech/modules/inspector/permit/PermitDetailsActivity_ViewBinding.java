/*
 * Connects PermitDetailsActivity's toolbar and text-view fields to views found by id in a source
 * view, and sends clicks on the yes and no buttons to its onViewClick. The constructor fails when
 * a required view is missing or has the wrong type. unbind clears the fields and both click
 * listeners, and it can succeed only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitDetailsActivity_ViewBinding implements Unbinder {
  private PermitDetailsActivity target;

  private View buttonYes;
  private View buttonNo;

  /**
   * Uses the window's decor view as the source, so it has to run after setContentView.
   */
  public PermitDetailsActivity_ViewBinding(PermitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermitDetailsActivity_ViewBinding(final PermitDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoOfPermit = Utils.findRequiredViewAsType(source, R.id.tv_no_of_permit, "field 'tvNoOfPermit'", AppCompatTextView.class);
    target.tvEarliestPermit = Utils.findRequiredViewAsType(source, R.id.tv_earliest_permit, "field 'tvEarliestPermit'", AppCompatTextView.class);
    target.tvLatestPermit = Utils.findRequiredViewAsType(source, R.id.tv_latest_permit, "field 'tvLatestPermit'", AppCompatTextView.class);
    target.tvTotalCostOfWork = Utils.findRequiredViewAsType(source, R.id.tv_total_cost_of_work, "field 'tvTotalCostOfWork'", AppCompatTextView.class);
    target.tvUniqueContractors = Utils.findRequiredViewAsType(source, R.id.tv_unique_contractors, "field 'tvUniqueContractors'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvBuyPermitReportQuestion = Utils.findRequiredViewAsType(source, R.id.tv_buy_permit_report_question, "field 'tvBuyPermitReportQuestion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClick'");
    // The button is kept so unbind can remove its listener later.
    buttonYes = view;
    // The debouncing listener drops further clicks that come before the current one has been
    // handled, so a quick double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClick'");
    buttonNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermitDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNoOfPermit = null;
    target.tvEarliestPermit = null;
    target.tvLatestPermit = null;
    target.tvTotalCostOfWork = null;
    target.tvUniqueContractors = null;
    target.tvAddress = null;
    target.tvBuyPermitReportQuestion = null;

    buttonYes.setOnClickListener(null);
    buttonYes = null;
    buttonNo.setOnClickListener(null);
    buttonNo = null;
  }
}
