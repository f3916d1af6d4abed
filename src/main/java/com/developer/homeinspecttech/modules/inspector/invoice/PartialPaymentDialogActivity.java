/*
 * Shows a dialog-sized screen where the user picks a payment type and either the full due amount
 * or a smaller amount, then returns that choice to the calling screen. Intent extras supply the
 * due amount, the payment-service data, the inspection and a card convenience-fee percentage.
 * Whether the payment-service data is present, and the inspection's insurance flag, decide which
 * payment types the dropdown offers. Picking a type reveals the amount section and that type's
 * reference field. Pay now validates and finishes with RESULT_OK; the card path first opens
 * SavedPaymentCardsActivity and finishes only if that screen returns RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.utility.CurrencyTexWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the currency watcher's listener, so the watcher attached to etAmount in init can call
 * onTextChanged as the amount is edited; the radio-button handlers call onTextChanged directly
 * too.
 */
public class PartialPaymentDialogActivity extends AppCompatActivity implements CurrencyTexWatcher.CurrencyTexWatcherListener {
    @BindView(R.id.et_payment_type)
    AppCompatEditText etPaymentType;
    @BindView(R.id.til_cheque_no)
    TextInputLayout tilChequeNo;
    @BindView(R.id.et_cheque_number)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.ll_pay_amount)
    LinearLayout llPayAmount;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.til_amount)
    TextInputLayout til_amount;
    @BindView(R.id.rb_total_amount)
    AppCompatRadioButton rbTotalAmount;
    @BindView(R.id.rb_other_amount)
    AppCompatRadioButton rbOtherAmount;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;
    @BindView(R.id.til_money_order_no)
    TextInputLayout tilMoneyOrderNo;
    @BindView(R.id.et_money_order_no)
    AppCompatEditText etMoneyOrderNo;
    @BindView(R.id.til_e_transfer_description)
    TextInputLayout tilETransferDescription;
    @BindView(R.id.et_e_transfer_description)
    AppCompatEditText etETransferDescription;
    @BindView(R.id.til_insurance_description)
    TextInputLayout tilInsuranceDescription;
    @BindView(R.id.et_insurance_description)
    AppCompatEditText etInsuranceDescription;
    @BindView(R.id.tv_notice)
    AppCompatTextView tvNotice;
    /**
     * Stays null until a dropdown item is chosen; isValidate, getNumber, onTextChanged and both
     * result paths branch on it.
     */
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;
    private Long inspectionId, inspectionInvoiceId;
    /**
     * Upper bound for an "other amount" entry and the value filled in when "total amount" is
     * chosen; stays 0 when the intent carries no isPayNow extra.
     */
    private double dueAmount;
    private boolean isPayNow;
    private ArrayList<EnumConstant.PaymentTypeEnum> paymentTypeEnumList;
    private DefaultPaymentServiceModel.Data data;
    private Inspection inspection;
    private DataTypeUtil dataTypeUtil;
    /**
     * creditCardConvenienceFee is a percentage read from the intent. additionalConvenienceFee is
     * derived from it in onTextChanged, is sent back with every result, and is reset to 0 whenever
     * the fee does not apply.
     */
    private double creditCardConvenienceFee = 0, additionalConvenienceFee = 0;

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForPartialPayment = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> managePartialPaymentResult(result)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partial_payment_dialog);
        // Must run before init, because init and everything after it write to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The portrait lock applies only when the app targets API 26 or lower; on newer targets
        // the orientation is left alone.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Widens the window to full width while its height wraps the content, so the layout
            // sizes like a dialog.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        tvDialogTitle.setText(getString(R.string.title_enter_amount));
        // Reads the extras and builds the dropdown before the amount watcher is attached.
        getDataFromIntent();

        CurrencyTexWatcher currencyTextWatcher = new CurrencyTexWatcher(etAmount, this);
        etAmount.addTextChangedListener(currencyTextWatcher);
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Every extra is read only if the isPayNow key exists. Without it the defaults stay in
            // place (dueAmount 0, data null, fee 0), and the default payment-type list is used.
            if (bundle.containsKey("isPayNow")) {
                isPayNow = bundle.getBoolean("isPayNow", false);
                dueAmount = bundle.getDouble("dueAmount", 0);
                data = (DefaultPaymentServiceModel.Data) bundle.getSerializable("payment_service");
                // getLong returns 0 for a missing key, so these ids become 0L rather than null.
                inspectionId = bundle.getLong("InspectionId");
                inspectionInvoiceId = bundle.getLong("inspection_invoice_id");

                if (bundle.containsKey("Inspection")) {
                    inspection = (Inspection) bundle.getSerializable("Inspection");
                }
                // If the key is absent the fee stays 0, and onTextChanged then never shows the
                // convenience notice.
                if (bundle.containsKey("credit_card_convenience_fee")) {
                    creditCardConvenienceFee = bundle.getDouble("credit_card_convenience_fee");
                }
            }
        }
        // Runs even when there are no extras, so the dropdown is always populated.
        setPaymentTypeList();
    }

    private void setPaymentTypeList() {
        // Three cases: payment data plus an inspection flagged as insurance carrier gives the
        // insurance list; payment data without that flag gives the inspector list; no payment data
        // gives the default list.
        if (data != null) {
            if (inspection != null && dataTypeUtil.intToBoolean(inspection.getIs_insurance_carrier())) {
                paymentTypeEnumList = new ArrayList(EnumConstant.PaymentTypeEnum.geInsuranceTypePaymentType());
            } else {
                paymentTypeEnumList = new ArrayList(EnumConstant.PaymentTypeEnum.getINSPECTORPAYMENTTYPE());
            }
        } else {
            paymentTypeEnumList = new ArrayList(EnumConstant.PaymentTypeEnum.getDEFAULTPAYMENTTYPE());
        }
        setPaymentTypeDropDown();
    }

    private void setPaymentTypeDropDown() {
        // The callback gets the index i into paymentTypeEnumList. paymentTypeEnum is assigned
        // before the switch so that later code sees the new type.
        new DropdownListUtil(this, etPaymentType, paymentTypeEnumList, i -> {
            etPaymentType.setText(paymentTypeEnumList.get(i).getValue());
            llPayAmount.setVisibility(View.VISIBLE);
            paymentTypeEnum = paymentTypeEnumList.get(i);
            // Each case shows at most one reference field: cheque, money order, e-transfer or
            // insurance. Cash, card_swipe and card_manually hide all four. Only card_manually
            // relabels the button. Setting etAmount to its own trimmed text fires its text
            // watchers again, so the amount is re-evaluated under the newly selected type. A type
            // not listed here leaves the field visibility as it was.
            switch (paymentTypeEnumList.get(i)) {
                case cash:
                case card_swipe:
                    tilChequeNo.setVisibility(View.GONE);
                    tilMoneyOrderNo.setVisibility(View.GONE);
                    tilETransferDescription.setVisibility(View.GONE);
                    tilInsuranceDescription.setVisibility(View.GONE);
                    btnPayNow.setText(getString(R.string.text_pay_now));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;
                case cheque:
                    tilChequeNo.setVisibility(View.VISIBLE);
                    tilMoneyOrderNo.setVisibility(View.GONE);
                    tilETransferDescription.setVisibility(View.GONE);
                    tilInsuranceDescription.setVisibility(View.GONE);
                    btnPayNow.setText(getString(R.string.text_pay_now));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;
                case card_manually:
                    tilChequeNo.setVisibility(View.GONE);
                    tilMoneyOrderNo.setVisibility(View.GONE);
                    tilETransferDescription.setVisibility(View.GONE);
                    tilInsuranceDescription.setVisibility(View.GONE);
                    btnPayNow.setText(getString(R.string.text_add_card_details));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;
                case money_order:
                    tilChequeNo.setVisibility(View.GONE);
                    tilMoneyOrderNo.setVisibility(View.VISIBLE);
                    tilETransferDescription.setVisibility(View.GONE);
                    tilInsuranceDescription.setVisibility(View.GONE);
                    btnPayNow.setText(getString(R.string.text_pay_now));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;
                case e_transfer:
                    tilChequeNo.setVisibility(View.GONE);
                    tilMoneyOrderNo.setVisibility(View.GONE);
                    tilETransferDescription.setVisibility(View.VISIBLE);
                    tilInsuranceDescription.setVisibility(View.GONE);
                    btnPayNow.setText(getString(R.string.text_pay_now));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;
                case insurance_carrier:
                    tilChequeNo.setVisibility(View.GONE);
                    tilMoneyOrderNo.setVisibility(View.GONE);
                    tilETransferDescription.setVisibility(View.GONE);
                    tilInsuranceDescription.setVisibility(View.VISIBLE);
                    btnPayNow.setText(getString(R.string.text_pay_now));
                    etAmount.setText(etAmount.getText().toString().trim());
                    break;

            }
        }).showDropDown(false);
    }


    @OnClick({R.id.btn_pay_now, R.id.img_close, R.id.rb_total_amount,
            R.id.rb_other_amount, R.id.btn_select_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Strips "$" and "," from the displayed amount before parsing; for example "$1,250.50"
            // becomes 1250.5. The result is returned with isPaymentDone false.
            case R.id.btn_pay_now:
                if (isValidate()) {
                    setResult(Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", "")), false);
                }
                break;
            case R.id.btn_select_card:
                if (isValidate()) {
                    // Uses the same validation and parsing as pay now, then forwards the amount
                    // and the current convenience fee to the saved-cards screen. Its outcome
                    // arrives in managePartialPaymentResult.
                    double partialPaymentSelectedAmount = Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", ""));
                    Intent intent = new Intent(this, SavedPaymentCardsActivity.class);
                    intent.putExtra("payment_service", data);
                    intent.putExtra("InspectionId", inspectionId);
                    intent.putExtra("PaymentType", paymentTypeEnum);
                    intent.putExtra("inspection_invoice_id", inspectionInvoiceId);
                    intent.putExtra("partialPaymentSelectedAmount", partialPaymentSelectedAmount);
                    intent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
                    activityResultLauncherForPartialPayment.launch(intent);
                }
                break;
            case R.id.img_close:
                // No result intent is set on this path, so the caller receives the activity's
                // default cancelled result.
                onBackPressed();
                break;

            case R.id.rb_other_amount:
                // Empties the field and calls onTextChanged("") directly, which zeroes the fee and
                // hides the notice. The field is then made editable.
                til_amount.setVisibility(View.VISIBLE);
                etAmount.setText("");
                onTextChanged("");
                manageViewAlpha(etAmount, true);
                break;
            case R.id.rb_total_amount:
                dataTypeUtil.getInstance().hideKeyboard(this);
                til_amount.setVisibility(View.VISIBLE);
                // Shows dueAmount in US currency format (150.0 becomes "$150.00"). onTextChanged
                // is given String.valueOf(dueAmount), which is "150.0", because Double.parseDouble
                // in onTextChanged cannot read the formatted string. The field is then disabled at
                // half alpha so the total cannot be edited.
                etAmount.setText(NumberFormat.getCurrencyInstance(Locale.US).format(dueAmount));
                onTextChanged(String.valueOf(dueAmount));
                manageViewAlpha(etAmount, false);
                break;
        }
    }

    public void manageViewAlpha(View view, boolean flag) {
        view.setEnabled(flag);
        // Disabled views are drawn at 50% opacity and enabled views fully opaque, so the disabled
        // state is visible.
        view.setAlpha(flag ? 1 : 0.5f);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The order is:
     * type selected, cheque number for cheque, money order number for money order, then the amount
     * mode. E-transfer and insurance descriptions are never required. With "total amount" only a
     * non-empty field is needed. With "other amount" the value must be in (0, dueAmount]; for a
     * due amount of 200, 200 passes while 0 and 200.01 fail. With neither radio checked,
     * validation fails.
     */
    private boolean isValidate() {
        if (ValidationUtil.validateEmptyEditText(etPaymentType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_payment_type));
            ValidationUtil.requestFocus(this, etPaymentType);
            return false;
        } else if (EnumConstant.PaymentTypeEnum.cheque.getId() == paymentTypeEnum.getId() && ValidationUtil.validateEmptyEditText(etChequeNumber)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cheque_number));
            ValidationUtil.requestFocus(this, etChequeNumber);
            return false;
        } else if (EnumConstant.PaymentTypeEnum.money_order.getId() == paymentTypeEnum.getId() && ValidationUtil.validateEmptyEditText(etMoneyOrderNo)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_money_order_no));
            ValidationUtil.requestFocus(this, etMoneyOrderNo);
            return false;
        } else if (rbTotalAmount.isChecked()) {
            if (ValidationUtil.validateEmptyEditText(etAmount)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_amount));
                ValidationUtil.requestFocus(this, etAmount);
                return false;
            }
            return true;
        } else if (rbOtherAmount.isChecked()) {
            if (ValidationUtil.validateEmptyEditText(etAmount)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_amount));
                ValidationUtil.requestFocus(this, etAmount);
                return false;
            }
            // Same "$" and "," stripping as the click handlers, so a formatted entry such as
            // "$75.00" compares as 75.0.
            final double amount = Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", ""));
            if (amount > dueAmount || amount <= 0) {
                dataTypeUtil.showToast(this, "Please enter proper amount.");
                return false;
            }
            return true;
        } else {
            dataTypeUtil.showToast(this, "Please select any option.");
            return false;
        }
    }

    /**
     * Overloads Activity.setResult. It packs the type, amount, reference text and convenience fee
     * into a RESULT_OK intent and closes the screen. isPaymentDone is true only when called from
     * the saved-cards result.
     */
    private void setResult(double amount, boolean isPaymentDone) {
        Intent intent = new Intent();
        intent.putExtra("isPayNow", isPayNow);
        intent.putExtra("isPaymentDone", isPaymentDone);
        intent.putExtra("PaymentType", paymentTypeEnum);
        intent.putExtra("partialPaymentSelectedAmount", amount);
        intent.putExtra("cheque_number", getNumber());
        intent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Picks the reference text for the cheque_number extra. Any type other than money order,
     * e-transfer or insurance falls through to the cheque field, so for cash or card types this is
     * whatever that hidden field holds, possibly empty.
     */
    private String getNumber() {
        if (paymentTypeEnum.getId() == EnumConstant.PaymentTypeEnum.money_order.getId()) {
            return etMoneyOrderNo.getText().toString();
        } else if (paymentTypeEnum.getId() == EnumConstant.PaymentTypeEnum.e_transfer.getId()) {
            return etETransferDescription.getText().toString();
        } else if (paymentTypeEnum.getId() == EnumConstant.PaymentTypeEnum.insurance_carrier.getId()) {
            return etInsuranceDescription.getText().toString();
        } else {
            return etChequeNumber.getText().toString();
        }
    }

    /**
     * Only a RESULT_OK result counts as a completed payment. The amount is re-read from etAmount
     * rather than taken from the result.
     */
    private void managePartialPaymentResult(ActivityResult result) {
        if (result != null && result.getResultCode() == android.app.Activity.RESULT_OK) {
            setResult(Double.parseDouble(etAmount.getText().toString().replaceAll("[$,]", "")), true);
        }
    }

    @Override
    public void onTextChanged(String amount) {
        // The fee applies only when all of these hold: card_manually is selected, a positive
        // percentage was supplied, and the amount string is non-blank. In every other case the
        // else branch zeroes the fee.
        if (paymentTypeEnum != null && paymentTypeEnum == EnumConstant.PaymentTypeEnum.card_manually &&
                creditCardConvenienceFee > 0 &&
                amount != null && !amount.trim().isEmpty()) {
            // The amount and the fee each go through dataTypeUtil.getFormattedValue before use.
            // For example, 100 at 3% gives a fee of 3.0 and a total of 103.0 in the notice.
            double amountDouble = Double.parseDouble(amount);
            amountDouble = dataTypeUtil.getFormattedValue(amountDouble);
            additionalConvenienceFee = (amountDouble * creditCardConvenienceFee) / 100;
            additionalConvenienceFee = dataTypeUtil.getFormattedValue(additionalConvenienceFee);

            String txt = "Note: Additional convenience fees " + creditCardConvenienceFee + "%($" + amountDouble + " + ($" + additionalConvenienceFee + ")" + creditCardConvenienceFee + "% = $" + dataTypeUtil.getFormattedValue((amountDouble + additionalConvenienceFee)) + ") will be applicable upon paying through credit card.";
            tvNotice.setText(txt.trim());
            tvNotice.setVisibility(View.VISIBLE);
        } else {
            // Zeroing here keeps a fee computed earlier for card_manually from being sent back
            // after the type or amount changes.
            additionalConvenienceFee = 0;
            tvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher's registration when the activity is destroyed.
        activityResultLauncherForPartialPayment.unregister();
    }
}
