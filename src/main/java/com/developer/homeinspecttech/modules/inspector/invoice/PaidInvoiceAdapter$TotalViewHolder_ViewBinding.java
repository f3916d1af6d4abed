/*
 * Connects the total row's amount and label text views to a paid-invoice TotalViewHolder and
 * releases them. Both views must exist in the inflated layout, since the lookup otherwise fails
 * with an exception naming the field.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaidInvoiceAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private PaidInvoiceAdapter.TotalViewHolder target;

  public PaidInvoiceAdapter$TotalViewHolder_ViewBinding(PaidInvoiceAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaidInvoiceAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.tvTotalAmount = null;
    target.tv_total = null;
  }
}
