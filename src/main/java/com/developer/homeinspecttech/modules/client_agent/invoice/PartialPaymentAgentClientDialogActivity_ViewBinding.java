/*
 * Looks up the partial-payment dialog's views in a given root view, stores them in the activity's
 * fields, and wires five clickable views to the activity's single onViewClicked(View) handler. The
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind then clears every field it filled, so the binder holds views only between construction
 * and one unbind call. The handler receives the clicked view itself, so it must tell the radio
 * buttons, the pay, select-card and close views apart by the view it gets.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class PartialPaymentAgentClientDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PartialPaymentAgentClientDialogActivity target;

  /**
   * Kept only so unbind can remove the click listener, apart from the activity's own field that
   * unbind also clears.
   */
  private View rbTotalAmountView;

  private View rbOtherAmountView;

  private View btnPayNowView;

  private View btnSelectCardView;

  private View imgCloseView;

  @UiThread
  public PartialPaymentAgentClientDialogActivity_ViewBinding(
      PartialPaymentAgentClientDialogActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartialPaymentAgentClientDialogActivity_ViewBinding(
      final PartialPaymentAgentClientDialogActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so the same found view is cast,
    // remembered and wired in turn.
    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout and the field types must match.
    target.etPaymentType = Utils.findRequiredViewAsType(source, R.id.et_payment_type, "field 'etPaymentType'", AppCompatEditText.class);
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", AppCompatImageView.class);
    target.tilChequeNo = Utils.findRequiredViewAsType(source, R.id.til_cheque_no, "field 'tilChequeNo'", TextInputLayout.class);
    target.etChequeNumber = Utils.findRequiredViewAsType(source, R.id.et_cheque_number, "field 'etChequeNumber'", AppCompatEditText.class);
    target.llPayAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount, "field 'llPayAmount'", LinearLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.til_amount = Utils.findRequiredViewAsType(source, R.id.til_amount, "field 'til_amount'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_total_amount, "field 'rbTotalAmount' and method 'onViewClicked'");
    target.rbTotalAmount = Utils.castView(view, R.id.rb_total_amount, "field 'rbTotalAmount'", AppCompatRadioButton.class);
    rbTotalAmountView = view;
    // The debouncing listener collapses taps in quick succession, so they do not each reach
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.btn_select_card, "field 'btnSelectCard' and method 'onViewClicked'");
    target.btnSelectCard = Utils.castView(view, R.id.btn_select_card, "field 'btnSelectCard'", AppCompatButton.class);
    btnSelectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSaveCard = Utils.findRequiredViewAsType(source, R.id.cb_save_card, "field 'cbSaveCard'", AppCompatCheckBox.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    // The close image has no field in the activity and only its listener is bound, which is why
    // the field clearing in unbind does not mention it.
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
    PartialPaymentAgentClientDialogActivity target = this.target;
    // A null target marks a binder that was already unbound, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentType = null;
    target.ivDropdown = null;
    target.tilChequeNo = null;
    target.etChequeNumber = null;
    target.llPayAmount = null;
    target.tvDialogTitle = null;
    target.etAmount = null;
    target.til_amount = null;
    target.rbTotalAmount = null;
    target.rbOtherAmount = null;
    target.btnPayNow = null;
    target.btnSelectCard = null;
    target.cbSaveCard = null;
    target.tvNotice = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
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
