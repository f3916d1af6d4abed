/*
 * Assigns a fee row's detail, amount and quantity text views to the matching ViewHolder fields by
 * id. unbind nulls all three fields and refuses to run again once the target has been cleared.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAgentClientAdapter.ViewHolder target;

  @UiThread
  public InvoiceAgentClientAdapter$ViewHolder_ViewBinding(InvoiceAgentClientAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder's fields and detect that it has already run.
    this.target = target;

    // Each lookup throws if its id is missing or is not an AppCompatTextView, so the row layout
    // must contain all three views.
    target.tvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tvInvoiceDetail'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAgentClientAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvInvoiceDetail = null;
    target.tvAmount = null;
    target.tvQuantity = null;
  }
}
