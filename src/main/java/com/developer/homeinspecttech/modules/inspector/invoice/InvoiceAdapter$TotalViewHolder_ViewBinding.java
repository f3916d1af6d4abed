/*
 * Wires the total row's amount text view into a TotalViewHolder and releases it again. The
 * constructor looks the view up by id in the row layout and stores it on the holder; unbind nulls
 * the field and refuses a second call.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.TotalViewHolder target;

  public InvoiceAdapter$TotalViewHolder_ViewBinding(InvoiceAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
  }
}
