/*
 * Finds the total row's amount text view by id in the row view and assigns it to
 * TotalViewHolder.tvTotalAmount. unbind clears that field and throws if it is called a second
 * time.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceAgentClientAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private InvoiceAgentClientAdapter.TotalViewHolder target;

  @UiThread
  public InvoiceAgentClientAdapter$TotalViewHolder_ViewBinding(
      InvoiceAgentClientAdapter.TotalViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout has no view with this id or the view is not an
    // AppCompatTextView.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAgentClientAdapter.TotalViewHolder target = this.target;
    // A second unbind fails here because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
  }
}
