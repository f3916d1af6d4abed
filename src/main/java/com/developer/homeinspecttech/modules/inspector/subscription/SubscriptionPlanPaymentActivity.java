/*
 * Collects card details for a subscription payment, checks them on the device, then posts either a
 * renewal or a new purchase to the subscription API and returns to the subscription screen.
 * onCreate binds the views and copies the plan list, coupon, main pack and renew flag from the
 * launching intent into fields. The pay button runs isValid, which also splits the expiry text
 * into the month and year fields. Both request builders read those fields, so a request is only
 * built after validation has passed. On success the response is handed to the subscription screen
 * as a sticky event before that screen is started.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Intent;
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
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.PayNowEvent;
import com.developer.homeinspecttech.model.subscription.DiscountCouponCodeModel;
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.api.SubscriptionAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CreditCardTextWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SubscriptionPlanPaymentActivity extends BaseAppCompatActivity {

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

    /**
     * These coupon defaults stay in place when the intent carries no coupon. They are sent only
     * with a new purchase, never with a renewal.
     */
    private long discount_coupon_id = 0;
    private String couponCode = "";
    private String coupon_rate_type = "0";

    private DataTypeUtil dataTypeUtil;
    /**
     * Set by isValid from the expiry text and read by both request methods, so they hold the
     * values from the latest validation attempt.
     */
    private String month, year;
    private List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList;
    private SubscriptionsModel subscriptionsModel;
    private MainPackModel mainPackModel;
    /**
     * Chooses between the renewal and purchase requests in payment. It stays false unless the
     * intent supplies IsRenew.
     */
    private boolean isRenew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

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
        getDataFromIntent();
        // Turns letters into capitals as they are typed into the cardholder name.
        etCardholderName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The card number is later read with its spaces removed, both for validation and for
        // sending.
        etCardNumber.addTextChangedListener(new CreditCardTextWatcher(etCardNumber));
    }

    @SuppressWarnings("unchecked")
    private void getDataFromIntent() {
        // Each extra is read only when its key is present, so a missing key leaves that field at
        // its default or null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("AddSubscriptionPlan")) {
                addSubscriptionPlanViewModelList = (List<AddSubscriptionPlanViewModel>) bundle.get("AddSubscriptionPlan");
            }
            if (bundle.containsKey("coupon_code")) {
                DiscountCouponCodeModel discountCouponCodeModel = (DiscountCouponCodeModel) bundle.get("coupon_code");
                // Coupon values are copied only when the model is non-null and its string form is
                // non-empty.
                if (discountCouponCodeModel != null && !discountCouponCodeModel.toString().isEmpty()) {
                    discount_coupon_id = discountCouponCodeModel.data.discount_coupon_id;
                    couponCode = discountCouponCodeModel.data.coupon_code;
                    coupon_rate_type = discountCouponCodeModel.data.coupon_rate_type;
                }
            }
            if (bundle.containsKey("MainPack")) {
                mainPackModel = (MainPackModel) bundle.get("MainPack");
            }
            if(bundle.containsKey("IsRenew")){
                isRenew = bundle.getBoolean("IsRenew");
            }
        }
    }

    @OnClick(R.id.btn_pay_now)
    public void payment() {
        // Because of the short-circuit, the connectivity check runs only after every field passes,
        // so bad input shows its validation toast instead.
        if (isValid() && ConnectionDetector.getInstance().internetCheck(this, true)) {
            if(isRenew){
                doRequestForRenewPlan();
            }else {
                doRequestForMakePayment();
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing that field's toast
     * and focusing it. Returns true only when every check passes.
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
        } else {

            // Expiry date is entered as MM/YY
            List<String> monthYearList = new ArrayList<>(Arrays.asList(etExpireDate.getText().toString().split("\\s*/\\s*")));
            // The split allows spaces around the slash, so "08 / 27" gives month "08" and year
            // "27". Text with no slash yields only a month, and year becomes null so a later check
            // rejects it.
            if (!monthYearList.isEmpty()) {
                month = monthYearList.get(0);
                if (monthYearList.size() > 1) {
                    year = monthYearList.get(1);
                } else {
                    year = null;
                }
            }

            Calendar calendar = Calendar.getInstance();
            // The year is reduced to two digits to match the YY input. The month is shifted by one
            // because Calendar.MONTH counts from zero.
            int currentYear = calendar.get(Calendar.YEAR) % 100;
            int currentMonth = calendar.get(Calendar.MONTH) + 1;

            if ((month != null && Integer.parseInt(month) < 0) || Integer.parseInt(month) > 12) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (year == null) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (!year.isEmpty() && Integer.parseInt(year) == currentYear && Integer.parseInt(month) < currentMonth) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if ((year == null || Integer.parseInt(year) < currentYear) || Integer.parseInt(year) > currentYear + 10) {
                // Expiry year must lie within the next ten years
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
                ValidationUtil.requestFocus(this, etExpireDate);
                return false;
            } else if (ValidationUtil.validateEmptyEditText(etCVC_CVV)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cvc_cvv));
                ValidationUtil.requestFocus(this, etCVC_CVV);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Adds the slash after the month while typing and removes it again on delete
    @OnTextChanged(value = R.id.et_expire_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void manageExpireDate(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        int midStringInputLength = input.length();
        StringBuilder midStringOutput = new StringBuilder();
        midStringOutput.append(input);
        // Acts only at three characters. Typing "081" (before is 0) puts a slash before the last
        // digit, giving "08/1". Deleting back to "08/" (before is 1) drops the trailing slash,
        // giving "08". The setText call runs this method again at length 4 or 2, so it does not
        // repeat.
        if (midStringInputLength == 3) {
            if (before != 0) {
                midStringOutput.deleteCharAt(midStringInputLength - 1);
            } else {
                midStringOutput.insert(midStringInputLength - 1, "/");
            }
            etExpireDate.setText(midStringOutput);
            // Puts the cursor at the end of the rewritten text so typing continues after it.
            etExpireDate.setSelection(etExpireDate.getText().length());
        }
    }

    /**
     * Renewal sends the card fields and the main pack but no coupon data. The URL uses the company
     * id from the stored user details, and the user's token goes with the request.
     */
    private void doRequestForRenewPlan() {

        JSONObject jsonObject = HttpRequestHandler.getInstance().getRenewSubscriptionJson(SharedPreference.getInstance().getUserDetails(),
                etCardNumber.getText().toString().replace(" ", "").trim(), etCardholderName.getText().toString().trim(),
                month, year, etCVC_CVV.getText().toString(),
                false, 0L, mainPackModel);
        String url = getString(R.string.renew_subscription_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        new SubscriptionAPI().doRequestForRenewPlan(this, url, jsonObject, null, true, true,
                SharedPreference.getInstance().getUserDetails().token,
                new SubscriptionAPI.SubscriptionAPIResponseListener() {
                    @Override
                    public void onSucceedToPostCall(SubscriptionsModel response) {
                        if (response != null) {
                            // The response is kept in a field so startSubscriptionActivity can
                            // forward it.
                            subscriptionsModel = response;
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, subscriptionsModel.msg);
                            startSubscriptionActivity();

                        } else {
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, subscriptionsModel.msg);
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String response) {
                        // Shows the failure text passed back from the call.
                        DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, response);
                    }

                    @Override
                    public void onNoInternet(String message) {

                    }
                });
    }

    private void doRequestForMakePayment() {
        // Purchase also sends the coupon code, id and rate type and the selected plan list taken
        // from the intent.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getPurchaseSubscriptionJson(SharedPreference.getInstance().getUserDetails(),
                etCardNumber.getText().toString().replace(" ", "").trim(), etCardholderName.getText().toString().trim(),
                month, year, etCVC_CVV.getText().toString().trim(),
                false, 0L, couponCode, discount_coupon_id,
                coupon_rate_type, addSubscriptionPlanViewModelList);
        String url = getString(R.string.purchase_subscription_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        new SubscriptionAPI().doRequestForMakePayment(this, url, jsonObject, null, true, true,
                SharedPreference.getInstance().getUserDetails().token,
                new SubscriptionAPI.SubscriptionAPIResponseListener() {
                    @Override
                    public void onSucceedToPostCall(SubscriptionsModel response) {
                        if (response != null) {
                            subscriptionsModel = response;
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, subscriptionsModel.msg);
                            startSubscriptionActivity();

                        } else {
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, subscriptionsModel.msg);
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String response) {
                        DataTypeUtil.getInstance().showToast(SubscriptionPlanPaymentActivity.this, response);
                    }

                    @Override
                    public void onNoInternet(String message) {

                    }
                });
    }

    /**
     * Posts the response as a sticky event before starting the screen, so the subscription screen
     * still receives it when it registers after the post. CLEAR_TOP removes the activities above
     * an existing SubscriptionActivity in the task, including this one.
     */
    private void startSubscriptionActivity() {
        Intent subscriptionActivityIntent = new Intent(this, SubscriptionActivity.class);
        EventBus.getDefault().postSticky(new PayNowEvent(subscriptionsModel));
        subscriptionActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(subscriptionActivityIntent);
    }

}
