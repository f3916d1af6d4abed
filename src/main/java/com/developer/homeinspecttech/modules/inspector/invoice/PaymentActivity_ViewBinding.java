/*
 * Connects PaymentActivity's fields and handlers to the views in its layout, and undoes that link
 * on unbind. The constructor looks up each required view and assigns it to the matching activity
 * field. It forwards text changes on the expiry field to manageExpireDate and clicks on the pay
 * button to payment. It keeps the expiry view, its watcher and the pay button so that unbind can
 * detach exactly those listeners.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f0a00b0;

  private View view7f0a01d8;

  private TextWatcher view7f0a01d8TextWatcher;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form searches the activity's whole window by using its decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_expire_date, "field 'etExpireDate' and method 'manageExpireDate'");
    target.etExpireDate = Utils.castView(view, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
    view7f0a01d8 = view;
    // Only onTextChanged forwards to the activity, so manageExpireDate receives the new text along
    // with start, before and count; the before and after callbacks do nothing.
    view7f0a01d8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.manageExpireDate(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d8TextWatcher);
    target.etCVC_CVV = Utils.findRequiredViewAsType(source, R.id.et_cvc_cvv, "field 'etCVC_CVV'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payment'");
    view7f0a00b0 = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, which
    // limits repeated payment calls from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholderName = null;
    target.etCardNumber = null;
    target.etExpireDate = null;
    target.etCVC_CVV = null;

    ((TextView) view7f0a01d8).removeTextChangedListener(view7f0a01d8TextWatcher);
    view7f0a01d8TextWatcher = null;
    view7f0a01d8 = null;

    // Clearing the listener means later clicks no longer reach payment on a released activity.
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
  }
}
