/*
 * Wires the activity's views and click handlers in ButterKnife's generated form;
 * ButterKnife.bind(this) in the activity locates this class and calls its constructor. The
 * constructor looks up each required view in the source view, assigns it to the activity's
 * package-visible fields, and attaches listeners that send five clickable ids to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class PartialPaymentDialogActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound/unbound marker: unbind sets it to null and checks it on entry.
   */
  private PartialPaymentDialogActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View rbTotalAmountView;

  private View rbOtherAmountView;

  private View btnPayNowView;

  private View btnSelectCardView;

  private View imgCloseView;

  @UiThread
  public PartialPaymentDialogActivity_ViewBinding(PartialPaymentDialogActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartialPaymentDialogActivity_ViewBinding(final PartialPaymentDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description is used in that error message.
    target.etPaymentType = Utils.findRequiredViewAsType(source, R.id.et_payment_type, "field 'etPaymentType'", AppCompatEditText.class);
    target.tilChequeNo = Utils.findRequiredViewAsType(source, R.id.til_cheque_no, "field 'tilChequeNo'", TextInputLayout.class);
    target.etChequeNumber = Utils.findRequiredViewAsType(source, R.id.et_cheque_number, "field 'etChequeNumber'", AppCompatEditText.class);
    target.llPayAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount, "field 'llPayAmount'", LinearLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.til_amount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'til_amount'", TextInputLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rb_total_amount, "field 'rbTotalAmount' and method 'onViewClicked'");
    target.rbTotalAmount = Utils.castView(view, R.id.rb_total_amount, "field 'rbTotalAmount'", AppCompatRadioButton.class);
    rbTotalAmountView = view;
    // Debouncing suppresses rapid repeat taps, so one tap cannot trigger onViewClicked twice, for
    // example launching the saved-cards screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_other_amount, "field 'rbOtherAmount' and method 'onViewClicked'");
    target.rbOtherAmount = Utils.castView(view, R.id.rb_other_amount, "field 'rbOtherAmount'", AppCompatRadioButton.class);
    rbOtherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilMoneyOrderNo = Utils.findRequiredViewAsType(source, R.id.til_money_order_no, "field 'tilMoneyOrderNo'", TextInputLayout.class);
    target.etMoneyOrderNo = Utils.findRequiredViewAsType(source, R.id.et_money_order_no, "field 'etMoneyOrderNo'", AppCompatEditText.class);
    target.tilETransferDescription = Utils.findRequiredViewAsType(source, R.id.til_e_transfer_description, "field 'tilETransferDescription'", TextInputLayout.class);
    target.etETransferDescription = Utils.findRequiredViewAsType(source, R.id.et_e_transfer_description, "field 'etETransferDescription'", AppCompatEditText.class);
    target.tilInsuranceDescription = Utils.findRequiredViewAsType(source, R.id.til_insurance_description, "field 'tilInsuranceDescription'", TextInputLayout.class);
    target.etInsuranceDescription = Utils.findRequiredViewAsType(source, R.id.et_insurance_description, "field 'etInsuranceDescription'", AppCompatEditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    // btn_select_card and img_close are not activity fields, so only the listener reference is
    // kept for them.
    view = Utils.findRequiredView(source, R.id.btn_select_card, "method 'onViewClicked'");
    btnSelectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartialPaymentDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etPaymentType = null;
    target.tilChequeNo = null;
    target.etChequeNumber = null;
    target.llPayAmount = null;
    target.tvDialogTitle = null;
    target.etAmount = null;
    target.til_amount = null;
    target.rbTotalAmount = null;
    target.rbOtherAmount = null;
    target.btnPayNow = null;
    target.tilMoneyOrderNo = null;
    target.etMoneyOrderNo = null;
    target.tilETransferDescription = null;
    target.etETransferDescription = null;
    target.tilInsuranceDescription = null;
    target.etInsuranceDescription = null;
    target.tvNotice = null;

    // Removing the listeners breaks the link from each view back to the activity; the stored
    // references are then cleared as well.
    rbTotalAmountView.setOnClickListener(null);
    rbTotalAmountView = null;
    rbOtherAmountView.setOnClickListener(null);
    rbOtherAmountView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    btnSelectCardView.setOnClickListener(null);
    btnSelectCardView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
