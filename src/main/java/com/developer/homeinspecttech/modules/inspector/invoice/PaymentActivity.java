/*
 * Collects card details for paying an inspection invoice, checks them on the device, posts them to
 * the server and then stores the paid invoice locally. onCreate binds the views and runs init.
 * init reads the inspection, invoice, amount, payment type and convenience fee from the launching
 * intent and sets up input formatting. Tapping pay runs isValid, which also splits the expiry into
 * the month and year fields. Only then does doRequestForMakePayment run; it reads those fields, so
 * the two must run in that order. A successful reply is parsed into an InspectionInvoiceModel and
 * stored by AddInvoiceDetailTask, and only after that store succeeds is the result handed back
 * through DataTypeUtil.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddInvoiceDetailTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CreditCardTextWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PaymentActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both ids stay null when the intent lacks the InspectionId extra, and they are passed to the
     * payment JSON as they are.
     */
    private Long inspectionId,inspectionInvoiceId;
    private DataTypeUtil dataTypeUtil;

    private UserLoginDetail loginDetail;
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;

    @BindView(R.id.et_cardholder_name)
    AppCompatEditText etCardholderName;
    @BindView(R.id.et_card_number)
    AppCompatEditText etCardNumber;
    @BindView(R.id.et_expire_date)
    AppCompatEditText etExpireDate;
    @BindView(R.id.et_cvc_cvv)
    AppCompatEditText etCVC_CVV;
    /**
     * isValid sets these from the expiry text and doRequestForMakePayment reads them later; as
     * fields they keep the last parsed values between attempts.
     */
    private String year;
    private String month;
    /**
     * additionalConvenienceFee starts at 0.0 and changes only when the intent carries
     * AdditionalConvenienceFee; amount comes from the partialPaymentSelectedAmount extra.
     */
    private double amount,additionalConvenienceFee = 0.0;

    /**
     * this method is the entry point of activity
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        ButterKnife.bind(this);

        init();
    }

    /**
     * this method is used to perform init operation
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_payment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();

        // loginDetail is read once here and later passed into the payment JSON.
        loginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();

        // The AllCaps filter upper-cases the cardholder name as it is typed, so the trimmed name
        // sent later is already upper case.
        etCardholderName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // CreditCardTextWatcher reformats the number while typing; any spaces in the text are
        // stripped again, both in the length check and before sending.
        etCardNumber.addTextChangedListener(new CreditCardTextWatcher(etCardNumber));
    }

    /**
     * this method is used to get data from intent
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Every extra is read only when InspectionId is present; otherwise the ids and payment
            // type stay null and the amount stays zero.
            if (bundle.containsKey("InspectionId")) {
                inspectionId = bundle.getLong("InspectionId");
                amount = bundle.getDouble("partialPaymentSelectedAmount");
                inspectionInvoiceId = bundle.getLong("inspection_invoice_id");
                paymentTypeEnum = (EnumConstant.PaymentTypeEnum) bundle.getSerializable("PaymentType");
                if (bundle.containsKey("AdditionalConvenienceFee")) {
                    additionalConvenienceFee = bundle.getDouble("AdditionalConvenienceFee", 0.0);
                }
            }
        }
    }

    /**
     * this method is used to perform onClick operation
     */
    @OnClick(R.id.btn_pay_now)
    public void payment() {
        if (isValid()) {
            doRequestForMakePayment();
        }
    }

    /**
     * this method is used to perform input validation before submit the data
     *
     * @return true or false
     */
    public boolean isValid() {

        // The checks run in a fixed order and stop at the first failure, which shows one toast and
        // moves focus to that field, so the user corrects one field at a time.
        if (ValidationUtil.validateEmptyEditText(etCardholderName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cardholder_name));
            ValidationUtil.requestFocus(this, etCardholderName);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etCardNumber)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_card_number));
            ValidationUtil.requestFocus(this, etCardNumber);
            return false;
        } else if (etCardNumber.getText().toString().replace(" ", "").length() < 15) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_card_number));
            ValidationUtil.requestFocus(this, etCardNumber);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etExpireDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_expire_date));
            ValidationUtil.requestFocus(this, etExpireDate);
            return false;
        } else {
            // The separator may have spaces around it, so "12 / 30" and "12/30" both split into 12
            // and 30. Text made only of a slash splits into an empty list, which would leave month
            // from an earlier attempt; this is why isEmpty is tested below.
            List<String> expireDates = new ArrayList<>(Arrays.asList(etExpireDate.getText().toString().split("\\s*/\\s*")));
            if (!expireDates.isEmpty()) {
                month = expireDates.get(0);
                if (expireDates.size() > 1) {
                    year = expireDates.get(1);
                } else {
                    // A missing year part is reset to null so that a year from an earlier attempt
                    // is not reused.
                    year = null;
                }
            }

            Calendar now = Calendar.getInstance();
            // These are two-digit year and one-based month values, matching how the expiry is
            // typed; for example, a Calendar.MONTH of 0 gives cmonth 1.
            int cyear = now.get(Calendar.YEAR) % 100;
            int cmonth = now.get(Calendar.MONTH) + 1;

            // isEmpty is tested first so the parse calls never see an absent or stale month.
            // isNumber then short-circuits ahead of each parseInt, which would otherwise throw.
            if (expireDates.isEmpty() || !isNumber(month) || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {

                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else {

                if (year == null) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                    ValidationUtil.requestFocus(this, etExpireDate);
                    return false;
                } else if (!isNumber(year) || (Integer.parseInt(year) == cyear && Integer.parseInt(month) < cmonth)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                    ValidationUtil.requestFocus(this, etExpireDate);
                    return false;
                } else if (year == null || Integer.parseInt(year) < cyear || Integer.parseInt(year) > cyear + 10) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                    ValidationUtil.requestFocus(this, etExpireDate);
                    return false;
                } else {
                    // This check is reached only after the expiry passes, and it tests only that
                    // the CVC/CVV field is not empty.
                    if (ValidationUtil.validateEmptyEditText(etCVC_CVV)) {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cvc_cvv));
                        ValidationUtil.requestFocus(this, etCVC_CVV);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reports whether value parses as an int. Integer.parseInt throws NumberFormatException for
     * null as well, so a null month or year returns false.
     */
    private static boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * this method is used to perform operation on click of Action/OverFlow menu
     *
     * @param item MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar up arrow is handled here; it acts like the back button, and all other
        // items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * this method is used for text change listener used for manage expire date while type in edit text
     *
     * @param sequence  CharSequence
     * @param start     int
     * @param before    int
     * @param lengthAfter int
     */
    @OnTextChanged(value = R.id.et_expire_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void manageExpireDate(CharSequence sequence, int start, int before, int lengthAfter) {
        String inputStr = sequence.toString();
        int lengthText = inputStr.length();
        StringBuilder sb = new StringBuilder();
        sb.append(inputStr);
        // Acts only when the text is exactly three characters long. Typing "123" arrives with
        // before 0, so a slash is inserted before the last digit to give "12/3". Deleting from
        // "12/3" leaves "12/" with before 1, so the slash is removed too, giving "12". setText
        // fires this listener again, but the new lengths of 4 or 2 skip this branch, so it does
        // not loop.
        if (lengthText == 3) {
            if (before != 0) {
                sb.deleteCharAt(lengthText -1);
            } else {
                sb.insert(lengthText - 1, "/");
            }
            etExpireDate.setText(sb);
            // After setText replaces the content, the cursor is moved to the end so typing
            // continues after the last character.
            etExpireDate.setSelection(etExpireDate.getText().length());
        }
    }

    /**
     * prepare the json Request Body and call post request
     */
    private void doRequestForMakePayment() {

        // The card number is sent with all spaces removed, the name trimmed, and month and year
        // exactly as isValid split them; the CVC/CVV text is sent as typed. The empty strings and
        // zeros are passed as given for the remaining arguments.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getMakePaymentJson(inspectionId,
                inspectionInvoiceId,
                amount,
                loginDetail,
                etCardholderName.getText().toString().trim(),
                etCardNumber.getText().toString().replace(" ", "").trim(),
                month,
                year,
                etCVC_CVV.getText().toString(),
                paymentTypeEnum,
                "",
                "",
                "",
                0L,
                0,
                additionalConvenienceFee);

        String strPayment = getString(R.string.partial_payment);

        // The token is read again from SharedPreference here rather than taken from loginDetail.
        // The reply is handled only when it is non-null.
        new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, strPayment, null, true, true, new
                ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {

                        if (response != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                    // Only when res reports success is data.paidfeesdata parsed
                                    // with Gson and stored. The msg text is shown in both cases. A
                                    // missing key or malformed JSON throws before the toast; the
                                    // exception is printed and swallowed, so no message appears.
                                    InspectionInvoiceModel inspectionInvoiceModel = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONObject("paidfeesdata").toString(), InspectionInvoiceModel.class);
                                    storeDataInDatabase(PaymentActivity.this, inspectionInvoiceModel, inspectionId);
                                }
                                dataTypeUtil.showToast(PaymentActivity.this, String.valueOf(jsonObject.get("msg")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String msg) {
                        // Shows msg as a toast; statusCode is not used.
                        DataTypeUtil.getInstance().showToast(PaymentActivity.this, msg);
                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }
                }).execute();
    }

    /**
     * stores the paid invoice details in the local database
     *
     * @param context                Context
     * @param inspectionInvoiceModel InspectionInvoiceModel
     * @param inspectionId           Long
     */
    private void storeDataInDatabase(Context context, InspectionInvoiceModel inspectionInvoiceModel, Long inspectionId) {
        // The invoice is stored first, and setIntentForResult runs only from the task's onSuccess
        // callback.
        AddInvoiceDetailTask addInvoiceDetailTask = new AddInvoiceDetailTask(context, inspectionInvoiceModel, inspectionId, new AddInvoiceDetailTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(PaymentActivity.this);
            }

            @Override
            public void onFailed() {

            }
        });
        addInvoiceDetailTask.execute();
    }
}
