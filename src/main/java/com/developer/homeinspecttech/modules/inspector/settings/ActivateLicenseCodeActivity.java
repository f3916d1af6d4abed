/*
 * Lets the user activate a device license for their company, either by typing a code or by asking
 * the server to attach one automatically, and then shows the active code with its expiry. On
 * creation it loads the stored login details, posts a subscription-info request, and installs a
 * watcher that inserts hyphens as the code is typed. A successful reply from either request puts
 * the license code into the edit field and calls manageLayout, which hides the entry layout and
 * copies that field into the read-only view. The edit field therefore also holds the code that
 * gets displayed. The "UserAuthenticationStatus" preference, written when an activation reply
 * reports failure, decides how back navigation leaves the screen.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.UpdateDeviceTokenAPI;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateLicenseCodeActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_add_license_code)
    LinearLayout llAddLicenseCode;

    @BindView(R.id.ll_view_license_code)
    LinearLayout llViewLicenseCode;

    @BindView(R.id.et_license_code)
    AppCompatEditText etLicenseCode;

    @BindView(R.id.tv_license_code)
    AppCompatTextView tvLicenseCode;

    @BindView(R.id.tv_valid_until_date)
    AppCompatTextView tvValidUntilDate;

    /**
     * Singleton used for toasts, keyboard hiding and the back-navigation result.
     */
    private DataTypeUtil dataTypeUtil;
    /**
     * Read once in init. Both requests take the company id or token from it, so it must be loaded
     * before either request is posted.
     */
    private UserLoginDetail userLoginDetail;

    /**
     * Views are bound before init runs, because init immediately uses the toolbar and the edit
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_license_code);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_activate_license_code));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // Checks whether the device already has a license. On success the screen switches to the
        // view layout without any user input.
        doRequestForGetDeviceSubscriptionInfo();
        setLicenseCodeTextWatcher();
    }

    /**
     * Keeps the field in a grouped form. After every hyphen is removed, a hyphen is inserted at
     * index 8, 13, 18 and 23 of the growing string, each only if the string is longer than that
     * index. This gives groups of 8, 4, 4 and 4 characters followed by the rest. Example: typing
     * "ABCDEFGHIJ" (10 characters) passes index 8 only and becomes "ABCDEFGH-IJ", and 13 raw
     * characters become "ABCDEFGH-IJKL-M".
     */
    private void setLicenseCodeTextWatcher() {
        etLicenseCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is detached while it rewrites the field, since clear() and append()
                // would otherwise call onTextChanged again from inside itself. It is reattached at
                // the end even when no rewrite happens.
                etLicenseCode.removeTextChangedListener(this);
                String enteredText = s.toString().replaceAll("-", ""); // remove hyphen

                // Each index already counts the hyphens inserted before it: 13 is 8 characters,
                // one hyphen and 4 characters.
                int[] arr = new int[] { 8, 13, 18, 23};
                // With 8 or fewer raw characters the field is left as typed. So a hyphen left
                // behind after deleting back to 8 characters, as in "ABCDEFGH-", stays in the
                // text.
                if (enteredText.length() > 8) {
                    for (int i = 0; i < 4; i++) {
                        if (enteredText.length() > arr[i]) {
                            enteredText = new StringBuilder(enteredText).insert(arr[i], "-").toString();
                        }
                    }

                    // Clearing and appending replaces the whole text. The cursor is then put at
                    // the end so typing continues after the last inserted character.
                    etLicenseCode.getText().clear();
                    etLicenseCode.append(enteredText);
                    etLicenseCode.setSelection(enteredText.length());
                }
                etLicenseCode.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Only checks that the field is not empty. A true result from validateEmptyEditText shows the
     * enter-code toast, moves focus to the field and stops the activation.
     */
    public boolean isValid(){

        if (ValidationUtil.validateEmptyEditText(etLicenseCode)) {
            dataTypeUtil.showToast(ActivateLicenseCodeActivity.this, getString(R.string.err_msg_enter_license_code));
            ValidationUtil.requestFocus(ActivateLicenseCodeActivity.this, etLicenseCode);
            return false;
        }
        return true;
    }

    /**
     * Manual activation sends the typed code only after isValid passes.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_activate)
    public void activate() {
        if (isValid()) {
            doRequestForSubscribeDevice(false);
        }
    }

    /**
     * Automatic activation skips isValid, so the field text is sent as it is, possibly empty, with
     * the flag set to true.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_activate_license_code_automatically)
    public void autoActivate() {
        doRequestForSubscribeDevice(true);
    }

    /**
     * Builds the body from the login details, the trimmed field text and the flag. It picks one of
     * two URL templates, each filled with the company id. On a reply whose "res" counts as
     * success, it shows "Valid Until " plus "valid_uptodate", writes "license_code" into the
     * field, where the watcher regroups it, and switches layouts. Otherwise it stores the
     * subscription-expired status. The "msg" toast appears in both cases.
     */
    private void doRequestForSubscribeDevice(boolean isAutoSubscribe) {

        JSONObject params = HttpRequestHandler.getInstance().getSubscribeDeviceJson(
                userLoginDetail, etLicenseCode.getText().toString().trim(), isAutoSubscribe);

        String requestUrl = isAutoSubscribe
                ? getString(R.string.attach_available_license_code_automatically_url, userLoginDetail.data.company.company_id)
                : getString(R.string.subscribe_device_url, userLoginDetail.data.company.company_id);

        new PostRequest(this, params, requestUrl, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String response) {
                try {

                    // Called before the reply is parsed, so the device-token post runs after every
                    // successful call, even when the reply reports failure or cannot be parsed.
                    doRequestForGetActiveSubscription();

                    JSONObject jsonResponse = new JSONObject(response);
                    // JSONObject.get throws JSONException when a key is absent. The catch below
                    // then skips the remaining steps, including the "msg" toast.
                    boolean isSucceed = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonResponse.get("res")));

                    if (isSucceed) {
                        String validTillDate = "Valid Until " + jsonResponse.get("valid_uptodate");
                        String licenseCode = String.valueOf(jsonResponse.get("license_code"));

                        tvValidUntilDate.setText(validTillDate);
                        // Must happen before manageLayout, which copies the field text into
                        // tvLicenseCode.
                        etLicenseCode.setText(licenseCode);
                        manageLayout();
                        dataTypeUtil.hideKeyboard(ActivateLicenseCodeActivity.this);

                    } else {
                        // Records the expired status that onBackPressed compares against. While it
                        // is stored, back uses the default handling.
                        SharedPreference.getInstance().setIntInPref("UserAuthenticationStatus", EnumConstant.UserAuthenticationStatusEnum.UserSubscriptionExpired.getId());
                    }
                    dataTypeUtil.showToast(ActivateLicenseCodeActivity.this, String.valueOf(jsonResponse.get("msg")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message) {
                // Failed calls only show the message. The layout and the stored status are left
                // unchanged.
                dataTypeUtil.showToast(ActivateLicenseCodeActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) { /*Nothing to do*/ }

        }).execute();

    }

    /**
     * Posts the "FCM_Token" preference through UpdateDeviceTokenAPI. Both success handlers call it
     * before reading their replies.
     */
    private void doRequestForGetActiveSubscription() {
        UpdateDeviceTokenAPI updateDeviceTokenAPI = new UpdateDeviceTokenAPI();
        updateDeviceTokenAPI.doRequestForUpdateDeviceToken(this, SharedPreference.getInstance().getStringFromPref("FCM_Token"));
    }


    /**
     * Hides the keyboard, swaps the entry layout for the view layout and copies the field into
     * tvLicenseCode. Callers must set the field text first, because the copy reads it.
     */
    public void manageLayout() {
        DataTypeUtil.getInstance().hideKeyboard(this);
        llAddLicenseCode.setVisibility(View.GONE);
        llViewLicenseCode.setVisibility(View.VISIBLE);
        setActivateLicenseCodeDetails();
    }

    /**
     * The copy is trimmed and keeps the hyphens the watcher inserted.
     */
    public void setActivateLicenseCodeDetails() {
        tvLicenseCode.setText(etLicenseCode.getText().toString().trim());
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it follows the same status check as the
     * back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the stored status equals UserAuthorized, leaving goes through setIntentForResult
     * instead of the default back handling. Any other value, including the expired status written
     * on a failed activation, uses the default.
     */
    @Override
    public void onBackPressed() {
        if (SharedPreference.getInstance().getIntInPref("UserAuthenticationStatus") == EnumConstant.UserAuthenticationStatusEnum.UserAuthorized.getId())
            dataTypeUtil.setIntentForResult(ActivateLicenseCodeActivity.this);
        else
            super.onBackPressed();
    }

    /**
     * PostCall get device subscription info
     */
    private void doRequestForGetDeviceSubscriptionInfo() {
        // Unlike the activation request, this one sends the login token through
        // PostRequestWithHeader.
        JSONObject params = HttpRequestHandler.getInstance().getDeviceSubscriptionInfoJson(userLoginDetail);

        String url = getString(R.string.get_device_subscription_info_url);

        new PostRequestWithHeader(this, userLoginDetail.token, params, url, null, true, true, new ResponseListener() {

            // On a successful "res" it fills the same views as an activation and switches layouts,
            // but shows no toast. On failure it only shows "msg" and leaves the stored status
            // alone.
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    doRequestForGetActiveSubscription();
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean isSucceed = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonResponse.get("res")));

                    if (isSucceed) {
                        String validTillDate = "Valid Until " + jsonResponse.get("valid_uptodate");
                        String licenseCode = String.valueOf(jsonResponse.get("license_code"));

                        tvValidUntilDate.setText(validTillDate);
                        etLicenseCode.setText(licenseCode);
                        manageLayout();

                    } else {
                        dataTypeUtil.showToast(ActivateLicenseCodeActivity.this, String.valueOf(jsonResponse.get("msg")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message) {
                dataTypeUtil.showToast(ActivateLicenseCodeActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) { /*Nothing to do*/ }

        }).execute();
    }
}
