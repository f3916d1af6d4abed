/*
 * Collects card details to pay for a permit check, checks them on the device and posts a payment
 * request. onCreate binds the views and calls init. init reads the intent extras, shows the permit
 * check price and attaches the input formatters. Tapping pay runs isValid, which also fills the
 * shared month and year fields from the expiry text. Only after that does
 * doRequestForBuildFaxPayment send those fields with the card data. On a successful response, any
 * returned template data goes to insertDataInDb, which saves it for roles other than agent and
 * client and then sets the activity result.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CreditCardTextWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Payment activity screen of add new card for the BuildFax .
 */

public class BuildZoomReportAddCardActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_cardholder_name)
    AppCompatEditText etCardholderName;
    @BindView(R.id.et_card_number)
    AppCompatEditText etCardNumber;
    @BindView(R.id.et_expire_date)
    AppCompatEditText etExpireDate;
    @BindView(R.id.et_cvc_cvv)
    AppCompatEditText etCVC_CVV;
    @BindView(R.id.cb_save_card)
    AppCompatCheckBox cbSaveCard;
    @BindView(R.id.ll_payable_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.tv_payment_amount)
    AppCompatTextView tvPaymentAmount;
    /**
     * Filled by isValid from the expiry text and read by the payment request, so isValid must run
     * before doRequestForBuildFaxPayment.
     */
    private String month, year;
    UserLoginDetail userLoginDetail;
    /**
     * Stays 0 when the intent has no InspectionId extra; it is passed to both the payment JSON and
     * the template insert.
     */
    private long inspectionId;
    DataTypeUtil dataTypeUtil;
    private boolean isFormAgentClientWithoutInspection = false;
    private String address;
    /**
     * Source of the permit check price. Set only from the permitDetails extra, so it may stay
     * null.
     */
    PermitDetailsModel.Data permitDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Wires the annotated view fields, the pay-button click and the expiry text handler before
        // init uses any of them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_payment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        cbSaveCard.setVisibility(View.VISIBLE);
        llPaymentAmount.setVisibility(View.VISIBLE);
        // Extras must be read before setUpData, which needs permitDetails to show the price.
        getDataFromIntent();
        // Turns typed letters into capitals as the cardholder name is entered.
        etCardholderName.setFilters(
                new InputFilter[]{new InputFilter.AllCaps()});

        // Validation and the request both strip spaces from this field before using its digits.
        etCardNumber.addTextChangedListener(new CreditCardTextWatcher(etCardNumber));
        setUpData();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each key is checked first, so a missing extra leaves the field at its default (0,
            // false or null).
            if (extras.containsKey("InspectionId")) {
                inspectionId = extras.getLong("InspectionId");
            }
            if (extras.containsKey("IsFromAgentClientWithoutInspection")) {
                isFormAgentClientWithoutInspection = extras.getBoolean("IsFromAgentClientWithoutInspection");

            }
           if (extras.containsKey("address")) {
                address = extras.getString("address");

            }
            if (extras.containsKey("permitDetails")) {
                // Read through the generic get and cast, so this extra must hold a
                // PermitDetailsModel.Data instance.
                permitDetails = (PermitDetailsModel.Data) extras.get("permitDetails");
            }
        }
    }

    //This method shows the payable amount for the permit check.
    private void setUpData() {
        llPaymentAmount.setVisibility(View.VISIBLE);
        // Without permit details or a user configuration, the amount text keeps its layout value.
        if (permitDetails != null && permitDetails.user_configuration != null) {
            tvPaymentAmount.setText(dataTypeUtil.getFormattedPrice(this, permitDetails.user_configuration.permit_check_price));
        }
    }

    //This method perform making payment for the amount.
    @OnClick(R.id.btn_pay_now)
    public void payment() {
        if (isValid()) {
            doRequestForBuildFaxPayment();
        }
    }

    //This method validates the different type of fields if matches the requirement.
    public boolean isValid() {
        // Checks run in field order and stop at the first failure. Each failure shows a toast and
        // moves focus to that field.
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
            // Splits on a slash with optional spaces around it, so "07 / 27" gives month "07" and
            // year "27". Text with no slash gives one item, and year becomes null.
            List<String> itemList = new ArrayList<String>(Arrays.asList(etExpireDate.getText().toString().split("\\s*/\\s*")));
            if (!itemList.isEmpty()) {
                month = itemList.get(0);
                if (itemList.size() > 1) {
                    year = itemList.get(1);
                } else {
                    year = null;
                }
            }

            Calendar now = Calendar.getInstance();
            // The year is compared as two digits, so a year ending in 25 gives 25. Calendar months
            // start at zero, hence the +1 on the next line.
            int present_year = now.get(Calendar.YEAR) % 100;
            int present_month = now.get(Calendar.MONTH) + 1;

            // The month must be 1 to 12, so "00" and "13" are rejected.
            if (month == null || month.isEmpty() || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (year == null || year.isEmpty()) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (!year.isEmpty() && Integer.parseInt(year) == present_year && Integer.parseInt(month) < present_month) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (year != null && Integer.parseInt(year) < present_year || Integer.parseInt(year) > (present_year + 10)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (ValidationUtil.validateEmptyEditText(etCVC_CVV)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cvc_cvv));
                ValidationUtil.requestFocus(this, etCVC_CVV);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds or removes the slash when the text reaches three characters. Typing "072" inserts '/'
     * before the last character, giving "07/2". Deleting from "07/2" down to "07/" removes the
     * trailing slash, leaving "07". setText calls this handler again, but the new length is 4 or
     * 2, so it does not loop.
     */
    @OnTextChanged(value = R.id.et_expire_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void manageExpireDate(CharSequence s, int start, int before, int count) {
        String working = s.toString();
        int length = working.length();
        StringBuilder builder = new StringBuilder();
        builder.append(working);
        if (length == 3) {
            if (before != 0) {
                builder.deleteCharAt(length - 1);
            } else {
                builder.insert(length - 1, '/');
            }
            etExpireDate.setText(builder);
            // setText moves the cursor, so it is put back at the end for further typing.
            etExpireDate.setSelection(etExpireDate.getText().length());
        }
    }

    //Sends the card payment request for the permit report.
    private void doRequestForBuildFaxPayment() {
        // The endpoint is the formatted string resource filled with the user's company id.
        String transactionEndPoint = getString(R.string.buildFax_transaction, userLoginDetail.data.company.company_id);
        // The body holds the trimmed name, the card number without spaces, the month and year set
        // by isValid, the save-card choice and the permit check price.
        JSONObject reportPaymentJson = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionId, userLoginDetail, etCardholderName.getText().toString().trim(), etCardNumber.getText().toString().replace(" ", "").trim(), month, year, etCVC_CVV.getText().toString(), false, 1L, cbSaveCard.isChecked(), isFormAgentClientWithoutInspection, address, 0,permitDetails.user_configuration.permit_check_price);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token, reportPaymentJson, transactionEndPoint, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Templates are stored only when "res" counts as success and
                        // "template_data" is present. A missing "res" or "msg" key throws
                        // JSONException, which is caught and printed, so no toast appears.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            if (jsonObject.opt("template_data") != null) {
                                // The TypeToken keeps the generic list type so Gson builds
                                // InspectionTemplatesModel items.
                                List<InspectionTemplatesModel> inspectionTemplatesModelList = new Gson().fromJson(String.valueOf(jsonObject.get("template_data")), new TypeToken<List<InspectionTemplatesModel>>() {
                                }.getType());
                                insertDataInDb(inspectionTemplatesModelList);
                            }
                        }
                        dataTypeUtil.showToast(BuildZoomReportAddCardActivity.this, String.valueOf(jsonObject.get("msg")));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String responseMessage) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        postRequestWithHeader.execute();

    }

    //This method is used to insert data in the database.
    private void insertDataInDb(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        // Templates are saved only for roles other than Client and Agent, and only when the list
        // is non-empty. setIntentForResult runs in every case.
        if (userLoginDetail.data.role.role_id != EnumConstant.userRole.Client.getId() && userLoginDetail.data.role.role_id != EnumConstant.userRole.Agent.getId()) {
            if (inspectionTemplatesModelList != null && !inspectionTemplatesModelList.isEmpty()) {
                DatabaseManager.getInstance(this).insertInspectionTemplates(inspectionTemplatesModelList, inspectionId, false, false);
            }
        }
        dataTypeUtil.setIntentForResult(this);
    }
}
