/*
 * Connects a fee row's detail, amount and quantity text views to a ViewHolder and releases them.
 * The constructor looks each view up by id in the row layout and fails with an exception naming
 * the field if one is missing or of another type; unbind clears the fields and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tvInvoiceDetail'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceDetail = null;
    target.tvAmount = null;
    target.tvQuantity = null;
  }
}
