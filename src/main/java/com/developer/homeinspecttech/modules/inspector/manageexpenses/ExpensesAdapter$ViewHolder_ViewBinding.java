/*
 * Binds an expense row's views onto ExpensesAdapter.ViewHolder and wires the edit, delete and
 * view-receipt views to a single handler, onClickViewReceipt, which tells the three apart by the
 * clicked view's id. References to those three clickable views are kept so that unbind can detach
 * their listeners after clearing the holder's fields. Unbind may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.developer.homeinspecttech.R;

public class ExpensesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpensesAdapter.ViewHolder target;

  /**
   * Kept only for unbind; these are the same objects stored in llEdit, llDelete and tvViewReceipt.
   */
  private View llEditView;
  private View llDeleteView;
  private View tvViewReceiptView;

  public ExpensesAdapter$ViewHolder_ViewBinding(final ExpensesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Requires a SwipeLayout with id swipe. The adapter's getSwipeLayoutResourceId returns that
    // same id, so the two must stay in step.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClickViewReceipt'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through because all three listeners share one handler, and
        // that handler switches on p0's id.
        target.onClickViewReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClickViewReceipt'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewReceipt(p0);
      }
    });
    // These are display-only text views. Lookup throws IllegalStateException if an id is missing
    // or the view is not an AppCompatTextView.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", AppCompatTextView.class);
    target.tvExpensesTitle = Utils.findRequiredViewAsType(source, R.id.tv_expenses_title, "field 'tvExpensesTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_receipt, "field 'tvViewReceipt' and method 'onClickViewReceipt'");
    target.tvViewReceipt = Utils.castView(view, R.id.tv_view_receipt, "field 'tvViewReceipt'", AppCompatTextView.class);
    tvViewReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewReceipt(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ExpensesAdapter.ViewHolder target = this.target;
    // Throws on a second call because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.llEdit = null;
    target.llDelete = null;
    target.tvNo = null;
    target.tvExpensesTitle = null;
    target.tvViewReceipt = null;
    target.tvDate = null;
    target.tvAmount = null;
    target.tvInspectionNo = null;

    // Detaching each listener drops its captured reference to the holder.
    llEditView.setOnClickListener(null);
    llEditView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    tvViewReceiptView.setOnClickListener(null);
    tvViewReceiptView = null;
  }
}
