/*
 * Wires UnansweredInvoiceActivity's invoice views and six clickable controls to its fields and
 * handler methods, and clears them again on unbind. Each required view is looked up by id under
 * the source view, and a missing id throws with a message naming the field or method. Clicks pass
 * through debouncing listeners straight to payment, slideNow, editFeesDetails, editInvoiceNote,
 * sendInvoice and skipAndNext. Every view with a click handler is also held here, so unbind can
 * remove its listener, including the three that have no field on the activity.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnansweredInvoiceActivity_ViewBinding implements Unbinder {
  private UnansweredInvoiceActivity target;

  /**
   * One field per clickable view, whether or not the activity also holds it, so unbind can detach
   * each listener.
   */
  private View btnPayNowView;

  private View btnSlideNowView;

  private View tvEditFeesView;

  private View ivEditInvoiceNoteView;

  private View tvSendAnEmailView;

  private View btnSkipAndNextView;

  /**
   * Uses the activity's window decor view as the root for every lookup.
   */
  public UnansweredInvoiceActivity_ViewBinding(UnansweredInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnansweredInvoiceActivity_ViewBinding(final UnansweredInvoiceActivity target, View source) {
    this.target = target;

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
    // The view is looked up once and then cast for the field, so the same View fills btnPayNow and
    // receives the click listener. findRequiredView throws if the id is absent, and castView
    // throws if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'payment'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    btnPayNowView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap calls payment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
    // Same pattern as the pay button: one lookup supplies both the btnSlideNow field and the view
    // that forwards clicks to slideNow.
    view = Utils.findRequiredView(source, R.id.btn_slide_now, "field 'btnSlideNow' and method 'slideNow'");
    target.btnSlideNow = Utils.castView(view, R.id.btn_slide_now, "field 'btnSlideNow'", AppCompatButton.class);
    btnSlideNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slideNow();
      }
    });
    // The edit-fees text is both a field on the activity and the trigger for editFeesDetails.
    view = Utils.findRequiredView(source, R.id.tv_edit_fees, "field 'tvEditFees' and method 'editFeesDetails'");
    target.tvEditFees = Utils.castView(view, R.id.tv_edit_fees, "field 'tvEditFees'", AppCompatTextView.class);
    tvEditFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editFeesDetails();
      }
    });
    // The note text is only displayed; editing it goes through the separate iv_edit_invoice_note
    // view.
    target.tvInvoiceNote = Utils.findRequiredViewAsType(source, R.id.tv_invoice_note, "field 'tvInvoiceNote'", AppCompatTextView.class);
    // This view and the next two are bound only for their clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_edit_invoice_note, "method 'editInvoiceNote'");
    ivEditInvoiceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInvoiceNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_an_email, "method 'sendInvoice'");
    tvSendAnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_and_next, "method 'skipAndNext'");
    btnSkipAndNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAndNext();
      }
    });
  }

  @Override
  public void unbind() {
    UnansweredInvoiceActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views that were bound.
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

    // Listeners are removed from the kept views, so the views no longer hold the activity through
    // them once unbound.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    btnSlideNowView.setOnClickListener(null);
    btnSlideNowView = null;
    tvEditFeesView.setOnClickListener(null);
    tvEditFeesView = null;
    ivEditInvoiceNoteView.setOnClickListener(null);
    ivEditInvoiceNoteView = null;
    tvSendAnEmailView.setOnClickListener(null);
    tvSendAnEmailView = null;
    btnSkipAndNextView.setOnClickListener(null);
    btnSkipAndNextView = null;
  }
}
