/*
 * Connects PaymentAgentClientActivity's fields to views found in a root view. It forwards each
 * text change of the expiry field to manageExpireDate and routes taps on the pay button to
 * payment. The watcher, the listener and the views they sit on are held in fields so unbind can
 * remove them. unbind also nulls the activity's view fields and can run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PaymentAgentClientActivity_ViewBinding implements Unbinder {
  private PaymentAgentClientActivity target;

  private View etExpireDateView;

  private View btnPayNowView;

  /**
   * Held so that the same watcher instance can be removed in unbind.
   */
  private TextWatcher expireDateTextWatcher;

  @UiThread
  public PaymentAgentClientActivity_ViewBinding(PaymentAgentClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAgentClientActivity_ViewBinding(final PaymentAgentClientActivity target, View source
  ) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_expire_date, "field 'etExpireDate' and method 'manageExpireDate'");
    target.etExpireDate = Utils.castView(view, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
    etExpireDateView = view;
    // Only onTextChanged is forwarded, with its arguments unchanged (text, start, before, count);
    // manageExpireDate relies on before to tell typing from deleting.
    expireDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.manageExpireDate(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(expireDateTextWatcher);
    target.etCVC_CVV = Utils.findRequiredViewAsType(source, R.id.et_cvc_cvv, "field 'etCVC_CVV'", AppCompatEditText.class);
    // The pay button has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payment'");
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAgentClientActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholderName = null;
    target.etCardNumber = null;
    target.etExpireDate = null;
    target.etCVC_CVV = null;

    ((TextView) etExpireDateView).removeTextChangedListener(expireDateTextWatcher);
    expireDateTextWatcher = null;
    etExpireDateView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;


  }
}
