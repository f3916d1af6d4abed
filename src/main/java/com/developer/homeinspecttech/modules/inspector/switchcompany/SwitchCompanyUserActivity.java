/*
 * Loads the signed-in user's associated company accounts from the server into companyUserList and
 * shows them through CompanyUserAdapter. When a different account is picked and confirmed, the
 * activity posts a login request for it and saves the new details in SharedPreference, carrying
 * over the first-user fields from the details read at start. It then stores the login data in the
 * database through UserLoginTask and redirects based on the new role. The details read in init
 * serve as the switch source and also as the rollback if the database step fails.
 */
package com.developer.homeinspecttech.modules.inspector.switchcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.UserLoginTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.switchcompanyuser.CompanyAssociationUserModel;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user accounts of the same person in the associated companies. Choosing one logs in as
 * that account (with the credentials the server lists), stores it as the current user, keeps the
 * first user's data, and returns RESULT_OK so NavigationActivity reloads everything.
 */
public class SwitchCompanyUserActivity extends BaseAppCompatActivity implements CompanyUserAdapter.CompanyUserActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_company_user)
    RecyclerView rvCompanyUser;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tvNoData;

    /**
     * Created once and given the same companyUserList on each refresh.
     */
    private CompanyUserAdapter mAdapter;
    /**
     * Filled only from a successful server response and cleared just before each refill.
     */
    private final List<CompanyAssociationUserModel> companyUserList = new ArrayList<>();
    /**
     * The account signed in when this screen opened; it marks the current row, supplies the
     * first-user fields, and is restored if the switch fails.
     */
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;
    private ProgressUtil progressUtil;
    /**
     * Progress dialog that is shown for the switch request and hidden on every path that ends the
     * switch.
     */
    private KProgressHUD dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_company_user);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Preferences, database and progress helpers are set up before the list request starts,
     * because its callbacks use them.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.menu_switch_company));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        loginDetail = preference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        setAdapter();
        doRequestForGetCompanyUsers();
    }

    /**
     * Runs after every outcome of the list request: the adapter is attached only the first time,
     * while the empty text and the list swap visibility each time. For example, a failed request
     * with an empty list shows tvNoData and hides the list.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new CompanyUserAdapter(this);
        }
        mAdapter.doRefresh(companyUserList);
        if (rvCompanyUser.getAdapter() == null) {
            rvCompanyUser.setHasFixedSize(false);
            rvCompanyUser.setLayoutManager(new LinearLayoutManager(this));
            rvCompanyUser.setAdapter(mAdapter);
        }
        tvNoData.setVisibility(companyUserList.isEmpty() ? View.VISIBLE : View.GONE);
        rvCompanyUser.setVisibility(companyUserList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * GETs the association list with the current token and parses the "data" array with Gson.
     */
    private void doRequestForGetCompanyUsers() {
        String url = getString(R.string.get_company_association_users_url);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A null body leaves the screen as it is, without a refresh or a message.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both a success code in "res" and a non-null "data" are needed; otherwise the
                    // else branch shows "msg", or an empty toast text when "msg" is absent.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res"))) && !jsonObject.isNull("data")) {
                        List<CompanyAssociationUserModel> list = new Gson().fromJson(String.valueOf(jsonObject.get("data")),
                                new TypeToken<List<CompanyAssociationUserModel>>() {
                                }.getType());
                        companyUserList.clear();
                        if (list != null) {
                            for (CompanyAssociationUserModel user : list) {
                                // The logged-in account starts selected.
                                user.isSelected = user.user_id == loginDetail.data.user.user_id;
                                companyUserList.add(user);
                            }
                        }
                        setAdapter();
                    } else {
                        dataTypeUtil.showToast(SwitchCompanyUserActivity.this, jsonObject.optString("msg"));
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                // Network or server errors still refresh the screen, so the empty text appears
                // when nothing has loaded.
                dataTypeUtil.showToast(SwitchCompanyUserActivity.this, errorMessage);
                setAdapter();
            }

            @Override
            public void onNoInternet(String message) {
                // Only the screen is refreshed here; no toast is shown for a missing connection.
                setAdapter();
            }
        }).execute();
    }

    @Override
    public void onRadioButtonClick(CompanyAssociationUserModel companyUser, int position) {
        // The radio state follows the model, so the list is redrawn before any switch.
        mAdapter.notifyDataSetChanged();
        // Choosing the account that is already signed in ends here, so no popup or login follows.
        if (companyUser.user_id == loginDetail.data.user.user_id) {
            return;
        }
        // The switch starts only after the user confirms; declining leaves the current login as it
        // is.
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForSwitchUser(companyUser);
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.alert_switch_company_user,
                dataTypeUtil.concatName(companyUser.first_name, companyUser.last_name)), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Logs in as the chosen account, the same way LoginActivity does.
     */
    private void doRequestForSwitchUser(CompanyAssociationUserModel companyUser) {
        // Shown before the request; each callback below either hides it or hands that job to
        // storeDataInDB.
        progressUtil.showDialog(dialog, null, true);
        // Uses the username when present and the email address otherwise, together with the stored
        // FCM token, to build the same login body as a normal sign-in.
        JSONObject loginJsonObject = HttpRequestHandler.getInstance().getLoginUserJson(companyUser.username != null ? companyUser.username : companyUser.email_address,
                companyUser.password, preference.getStringFromPref("FCM_Token"));
        String url = getString(R.string.login_url);
        new PostRequest(this, loginJsonObject, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String res) {
                UserLoginDetail userLoginDetail = new Gson().fromJson(res, UserLoginDetail.class);
                // A missing role is treated as a failure, because manageRedirection reads
                // role.role_id after the save.
                if (userLoginDetail != null && dataTypeUtil.isResponseSuccess(userLoginDetail.res) && userLoginDetail.data != null && userLoginDetail.data.role != null) {
                    // The preference is written first, then the database task runs with the raw
                    // response, and redirection waits for that task to finish.
                    UserLoginDetail userDetails = saveUserDetailsInPreference(userLoginDetail);
                    storeDataInDB(userLoginDetail, userDetails);
                } else {
                    progressUtil.hideDialog(dialog, null);
                    // When the body does not parse to an object, a generic login error is shown
                    // instead of the server message.
                    dataTypeUtil.showToast(SwitchCompanyUserActivity.this, userLoginDetail != null ? userLoginDetail.msg : getString(R.string.err_msg_login));
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String msg) {
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.showToast(SwitchCompanyUserActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    /**
     * Stores the new account like LoginActivity, keeping the first user's id, role and
     * switch-company permission so the first user can always switch back.
     */
    private UserLoginDetail saveUserDetailsInPreference(UserLoginDetail userLoginDetail) {
        // A new object is built with only the listed fields, so nothing else from the response
        // reaches the stored user details.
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
        // Copied from the details read at start, not from the new response, so the first user
        // stays the same however many times the user switches.
        userDetails.first_user_id = loginDetail.first_user_id;
        userDetails.first_user_role_id = loginDetail.first_user_role_id;
        userDetails.first_user_switch_company_view_permission_allowed = loginDetail.first_user_switch_company_view_permission_allowed;
        // Saved before the database task runs; onFailed in storeDataInDB writes loginDetail back
        // to undo this.
        preference.setUserDetails(userDetails);
        return userDetails;
    }

    private void storeDataInDB(UserLoginDetail userLoginDetail, UserLoginDetail userDetails) {
        new UserLoginTask(databaseManager, userLoginDetail, new UserLoginTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                progressUtil.hideDialog(dialog, null);
                manageRedirection(userDetails);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
                // Restores the user that was signed in when the screen opened, so preferences and
                // the shown session match again.
                preference.setUserDetails(loginDetail);
                dataTypeUtil.showToast(SwitchCompanyUserActivity.this, getString(R.string.err_msg_login));
            }
        }).execute();
    }

    /**
     * Client and Agent roles go to AppointmentDashboardActivity in a new, cleared task, which
     * removes the inspector screens. Any other role returns RESULT_OK to the screen that opened
     * this one.
     */
    private void manageRedirection(UserLoginDetail userDetails) {
        long roleId = userDetails.data.role.role_id;
        if (roleId == EnumConstant.userRole.Client.getId() || roleId == EnumConstant.userRole.Agent.getId()) {
            Intent intent = new Intent(this, AppointmentDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so the result stays unset unless a switch has
        // finished.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
