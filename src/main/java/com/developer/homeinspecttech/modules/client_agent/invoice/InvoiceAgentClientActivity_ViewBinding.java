/*
 * Assigns an InvoiceAgentClientActivity's view fields from views found by id under a layout root,
 * and sends clicks on both the pay-now and slide-now buttons to the activity's payment method. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears every
 * field it assigned and removes both click listeners. It can run only once, because a second call
 * finds the target already null and throws.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceAgentClientActivity_ViewBinding implements Unbinder {
  private InvoiceAgentClientActivity target;

  /**
   * Held so unbind can remove the pay-now click listener after the activity's own field has been
   * nulled.
   */
  private View btnPayNowView;

  /**
   * Held so unbind can remove the slide-now click listener after the activity's own field has been
   * nulled.
   */
  private View btnSlideNowView;

  @UiThread
  public InvoiceAgentClientActivity_ViewBinding(InvoiceAgentClientActivity target) {
    // Searches the whole window, so the activity's content view must already be set. Otherwise the
    // required lookups below find no view and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAgentClientActivity_ViewBinding(final InvoiceAgentClientActivity target,
      View source) {
    // Stored so unbind can null the activity's fields and tell whether unbind has already run.
    this.target = target;

    // Reused for both buttons. Each button needs the plain View for its listener and the cast view
    // for the activity field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.rv_paid = Utils.findRequiredViewAsType(source, R.id.rv_paid, "field 'rv_paid'", RecyclerView.class);
    target.tvInvoiceId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", AppCompatTextView.class);
    target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'", AppCompatTextView.class);
    target.tvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tv_property_address, "field 'tvPropertyAddress'", AppCompatTextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", AppCompatTextView.class);
    // Looked up once as a plain View, so the cast field, the stored reference and the click
    // listener all use the same instance.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'payment'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    btnPayNowView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap is less
    // likely to call payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slide_now, "field 'btnSlideNow' and method 'payment'");
    target.btnSlideNow = Utils.castView(view, R.id.btn_slide_now, "field 'btnSlideNow'", AppCompatButton.class);
    btnSlideNowView = view;
    // Both buttons lead to the same payment method, and the clicked view is passed through as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment(p0);
      }
    });
    target.nested_scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nested_scrollview'", NestedScrollView.class);
    target.llInvoicePaidDetails = Utils.findRequiredViewAsType(source, R.id.ll_invoice_paid_details, "field 'llInvoicePaidDetails'", LinearLayout.class);
    target.tvInvoiceNote = Utils.findRequiredViewAsType(source, R.id.tv_invoice_note, "field 'tvInvoiceNote'", AppCompatTextView.class);
    target.ivEditInvoiceNote = Utils.findRequiredViewAsType(source, R.id.iv_edit_invoice_note, "field 'ivEditInvoiceNote'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAgentClientActivity target = this.target;
    // A second unbind fails here instead of nulling fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.rvInvoice = null;
    target.rv_paid = null;
    target.tvInvoiceId = null;
    target.tvInvoiceDate = null;
    target.tvPropertyAddress = null;
    target.tvClientName = null;
    target.tvAddress = null;
    target.tvInvoiceStatus = null;
    target.btnPayNow = null;
    target.btnSlideNow = null;
    target.nested_scrollview = null;
    target.llInvoicePaidDetails = null;
    target.tvInvoiceNote = null;
    target.ivEditInvoiceNote = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through the
    // anonymous listener classes.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    btnSlideNowView.setOnClickListener(null);
    btnSlideNowView = null;
  }
}
