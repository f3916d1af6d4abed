/*
 * Binds the separator and the two total text views of ExpensesAdapter's total row to the holder's
 * fields, and clears them again on a single unbind call.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ExpensesAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private ExpensesAdapter.TotalViewHolder target;

  public ExpensesAdapter$TotalViewHolder_ViewBinding(ExpensesAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    // viewSeparator is taken as a plain View, so any view type with that id satisfies it. The
    // other two must be AppCompatTextView, or binding throws.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ExpensesAdapter.TotalViewHolder target = this.target;
    // Throws on a second call because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSeparator = null;
    target.tvTotal = null;
    target.tvTotalAmount = null;
  }
}
