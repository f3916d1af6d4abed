/*
 * Binds the invoice screen's views to fields of the target activity and routes taps on the pay,
 * slide, edit-fees, edit-note and send-email controls to the activity's single onViewClick, which
 * receives the tapped view to tell them apart. Each tap goes through ButterKnife's debouncing
 * listener, which ignores a repeat tap arriving before the previous one has finished dispatching.
 * The clickable views are kept on the binding so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * The five clickable views are kept here because two of them, the note edit icon and the
   * send-email text, have no field on the activity; unbind would otherwise have no way to reach
   * them.
   */
  private View payNowView;
  private View slideNowView;
  private View editFeesView;
  private View editInvoiceNoteView;
  private View sendAnEmailView;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.rv_paid = Utils.findRequiredViewAsType(source, R.id.rv_paid, "field 'rv_paid'", RecyclerView.class);
    target.tvInvoiceId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", AppCompatTextView.class);
    target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'", AppCompatTextView.class);
    target.tvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tv_property_address, "field 'tvPropertyAddress'", AppCompatTextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the listener. The description names both bindings, so
    // an error reports which one failed when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    payNowView = view;
    // The listener calls the final target captured by the constructor, not this.target, so it
    // keeps firing until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slide_now, "field 'btnSlideNow' and method 'onViewClick'");
    target.btnSlideNow = Utils.castView(view, R.id.btn_slide_now, "field 'btnSlideNow'", AppCompatButton.class);
    slideNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_fees, "field 'tvEditFees' and method 'onViewClick'");
    target.tvEditFees = Utils.castView(view, R.id.tv_edit_fees, "field 'tvEditFees'", AppCompatTextView.class);
    editFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvInvoiceNote = Utils.findRequiredViewAsType(source, R.id.tv_invoice_note, "field 'tvInvoiceNote'", AppCompatTextView.class);
    // Looked up only for its click, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_edit_invoice_note, "method 'onViewClick'");
    editInvoiceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_an_email, "method 'onViewClick'");
    sendAnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Once target is nulled, a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvEditFees = null;
    target.tvInvoiceNote = null;

    // Listeners come off the stored views rather than the activity fields, because those fields
    // were nulled above and two of the views never had one.
    payNowView.setOnClickListener(null);
    payNowView = null;
    slideNowView.setOnClickListener(null);
    slideNowView = null;
    editFeesView.setOnClickListener(null);
    editFeesView = null;
    editInvoiceNoteView.setOnClickListener(null);
    editInvoiceNoteView = null;
    sendAnEmailView.setOnClickListener(null);
    sendAnEmailView = null;
  }
}
