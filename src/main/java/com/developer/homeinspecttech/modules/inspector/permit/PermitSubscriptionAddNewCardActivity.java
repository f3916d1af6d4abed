/*
 * Collects a new card for the subscription plan passed in under the "selected_plan" extra, checks
 * the input, and sends a purchase request with the card details. onCreate binds the views, then
 * init sets up the toolbar, loads the stored login details, shows the plan price and attaches
 * input formatting. The pay button runs isValid, which also splits the expiry text into the month
 * and year fields. doRequestForBuildZoomSubscriptionPurchase then sends those fields, so isValid
 * must run first. A successful response hands control back through
 * dataTypeUtil.setIntentForResult.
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
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CreditCardTextWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermitSubscriptionAddNewCardActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_payable_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.tv_payment_amount)
    AppCompatTextView tvPaymentAmount;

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

    /**
     * Set only when the intent carries "selected_plan"; its price is shown on screen and its
     * subscription_id and price go into the purchase request.
     */
    private PermitSubscriptionPlanModel selectedPlan;        // for receive permit subscription plan data from previous activity
    /**
     * Read from shared preferences in init; supplies the user id, role, company id and token used
     * by the purchase request.
     */
    UserLoginDetail userLoginDetail;
    DataTypeUtil dataTypeUtil;
    // Use as Credit Card details
    private String month, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Binding must happen before init, because init and getDataFromIntent write to the bound
        // views; it also wires payment and manageExpireDate to their views.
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

        // Makes the save-card option and the amount row visible; the checkbox state is sent as
        // is_save_card.
        cbSaveCard.setVisibility(View.VISIBLE);
        llPaymentAmount.setVisibility(View.VISIBLE);

        // Runs after binding because it writes the plan price into tvPaymentAmount.
        getDataFromIntent();

        // The AllCaps filter upper-cases the cardholder name as it is typed, so it is sent
        // upper-cased.
        etCardholderName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Spaces in the card number are removed before the length check and before sending, so
        // "4111 1111 1111 1111" counts as 16 digits.
        etCardNumber.addTextChangedListener(new CreditCardTextWatcher(etCardNumber));
    }

    private void getDataFromIntent() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("selected_plan")) {
                selectedPlan = (PermitSubscriptionPlanModel) extras.get("selected_plan");
                // The price is shown with a "$" prefix, so a price of 49 is shown as "$49".
                tvPaymentAmount.setText("$" + selectedPlan.price);
            }
        }
    }

    @OnClick(R.id.btn_pay_now)
    public void payment() {

        if (isValid()) {
            doRequestForBuildZoomSubscriptionPurchase();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, which shows a toast,
     * focuses that field and returns false. As a side effect it sets month and year, which the
     * purchase request reads afterwards.
     */
    public boolean isValid() {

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
        }

        //getting expire month & year
        List<String> monthYearList = new ArrayList<>(Arrays.asList(etExpireDate.getText().toString().split("\\s*/\\s*")));
        // The expiry is split on "/" with any surrounding whitespace, so "08 / 27" gives month
        // "08" and year "27". Text with no slash, such as "0827", yields one element and leaves
        // year null.
        if (!monthYearList.isEmpty()) {
            month = monthYearList.get(0);
            if (monthYearList.size() > 1)
                year = monthYearList.get(1);
            else
                year = null;
        }

        Calendar now = Calendar.getInstance();
        // Only the last two digits of the year are kept, to match the two-digit year typed in the
        // expiry field; Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int currentYear = (now.get(Calendar.YEAR) % 100);
        int currentMonth = now.get(Calendar.MONTH) + 1;

        // Rejects a month above 12 or below 0.
        if (((month != null && Integer.parseInt(month) < 0) ||
                Integer.parseInt(month) > 12)) {

            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
            ValidationUtil.requestFocus(this, etExpireDate);
            return false;

        } else if (year == null) {

            // Reached when the expiry text had no separator, such as "08", so there is no year
            // part.
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
            ValidationUtil.requestFocus(this, etExpireDate);
            return false;

        } else if ((!year.isEmpty() && Integer.parseInt(year) == currentYear) &&
                Integer.parseInt(month) < currentMonth) {

            // Rejects a month already past in the current year: with currentYear 30 and
            // currentMonth 3, "02/30" is rejected and "03/30" passes.
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
            ValidationUtil.requestFocus(this, etExpireDate);
            return false;

        } else if (((year != null) && (Integer.parseInt(year) < currentYear)) ||
                (Integer.parseInt(year) > (currentYear + 10))) {

            // The year must lie between the current two-digit year and ten years after it: with
            // currentYear 30, "40" passes and "41" is rejected.
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
            ValidationUtil.requestFocus(this, etExpireDate);
            return false;

        } else if (ValidationUtil.validateEmptyEditText(etCVC_CVV)) {

            // The CVC/CVV is checked only for being empty; its length is not checked here.
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cvc_cvv));
            ValidationUtil.requestFocus(this, etCVC_CVV);
            return false;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called on every text change in the expiry field. It acts only when the text is 3 characters
     * long. When typing "082", before is 0, so "/" is inserted before the last character, giving
     * "08/2". When deleting from "08/2" leaves "08/", the trailing slash is removed, giving "08".
     * The setText call triggers this method again, but the new length is 4 or 2, so it does not
     * repeat. The cursor is then moved to the end.
     */
    @OnTextChanged(value = R.id.et_expire_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void manageExpireDate(CharSequence s, int start, int before, int count) {

        StringBuilder builder;
        String text = s.toString();
        int len = text.length();

        builder = new StringBuilder();
        builder.append(text);

        if (len == 3) {

            if (before != 0) {
                builder.deleteCharAt(builder.length() - 1);

            } else {
                // put the separator between month and year
                builder.insert(builder.length() - 1, "/");
            }

            etExpireDate.setText(builder);
            //move cursor to end
            etExpireDate.setSelection(etExpireDate.getText().length());
        }
    }

    /**
     * Request for build zoom subscription purchase
     */
    private void doRequestForBuildZoomSubscriptionPurchase() {
        // companyId stays 0 unless the user's role is Inspector, CompanyAdmin or Owner, in which
        // case the user's company id is sent.
        long companyId = 0;
        if ((userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId())
                || (userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId())
                || (userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {

            companyId = userLoginDetail.data.company.company_id;
        }

        String mURL = getString(R.string.build_zoom_subscription_purchase_url);
        // Sends the card fields as follows: the trimmed name, the number with spaces removed, the
        // month and year parsed in isValid, and the CVC as typed. The false, 0 pair means no saved
        // card is used, so the saved card id is 0.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getPermitSubscriptionPaymentJson(
                userLoginDetail.data.user.user_id, companyId,
                /* card detail */
                etCardholderName.getText().toString().trim(),
                etCardNumber.getText().toString().replace(" ", "").trim(),
                month, year, etCVC_CVV.getText().toString(),
                false, 0,
                cbSaveCard.isChecked(),       // is_save_card
                selectedPlan.subscription_id /*Permit Subscription id*/,
                selectedPlan.price /*Permit Subscription price*/);

        new PutRequestWithHeader(PermitSubscriptionAddNewCardActivity.this, userLoginDetail.token,
                jsonObject, mURL, null, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The "msg" text from the response is always shown. The screen returns its result
                // only when "res" passes isResponseSuccess. A JSON parse error is only printed, so
                // the screen stays open.
                if (response != null) {

                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        dataTypeUtil.showToast(PermitSubscriptionAddNewCardActivity.this, String.valueOf(jsonObject1.get("msg")));

                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject1.get("res")))) {
                            dataTypeUtil.setIntentForResult(PermitSubscriptionAddNewCardActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMsg) {
                // Shows the error message the request handler passes in on failure.
                dataTypeUtil.showToast(PermitSubscriptionAddNewCardActivity.this, errorMsg);

            }

            @Override
            public void onNoInternet(String errorMsg) {

            }
        }).execute();
    }

}
