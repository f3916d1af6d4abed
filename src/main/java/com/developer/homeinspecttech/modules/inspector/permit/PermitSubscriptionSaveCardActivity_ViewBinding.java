/*
 * Binds the saved-card payment screen's views into the activity's fields and sends pay-now taps to
 * the activity's onClick. The constructor looks up each id under a root view and fails when an id
 * is absent or has the wrong type. It keeps the button view so unbind can detach its listener
 * later. unbind clears the fields and the listener; a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitSubscriptionSaveCardActivity_ViewBinding implements Unbinder {
  private PermitSubscriptionSaveCardActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after
   * target.btnPayNow has been nulled.
   */
  private View btnPayNowView;

  public PermitSubscriptionSaveCardActivity_ViewBinding(
      PermitSubscriptionSaveCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PermitSubscriptionSaveCardActivity_ViewBinding(
      final PermitSubscriptionSaveCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCardsList = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCardsList'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payable_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    btnPayNowView = view;
    // The debouncing listener drops taps that follow too quickly, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermitSubscriptionSaveCardActivity target = this.target;
    // The target reference doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCardsList = null;
    target.tvMsgNoData = null;
    target.llPaymentAmount = null;
    target.tvPaymentAmount = null;
    target.btnPayNow = null;

    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
