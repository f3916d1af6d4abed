/*
 * Connects the payment activity's fields to its layout views and sends view events to it. Each
 * required view is looked up under the given root and cast to the field's type. A TextWatcher
 * passes every change in the expiry field to manageExpireDate, and a debouncing click listener
 * calls payment. unbind undoes this by clearing the fields and removing both listeners. A second
 * unbind call throws because the target is already null.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class BuildZoomReportAddCardActivity_ViewBinding implements Unbinder {
  private BuildZoomReportAddCardActivity target;

  private View etExpireDateView;
  private TextWatcher etExpireDateTextWatcher;
  private View btnPayNowView;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity's layout can be
   * found.
   */
  public BuildZoomReportAddCardActivity_ViewBinding(BuildZoomReportAddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildZoomReportAddCardActivity_ViewBinding(final BuildZoomReportAddCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payable_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", AppCompatTextView.class);
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
    // The expiry view and its watcher are kept in fields so unbind can remove the same watcher
    // instance.
    view = Utils.findRequiredView(source, R.id.et_expire_date, "field 'etExpireDate' and method 'manageExpireDate'");
    target.etExpireDate = Utils.castView(view, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
    etExpireDateView = view;
    // Only onTextChanged is passed on, with arguments in the order manageExpireDate expects: text,
    // start, before, count.
    etExpireDateTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etExpireDateTextWatcher);
    target.etCVC_CVV = Utils.findRequiredViewAsType(source, R.id.et_cvc_cvv, "field 'etCVC_CVV'", AppCompatEditText.class);
    target.cbSaveCard = Utils.findRequiredViewAsType(source, R.id.cb_save_card, "field 'cbSaveCard'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payment'");
    btnPayNowView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap calls
    // payment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment();
      }
    });
  }

  @Override
  public void unbind() {
    BuildZoomReportAddCardActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.llPaymentAmount = null;
    target.tvPaymentAmount = null;
    target.etCardholderName = null;
    target.etCardNumber = null;
    target.etExpireDate = null;
    target.etCVC_CVV = null;
    target.cbSaveCard = null;

    ((TextView) etExpireDateView).removeTextChangedListener(etExpireDateTextWatcher);
    etExpireDateTextWatcher = null;
    etExpireDateView = null;

    // Removing the click listener stops taps from reaching the cleared activity.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
