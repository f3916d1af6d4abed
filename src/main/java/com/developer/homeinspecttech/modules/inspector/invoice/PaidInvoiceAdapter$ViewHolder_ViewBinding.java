/*
 * Connects a payment row's detail, amount and payment-type text views to a paid-invoice ViewHolder
 * and releases them. The constructor fills all three fields from the row layout before setData can
 * use them; unbind nulls them and throws if it has already run, since target is cleared on the
 * first call.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaidInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaidInvoiceAdapter.ViewHolder target;

  public PaidInvoiceAdapter$ViewHolder_ViewBinding(PaidInvoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tvInvoiceDetail'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaidInvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceDetail = null;
    target.tvAmount = null;
    target.tvPaymentType = null;
  }
}
