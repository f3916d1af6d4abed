/*
 * Binds the invoice row's three text views onto the holder when constructed and sets them to null
 * on unbind, so the holder stops pointing at the row's views; a second unbind throws because
 * target is already null.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaidInvoiceAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaidInvoiceAgentClientAdapter.ViewHolder target;

  public PaidInvoiceAgentClientAdapter$ViewHolder_ViewBinding(
      PaidInvoiceAgentClientAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, which ends
    // construction before the later fields are set.
    target.tvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tvInvoiceDetail'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaidInvoiceAgentClientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceDetail = null;
    target.tvAmount = null;
    target.tvPaymentType = null;
  }
}
