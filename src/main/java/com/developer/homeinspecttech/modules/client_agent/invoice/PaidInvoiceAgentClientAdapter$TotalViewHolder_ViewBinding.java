/*
 * Binds the total row's two text views from the inflated row view onto the holder, and clears them
 * again on unbind; the constructor must run first, and unbind may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaidInvoiceAgentClientAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private PaidInvoiceAgentClientAdapter.TotalViewHolder target;

  public PaidInvoiceAgentClientAdapter$TotalViewHolder_ViewBinding(
      PaidInvoiceAgentClientAdapter.TotalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not an AppCompatTextView,
    // so the row layout must hold both ids.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaidInvoiceAgentClientAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.tv_total = null;
  }
}
