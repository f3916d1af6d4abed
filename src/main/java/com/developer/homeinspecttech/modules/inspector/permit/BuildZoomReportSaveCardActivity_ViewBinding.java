/*
 * Connects BuildZoomReportSaveCardActivity's view fields to the views in its content layout and
 * sends Pay now taps to the activity's onClick. The constructor sets the fields, and unbind clears
 * them along with the click listener.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class BuildZoomReportSaveCardActivity_ViewBinding implements Unbinder {
  private BuildZoomReportSaveCardActivity target;

  private View view7f0a00b0;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity must already have
   * its content view set.
   */
  public BuildZoomReportSaveCardActivity_ViewBinding(BuildZoomReportSaveCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildZoomReportSaveCardActivity_ViewBinding(final BuildZoomReportSaveCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCardsList = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCardsList'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payable_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", AppCompatTextView.class);
    // The Pay now button is kept in view7f0a00b0 as well as in the field, so unbind can remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    view7f0a00b0 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BuildZoomReportSaveCardActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCardsList = null;
    target.tvMsgNoData = null;
    target.llPaymentAmount = null;
    target.tvPaymentAmount = null;
    target.btnPayNow = null;

    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
  }
}
