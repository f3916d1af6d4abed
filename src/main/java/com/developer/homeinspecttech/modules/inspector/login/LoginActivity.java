/*
 * Signs a user in and sends them to the screen for their role. onCreate binds the views, and init
 * prepares the helpers, the progress dialog and an asynchronous FCM token fetch that stores the
 * token in preferences. A login click validates the fields, shows the dialog and posts the
 * username, password and stored token. A successful response with an accepted role is copied into
 * preferences and then written to the database by UserLoginTask. Only after that task succeeds is
 * the saved copy read back to open the inspector screen or the client/agent screen. Each failure
 * path hides the dialog, and role or database failures also clear the preferences.
 */
package com.developer.homeinspecttech.modules.inspector.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.UserLoginTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class LoginActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;

    private DataTypeUtil dataTypeUtil;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;
    private ProgressUtil progressUtil;
    /**
     * This single dialog is created in init and shown for the whole login sequence, and every exit
     * from that sequence hides it.
     */
    private KProgressHUD dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and on each later resume, replacing the instance made in
        // init with the one from getInstance; the database task uses whichever instance was set
        // last.
        databaseManager = DatabaseManager.getInstance(LoginActivity.this);
        super.onResume();
    }

    /*
      This method user to define the initialization
     */
    private void init() {
        preference = SharedPreference.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(LoginActivity.this);
        databaseManager = new DatabaseManager(LoginActivity.this);
        // The token arrives asynchronously, so a login sent before it arrives uses whatever
        // FCM_Token value the preferences already hold.
        getFCMToken();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_login, R.id.tv_forgot_password})
    public void login(View view) {
        // The login button and the forgot-password link share this handler, and the clicked view's
        // id picks the branch.
        switch (view.getId()) {
            case R.id.btn_login:
                if (isValid()) {
                    doRequestForLogin();
                }
                break;
            case R.id.tv_forgot_password:
                Intent intentForgot = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intentForgot);
                break;
        }
    }

    /*
     This method used to validate fields before calling login service
    */
    public boolean isValid() {
        // Only emptiness is checked here. The first empty field, username before password, gets
        // the message and the focus.
        if (ValidationUtil.validateEmptyEditText(etUsername)) {
            dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_enter_user_name));
            ValidationUtil.requestFocus(LoginActivity.this, etUsername);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etPassword)) {
            dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_enter_password));
            ValidationUtil.requestFocus(LoginActivity.this, etPassword);
            return false;
        } else {
            return true;
        }
    }

    /*
      This method used to call login service
     */
    private void doRequestForLogin() {
        // The dialog stays up until a callback hides it; on the success path it stays visible
        // through the database task as well.
        progressUtil.showDialog(dialog, null, true);

        // Both fields are trimmed, so a password typed with surrounding spaces is sent without
        // them.
        JSONObject loginJsonObject = HttpRequestHandler.getInstance().getLoginUserJson(etUsername.getText().toString().trim(),
                etPassword.getText().toString().trim(), SharedPreference.getInstance().getStringFromPref("FCM_Token"));
        String url = getString(R.string.login_url);

        PostRequest request = new PostRequest(this, loginJsonObject, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String res) {
                UserLoginDetail userLoginDetail = new Gson().fromJson(res, UserLoginDetail.class);

                // A null parse result takes the generic login-error branch at the bottom.
                if (userLoginDetail != null) {
                    if (dataTypeUtil.isResponseSuccess(userLoginDetail.res) && userLoginDetail.data != null) {
                        // Five roles are accepted: Inspector, Owner, CompanyAdmin, Client and
                        // Agent. A missing role or any other id shows the login error and clears
                        // preferences without writing anything to the database.
                        if (userLoginDetail.data.role != null && (userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() || userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId()
                                || userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId() || userLoginDetail.data.role.role_id == EnumConstant.userRole.Client.getId()
                                || userLoginDetail.data.role.role_id == EnumConstant.userRole.Agent.getId())) {
                            // Preferences are written before the database task, because
                            // manageRedirection later reads the user back from preferences rather
                            // than from this response.
                            saveUserDetailsInPreference(userLoginDetail);
                            storeDataInDB(userLoginDetail);
                        } else {
                            dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_login));
                            preference.clearPreferences();
                            progressUtil.hideDialog(dialog, null);
                        }
                    } else {
                        // A response not marked as successful shows the server's own message
                        // instead of the generic error.
                        dataTypeUtil.showToast(LoginActivity.this, userLoginDetail.msg);
                        progressUtil.hideDialog(dialog, null);
                    }
                } else {
                    dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_login));
                    progressUtil.hideDialog(dialog, null);
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String msg) {
                Logger.e(msg);
                dataTypeUtil.showToast(LoginActivity.this, msg);
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String msg) {
                // This path shows no toast: the dialog is hidden and the failure is only logged.
                Logger.e(msg);
                progressUtil.hideDialog(dialog, null);
            }
        });
        request.execute();
    }

    /**
     * Redirection happens only when the database task succeeds. On failure the dialog is hidden,
     * the saved preferences are cleared and the user stays here.
     */
    private void storeDataInDB(UserLoginDetail userLoginDetail) {
        new UserLoginTask(databaseManager, userLoginDetail, new UserLoginTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                progressUtil.hideDialog(dialog, null);
                manageRedirection();
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_login));
                preference.clearPreferences();
            }
        }).execute();
    }

    /*
      This method used to save user details in shared preference
     */
    private void saveUserDetailsInPreference(UserLoginDetail userLoginDetail) {
        // Builds a fresh object holding only res, msg, token and the five data sections copied
        // below, so no other part of the response is kept in preferences.
        UserLoginDetail userDetails = new UserLoginDetail();
        userDetails.res = userLoginDetail.res;
        userDetails.msg = userLoginDetail.msg;
        userDetails.token = userLoginDetail.token;
        userDetails.data = new UserLoginDetail.Data();
        userDetails.data.employee = userLoginDetail.data.employee;
        userDetails.data.company = userLoginDetail.data.company;
        userDetails.data.user = userLoginDetail.data.user;
        userDetails.data.role = userLoginDetail.data.role;
        userDetails.data.contact = userLoginDetail.data.contact;

        preference.setUserDetails(userDetails);

        // Records the login moment, on a 12-hour clock with an AM/PM marker, as the last sync time
        // for appliances and brands.
        preference.setStringInPref("AppliancesAndBrandLastSyncDate", DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"));
    }

    /*
      This method used to manage redirection
     */
    private void manageRedirection() {
        // Reads back the copy saved by saveUserDetailsInPreference; its role was checked for null
        // before that save.
        UserLoginDetail userDetails = preference.getUserDetails();
        if (userDetails != null) {
            if (dataTypeUtil.isResponseSuccess(userDetails.res) && userDetails.data != null) {
                // Inspector, Owner and CompanyAdmin share the drawer screen, while Client and
                // Agent go to the appointment dashboard. Any other role shows the error and clears
                // preferences, and the user stays on this screen.
                if (userDetails.data.role.role_id == EnumConstant.userRole.Inspector.getId()
                        || userDetails.data.role.role_id == EnumConstant.userRole.Owner.getId()
                        || userDetails.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
                    openNavigationActivityForInspector();
                } else if (userDetails.data.role.role_id == EnumConstant.userRole.Client.getId() || userDetails.data.role.role_id == EnumConstant.userRole.Agent.getId()) {
                    openNavigationActivityForClientOrAgent();
                } else {
                    dataTypeUtil.showToast(LoginActivity.this, getString(R.string.err_msg_login));
                    preference.clearPreferences();
                }
            }
        }
    }

    /*
       This method used to open navigation drawer for client or agent
      */
    private void openNavigationActivityForClientOrAgent() {
        Intent intent = new Intent(LoginActivity.this, AppointmentDashboardActivity.class);
        startActivity(intent);
        // finish removes the login screen, so pressing back on the dashboard does not return to
        // it.
        finish();
    }

    /*
     This method used to open navigation drawer for inspector
    */
    private void openNavigationActivityForInspector() {
        Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
        startActivity(intent);
        finish();
    }

    private void getFCMToken() {
        try {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed task or a null result leaves any token stored earlier unchanged.
            if (!task.isSuccessful()) {
                Logger.e("Fetching FCM registration token failed");
                return;
            }
            if (task.getResult() != null) {
                String token = task.getResult();
                SharedPreference.getInstance().setStringInPref("FCM_Token", token);
                Logger.e(token);
            }
        });
        } catch (IllegalStateException e) {
            // No FirebaseApp in this process (push can't be had): log in without a token.
            Logger.e("FCM unavailable: " + e.getMessage());
        }
    }
}
