/*
 * Runs a payment-amount screen for a client or agent. It reads the due amount, payment service
 * data and invoice ids from the starting intent, preselects the first allowed payment type and
 * fills in the full due amount. The user either keeps that amount or enters another, which
 * isValidate checks against the due amount. Pay now returns the chosen amount to the caller
 * without marking it paid. Selecting a saved card opens SavedPaymentCardsActivity and, if that
 * succeeds, returns the same amount marked as paid. onTextChanged keeps additionalConvenienceFee
 * and the notice in step with the amount.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.modules.inspector.invoice.SavedPaymentCardsActivity;
import com.developer.homeinspecttech.utility.CurrencyTexWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartialPaymentAgentClientDialogActivity extends AppCompatActivity implements CurrencyTexWatcher.CurrencyTexWatcherListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_payment_type)
    AppCompatEditText etPaymentType;
    @BindView(R.id.iv_dropdown)
    AppCompatImageView ivDropdown;
    @BindView(R.id.rb_total_amount)
    AppCompatRadioButton rbTotalAmount;
    @BindView(R.id.til_amount)
    TextInputLayout til_amount;
    @BindView(R.id.rb_other_amount)
    AppCompatRadioButton rbOtherAmount;
    @BindView(R.id.ll_pay_amount)
    LinearLayout llPayAmount;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;
    @BindView(R.id.btn_select_card)
    AppCompatButton btnSelectCard;
    @BindView(R.id.tv_notice)
    AppCompatTextView tvNotice;
    @BindView(R.id.til_cheque_no)
    TextInputLayout tilChequeNo;
    @BindView(R.id.et_cheque_number)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.cb_save_card)
    AppCompatCheckBox cbSaveCard;

    /**
     * Set only in setupUI, to the first entry of paymentTypeEnumList; the dropdown icon is hidden
     * and the field is disabled.
     */
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;
    /**
     * Upper limit for another amount, and the value the total-amount option fills in; it is 0 when
     * the intent lacks it.
     */
    private double dueAmount;
    private boolean isPayNow;
    private DefaultPaymentServiceModel.Data data;
    private DataTypeUtil dataTypeUtil;
    private Long inspectionId;
    private Long inspectionInvoiceId;
    private ArrayList<EnumConstant.PaymentTypeEnum> paymentTypeEnumList;
    /**
     * Fee percentage from the intent; while it is 0, onTextChanged adds no fee.
     */
    private double creditCardConvenienceFee = 0;
    /**
     * Fee in currency for the current amount. onTextChanged recomputes it, and it is sent with the
     * result or to the card screen.
     */
    private double additionalConvenienceFee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partial_payment_dialog);
        ButterKnife.bind(this);
        // init must follow bind, because setupUI reads and changes the bound views.
        init();
    }

    private void init() {
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null)
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dataTypeUtil = DataTypeUtil.getInstance();

        tvDialogTitle.setText(getString(R.string.title_enter_amount));

        // Runs before the text watcher is attached, so the amount text set during setupUI reaches
        // onTextChanged only through the explicit call in the click handler.
        getDataFromIntent();

        //set amount
        etAmount.addTextChangedListener(new CurrencyTexWatcher(etAmount, this));
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Extras are read only when isPayNow is present; otherwise every field keeps its default
        // and data stays null.
        if (bundle != null && bundle.containsKey("isPayNow")) {
            isPayNow = bundle.getBoolean("isPayNow", false);
            dueAmount = bundle.getDouble("dueAmount", 0);
            data = (DefaultPaymentServiceModel.Data) bundle.getSerializable("payment_service");
            // getLong returns 0 for a missing key, and that value is boxed into the Long field.
            inspectionId = bundle.getLong("InspectionId");
            inspectionInvoiceId = bundle.getLong("inspection_invoice_id");
            if (bundle.containsKey("credit_card_convenience_fee")) {
                this.creditCardConvenienceFee = bundle.getDouble("credit_card_convenience_fee");
            }
        }
        setPaymentTypeList();
    }

    private void setPaymentTypeList() {
        paymentTypeEnumList = new ArrayList<>(EnumConstant.PaymentTypeEnum.getAGENTCLIENTPAYMENTTYPE());
        setupUI();
    }

    private void setupUI() {
        paymentTypeEnum = paymentTypeEnumList.get(0);
        // Set before the performClick below, because onTextChanged checks it to decide whether a
        // fee applies.
        etPaymentType.setText(paymentTypeEnum.getValue());
        manageViewAlpha(etPaymentType, false);

        ivDropdown.setVisibility(View.GONE);
        llPayAmount.setVisibility(View.VISIBLE);
        // performClick runs onViewClicked through the bound listener, which fills etAmount with
        // the full due amount and locks the field.
        rbTotalAmount.performClick();
        btnPayNow.setText(getString(R.string.text_add_card_details));

        // Needs data from the intent. The saved-card button appears only when card data exists.
        if (this.data.card_data != null && !this.data.card_data.isEmpty()) {
            btnSelectCard.setVisibility(View.VISIBLE);
        }
        cbSaveCard.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rb_total_amount, R.id.rb_other_amount, R.id.btn_pay_now, R.id.btn_select_card, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_total_amount:
                DataTypeUtil.getInstance().hideKeyboard(this);
                til_amount.setVisibility(View.VISIBLE);
                // Formats as US currency, so 40.5 shows as $40.50. onTextChanged gets the plain
                // String.valueOf form because the $ text would not parse as a double.
                etAmount.setText(NumberFormat.getCurrencyInstance(Locale.US).format(dueAmount));
                onTextChanged(String.valueOf(dueAmount));
                manageViewAlpha(etAmount, false);
                break;
            case R.id.rb_other_amount:
                til_amount.setVisibility(View.VISIBLE);
                // Clears the amount; the call below with an empty string zeroes any fee and hides
                // the notice.
                etAmount.setText("");
                onTextChanged("");
                manageViewAlpha(etAmount, true);
                break;
            case R.id.btn_pay_now:
                if (isValidate()) {
                    // Strips dollar signs and commas, so $1,234.50 becomes 1234.5. isPaymentDone
                    // is false, which leaves the payment to the caller.
                    setResult(Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", "")), false);
                }
                break;
            case R.id.btn_select_card:
                if (isValidate()) {
                    // Parses the amount the same way as pay now. The amount and the current fee go
                    // to SavedPaymentCardsActivity, whose result arrives in onActivityResult.
                    double selectedAmount = Double.parseDouble(etAmount.getText().toString()
                            .replaceAll("[$,]", ""));
                    Intent saveCardIntent = new Intent(this, SavedPaymentCardsActivity.class);
                    saveCardIntent.putExtra("payment_service", data);
                    saveCardIntent.putExtra("InspectionId", inspectionId);
                    saveCardIntent.putExtra("PaymentType", paymentTypeEnum);
                    saveCardIntent.putExtra("inspection_invoice_id", inspectionInvoiceId);
                    saveCardIntent.putExtra("partialPaymentSelectedAmount", selectedAmount);
                    saveCardIntent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
                    startActivityForResult(saveCardIntent, AppConstant.HI_REQUEST_PARTIAL_PAYMENT);
                }
                break;
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    /**
     * Enables the view at full opacity, or disables it at half opacity.
     */
    public void manageViewAlpha(View view, boolean state) {
        view.setEnabled(state);
        if (state)
            view.setAlpha(1f);
        else
            view.setAlpha(0.5f);
    }

    /**
     * Checks run in this order: payment type, then the checked amount option. Total amount needs
     * only non-empty text. Another amount must be above 0 and at most dueAmount, so with 100 due,
     * 150 and 0 fail and 100 passes. If neither option is checked, validation fails.
     */
    private boolean isValidate() {
        if (ValidationUtil.validateEmptyEditText(etPaymentType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_payment_type));
            ValidationUtil.requestFocus(this, etPaymentType);
            return false;
        } else if (rbTotalAmount.isChecked()) {
            if (ValidationUtil.validateEmptyEditText(etAmount)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_amount));
                ValidationUtil.requestFocus(this, etAmount);
                return false;
            } else {
                return true;
            }
        } else if (rbOtherAmount.isChecked()) {
            if (ValidationUtil.validateEmptyEditText(etAmount)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_amount));
                ValidationUtil.requestFocus(this, etAmount);
                return false;
            } else {
                double amount = Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", ""));
                if (amount > dueAmount || amount <= 0) {
                    dataTypeUtil.showToast(this, "Please enter proper amount.");
                    return false;
                } else
                    return true;
            }
        } else {
            dataTypeUtil.showToast(this, "Please select any option.");
            return false;
        }
    }

    /**
     * Overloads Activity.setResult; the call with RESULT_OK below is the framework version. finish
     * closes the screen once the result is set.
     */
    private void setResult(double selectedAmount, boolean isPaymentDone) {
        Intent intent = new Intent();
        intent.putExtra("isPayNow", isPayNow);
        intent.putExtra("isPaymentDone", isPaymentDone);
        intent.putExtra("PaymentType", paymentTypeEnum);
        intent.putExtra("partialPaymentSelectedAmount", selectedAmount);
        // The save-card choice is sent as an int through booleanToInt.
        intent.putExtra("is_save_card", dataTypeUtil.booleanToInt(cbSaveCard.isChecked()));
        intent.putExtra("cheque_number", etChequeNumber.getText().toString());
        intent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code ends the screen. The amount is read again
        // from etAmount, because the value parsed before launching was local.
        if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_PARTIAL_PAYMENT) {
            setResult(Double.parseDouble(etAmount.getText().toString()
                    .replaceAll("[$,]", "")), true);
        }
    }

    @Override
    public void onTextChanged(String amount) {
        // The fee applies only to manual card entry with a positive percentage and non-empty text;
        // amount must then parse as a plain number.
        if (this.paymentTypeEnum != null && this.paymentTypeEnum == EnumConstant.PaymentTypeEnum.card_manually
                && this.creditCardConvenienceFee > 0
                && amount != null && !amount.trim().isEmpty()) {
            double invoiceAmount = Double.parseDouble(amount);
            invoiceAmount = dataTypeUtil.getFormattedValue(invoiceAmount);
            // Example: a 3 percent fee on 200 gives 3 * 200 / 100 = 6 before getFormattedValue is
            // applied.
            additionalConvenienceFee = creditCardConvenienceFee * invoiceAmount / 100;
            additionalConvenienceFee = dataTypeUtil.getFormattedValue(additionalConvenienceFee);
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
            String notice = "Note: Additional convenience fees " + this.creditCardConvenienceFee
                    + "%(" + currencyFormat.format(invoiceAmount) + " + " + currencyFormat.format(additionalConvenienceFee)
                    + " = " + currencyFormat.format(dataTypeUtil.getFormattedValue(invoiceAmount + additionalConvenienceFee))
                    + ") will be applicable upon paying through credit card.";
            tvNotice.setText(notice.trim());
            tvNotice.setVisibility(View.VISIBLE);
        } else {
            // Every other case sets the fee to zero, so an earlier fee is not sent with the result
            // or to the card screen.
            this.additionalConvenienceFee = 0;
            tvNotice.setVisibility(View.GONE);
        }
    }
}
