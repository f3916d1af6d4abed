/*
 * Keeps the user on an expired-license screen until the license or subscription is restored or the
 * user logs out. The "res" extra picks the message and who sees the license-code button. The
 * stored login details supply the role checks and the company contact rows. Back presses do
 * nothing. A license code result of RESULT_OK finishes the screen directly. A successful
 * subscription result, or the toolbar refresh, instead asks the server for the active
 * subscription, and only that request's success updates the device token and finishes. Logout asks
 * for confirmation first.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ActiveSubscriptionAPI;
import com.developer.homeinspecttech.networkcall.api.LogoutAPI;
import com.developer.homeinspecttech.networkcall.api.UpdateDeviceTokenAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseExpirationActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.tv_phone_no)
    AppCompatTextView tvPhoneNo;
    @BindView(R.id.tv_note)
    AppCompatTextView tvNote;
    @BindView(R.id.btn_license_code)
    AppCompatButton btnLicenseCode;
    @BindView(R.id.btn_renew_subscription)
    AppCompatButton btnRenewSubscription;
    //Class object
    private DataTypeUtil dataTypeUtil;
    /**
     * Read once in init from SharedPreference; setupUI and manageVisibility dereference data.role
     * and data.company, so both are expected to be present when the screen opens.
     */
    private UserLoginDetail userLoginDetail;
    //Other variable
    private String res;
    //Result Launcher
    private final ActivityResultLauncher<Intent> activityResultLauncherForActiveLicense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::manageActivateLicenseResult);
    /**
     * Both launchers are registered as field initializers, before onCreate runs, because the
     * Activity Result API requires registration before the activity starts; each routes its result
     * to the matching manage...Result method.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSubscription = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::manageSubscriptionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_expiration);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Left empty so the system back action cannot dismiss the screen; leaving it relies on the
     * finish() calls in the result and refresh paths.
     */
    @Override
    public void onBackPressed() { // back navigation is disabled on this screen
    }

    private void init() {

        // Up navigation is switched off below, so the toolbar offers no way back either, matching
        // the empty onBackPressed.
        toolbar.setTitle(getString(R.string.title_activate_license_code));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // Must run after userLoginDetail is assigned, because setupUI and manageVisibility both
        // read it.
        getDataFromIntent();
    }

    /**
     * With no extras bundle, res stays null, which setupUI treats like any unknown value.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            res = bundle.getString("res");
        }
        setupUI();
        manageVisibility();
    }

    /**
     * Renew subscription is offered only to the Inspector, Owner and CompanyAdmin role ids; any
     * other role id hides it with GONE.
     */
    private void manageVisibility() {
        if (userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() ||
                userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId() ||
                userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
            btnRenewSubscription.setVisibility(View.VISIBLE);
        } else
            btnRenewSubscription.setVisibility(View.GONE);
    }

    private void setupUI() {
        // Calling equalsIgnoreCase on the literal lets a null res reach the final else branch
        // without an exception. For "0" the license-code button is shown to every role and the
        // note is hidden.
        if ("0".equalsIgnoreCase(res)) {
            btnLicenseCode.setVisibility(View.VISIBLE);
            tvMsg.setText(getString(R.string.err_msg_license_code_expire));
            tvNote.setVisibility(View.GONE);
        } else if ("1".equalsIgnoreCase(res)) {
            // For "1", only Owner, Inspector and CompanyAdmin may enter a license code, and the
            // note is shown.
            if (userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId() ||
                    userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() ||
                    userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
                btnLicenseCode.setVisibility(View.VISIBLE);
            } else
                btnLicenseCode.setVisibility(View.GONE);
            tvMsg.setText(getString(R.string.err_msg_company_expire));
            tvNote.setVisibility(View.VISIBLE);
        } else {
            // Any other value, including null, shows err_msg_user_model_doesnt_exist with both the
            // button and the note hidden.
            btnLicenseCode.setVisibility(View.GONE);
            tvMsg.setText(getString(R.string.err_msg_user_model_doesnt_exist));
            tvNote.setVisibility(View.GONE);
        }

        // Each company field is shown only when it is non-null and non-empty; otherwise its view
        // is set GONE so no blank row remains.
        String company_name = userLoginDetail.data.company.company_name;
        if (company_name != null && !company_name.isEmpty()) {
            tvCompanyName.setText(company_name);
        } else tvCompanyName.setVisibility(View.GONE);

        String street_address = userLoginDetail.data.company.street_address;
        if (street_address != null && !street_address.isEmpty()) {
            tvAddress.setText(street_address);
        } else tvAddress.setVisibility(View.GONE);

        String email_address = userLoginDetail.data.company.email_address;
        if (email_address != null && !email_address.isEmpty()) {
            // Email and phone are underlined to mark them as tappable; onViewClicked reads their
            // text back with toString, which drops the span, to build the email or call intent.
            tvEmail.setText(setSpannableString(email_address));
        } else tvEmail.setVisibility(View.GONE);

        String main_phone_number = userLoginDetail.data.company.main_phone_number;
        if (main_phone_number != null && !main_phone_number.isEmpty()) {
            tvPhoneNo.setText(setSpannableString(main_phone_number));
        } else tvPhoneNo.setVisibility(View.GONE);
    }

    /**
     * Underlines the whole string, from 0 to its length with flags 0; despite the parameter name,
     * it is also used for the phone number.
     */
    private SpannableString setSpannableString(String email_address) {
        SpannableString spannableString = new SpannableString(email_address);
        spannableString.setSpan(new UnderlineSpan(), 0, email_address.length(), 0);
        return spannableString;
    }

    @OnClick({R.id.tv_email, R.id.tv_phone_no, R.id.btn_license_code, R.id.btn_logout,R.id.btn_renew_subscription})
    public void onViewClicked(View view) {
        // Dispatches all five bound clicks by view id. The email intent receives the displayed
        // company name and email text, and the call intent receives the displayed phone text.
        switch (view.getId()) {
            case R.id.tv_email:
                dataTypeUtil.emailIntent(this, tvCompanyName.getText().toString(), tvEmail.getText().toString());
                break;
            case R.id.tv_phone_no:
                dataTypeUtil.callIntent(this, tvPhoneNo.getText().toString());
                break;
            case R.id.btn_license_code:
                // Unlike renew, this path has no connectivity check. A RESULT_OK return closes
                // this screen through manageActivateLicenseResult.
                activityResultLauncherForActiveLicense.launch(new Intent(this,ActivateLicenseCodeActivity.class));
                break;
            case R.id.btn_logout:
                logoutConfirmationDialog();
                break;
            case R.id.btn_renew_subscription:
                // SubscriptionActivity is launched only when ConnectionDetector reports a
                // connection.
                if(ConnectionDetector.getInstance().internetCheck(this,true)){
                    activityResultLauncherForSubscription.launch(new Intent(this, SubscriptionActivity.class));
                }
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses search_menu but hides search and shows refresh, which re-queries the active
        // subscription.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        menu.findItem(R.id.menu_search).setVisible(false);
        menu.findItem(R.id.menu_refresh).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            doRequestForGetActiveSubscription();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void logoutConfirmationDialog() {
        // Only the positive button acts. The negative callback is empty, so choosing no leaves the
        // screen as it is.
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForLogout();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_alert), getString(R.string.alert_logout),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForLogout() {
        new LogoutAPI().doRequestForLogout(this);
    }
    private void manageActivateLicenseResult(ActivityResult result) {
        // Any result other than RESULT_OK, such as the user backing out, keeps this screen open.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }
    private void manageSubscriptionResult(ActivityResult result) {
        // After a successful purchase, the server is queried again rather than finishing here, so
        // the screen closes only once the active subscription call succeeds.
        if (result.getResultCode() == RESULT_OK) {
            doRequestForGetActiveSubscription();
        }
    }
    private void doRequestForGetActiveSubscription() {
        // Called from the refresh item and after a successful subscription result. The listener
        // handles three outcomes: success, failure, and a license that is still expired.
        new ActiveSubscriptionAPI().doRequestForGetActiveSubscriptionAPI(this, userLoginDetail, new APIResponseListener() {
            @Override
            public void onSuccess(String response) {
                // On success, the saved FCM_Token preference is sent through UpdateDeviceTokenAPI,
                // and then this screen finishes.
                new UpdateDeviceTokenAPI().doRequestForUpdateDeviceToken(LicenseExpirationActivity.this, SharedPreference.getInstance().getStringFromPref("FCM_Token"));
                finish();
            }

            @Override
            public void OnFailure(String msg) {
                // Toasts the message currently on screen, then reruns setupUI, which resets tvMsg
                // and the button and note visibility from res.
                dataTypeUtil.showToast(LicenseExpirationActivity.this, tvMsg.getText().toString());
                setupUI();
            }

            @Override
            public void onLicenseExpire(String response) {
                // Expects JSON with "msg" and "res" keys. tvMsg is replaced with msg only when
                // isResponseSuccess accepts res, while the toast shows msg either way. A null
                // response does nothing, and a missing key throws JSONException, which is only
                // printed.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String resultMsg = String.valueOf(jsonObject.get("msg"));
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            tvMsg.setText(resultMsg);
                        }
                        dataTypeUtil.showToast(LicenseExpirationActivity.this, resultMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both launchers from the activity's result registry as the activity is
        // destroyed.
        activityResultLauncherForActiveLicense.unregister();
        activityResultLauncherForSubscription.unregister();
    }
}
