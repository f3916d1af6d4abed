/*
 * Shows the signed-in user's permit subscriptions in a list and lets them open a plan's details or
 * subscribe to a new plan. init() first loads the available plans, then always chains into a
 * second request for the user's own subscriptions, and setAdapter() then renders that result. One
 * progress dialog covers both requests: it is shown in the first and hidden by the second's
 * callbacks. The plan list is kept only to pass on to the add-plan screen. When that screen
 * returns RESULT_OK, the whole two-step load runs again.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionModel;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermitSubscriptionActivity extends BaseAppCompatActivity implements PermitSubscriptionAdapter.PermitSubscriptionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_subscription_plan)
    RecyclerView rvSubscriptionPlan;
    @BindView(R.id.tv_no_data_found)
    AppCompatTextView tvNoDataFound;
    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    private PermitSubscriptionAdapter mAdapter;
    private KProgressHUD dialog;
    private UserLoginDetail loginDetail;
    /**
     * The user's subscriptions; this is the same list reference the adapter displays, so positions
     * from the adapter index into it directly.
     */
    private List<PermitSubscriptionModel> permitSubscriptionList;
    /**
     * The plans offered for purchase; it stays null until a plan request succeeds and is forwarded
     * unchanged to the add-plan screen.
     */
    private List<PermitSubscriptionPlanModel> permitSubscriptionPlanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_subscription);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_permit_subscription));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        // Login details must be loaded before any request, because both URLs and the auth token
        // come from them.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        // The dialog is created once here and reused by every load, including reloads after adding
        // a plan.
        dialog = progressUtil.initProgressBar(this);
        doRequestForGetPermitSubscriptionList();
    }

    private void doRequestForGetPermitSubscriptionList() {
        // The dialog shown here is closed only by a getUserSubscriptionList() callback or by
        // onNoInternet below.
        progressUtil.showDialog(dialog, null, true);
        String url = getString(R.string.get_permit_subscription_list_url);
        GetRequest getRequest = new GetRequest(this, this.loginDetail.token, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseStr) {
                try {
                    JSONObject responseObject = new JSONObject(responseStr);
                    boolean isSucceed = dataTypeUtil.isResponseSuccess(responseObject.getString("res"));
                    // On a non-success response the plan list keeps its previous value, which is
                    // null on the first load.
                    if (isSucceed) {
                        String jsonData = responseObject.getString("data");
                        Gson gson = new Gson();
                        permitSubscriptionPlanList = gson.fromJson(jsonData, new TypeToken<List<PermitSubscriptionPlanModel>>() {
                        }.getType());
                    }
                    // The subscription request runs whether or not the plans were parsed, so the
                    // screen still fills when only the plan call fails.
                    getUserSubscriptionList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body is treated like a failed plan call: the chain still
                    // continues.
                    getUserSubscriptionList();
                }
            }

            @Override
            public void onFailedToPostCall(int i, String s) {
                getUserSubscriptionList();
            }

            // With no connection the second request is skipped; the dialog is closed here and the
            // screen shows whatever list is already held, which is the empty-state view on first
            // load.
            @Override
            public void onNoInternet(String s) {
                progressUtil.hideDialog(dialog, null);
                setAdapter();
            }
        });
        getRequest.execute();
    }

    /**
     * Fetches the user's subscriptions and renders them; it is only reached through
     * doRequestForGetPermitSubscriptionList().
     */
    private void getUserSubscriptionList() {

        // The company id is 0 unless the role is Inspector, CompanyAdmin or Owner; for example, an
        // Inspector whose company_id is 12 sends 12, while any other role sends 0.
        long companyId = 0;
        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() ||
                loginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId() ||
                loginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId()) {
            companyId = loginDetail.data.company.company_id;
        }

        // The URL resource is a format string filled with the user id and the company id worked
        // out above.
        String url = getString(R.string.get_user_subscription_list_url, loginDetail.data.user.user_id, companyId);
        GetRequest getRequest = new GetRequest(this, this.loginDetail.token, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseStr) {
                progressUtil.hideDialog(dialog, null);
                try {
                    JSONObject responseObject = new JSONObject(responseStr);
                    boolean isSucceed = dataTypeUtil.isResponseSuccess(responseObject.getString("res"));
                    // If the response is not a success, the previously loaded list is kept and
                    // redrawn.
                    if (isSucceed) {
                        String jsonData = responseObject.getString("data");
                        Gson gson = new Gson();
                        permitSubscriptionList = gson.fromJson(jsonData, new TypeToken<List<PermitSubscriptionModel>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even after a JSON error, so the list or the empty-state message is
                // refreshed either way.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int i, String s) {
                // A failure closes the dialog and shows the message, but it does not call
                // setAdapter, so rows already on screen remain.
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.showToast(PermitSubscriptionActivity.this, s);
            }

            @Override
            public void onNoInternet(String s) {
                progressUtil.hideDialog(dialog, null);
            }
        });
        getRequest.execute();
    }

    /**
     * Called after every completed load, so it must be safe to repeat: the adapter is created
     * once, and the RecyclerView is wired only while it has no adapter.
     */
    private void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new PermitSubscriptionAdapter(this, this);
        }
        if (rvSubscriptionPlan.getAdapter() == null) {
            rvSubscriptionPlan.setHasFixedSize(false);
            rvSubscriptionPlan.setLayoutManager(new LinearLayoutManager(this));
            rvSubscriptionPlan.setAdapter(mAdapter);
            rvSubscriptionPlan.setFocusable(false);
            rvSubscriptionPlan.setNestedScrollingEnabled(false);
        }
        // The list passed here is never null, because handleEmptyList() ran first.
        mAdapter.doRefresh(permitSubscriptionList);
    }

    private void handleEmptyList() {
        // A null or empty list becomes a new empty list and the "no data" text replaces the
        // RecyclerView; the list stays non-null for the adapter's getItemCount().
        if (ValidationUtil.isNullOrEmpty(permitSubscriptionList)) {
            permitSubscriptionList = new ArrayList<>();
            rvSubscriptionPlan.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            rvSubscriptionPlan.setVisibility(View.VISIBLE);
            tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewPlanInfoClick(int position) {
        // The position comes from the adapter, which holds this same list, so it indexes the row
        // that was tapped.
        if (!ValidationUtil.isNullOrEmpty(permitSubscriptionList)) {
            PermitSubscriptionModel.Subscription mData = permitSubscriptionList.get(position).subscription;
            // Rows without a nested subscription do nothing, because there is nothing to show in
            // the info dialog.
            if (mData != null) {
                Intent intent = new Intent(this, PermitViewPlanInfoDialogActivity.class);
                intent.putExtra("viewPlanInfo", mData);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btn_subscribe_now)
    void onViewCLick(View view) {
        Intent intent = new Intent(this, PermitAddSubscriptionPlanActivity.class);
        // The extra holds whatever the plan request stored, which is null if no plan list was ever
        // parsed.
        intent.putExtra("PlanList", (Serializable) permitSubscriptionPlanList);
        activityResultLauncherForAddPermitSubscriptionPlan.launch(intent);
    }

    /**
     * Registration happens as a field initializer, so it takes place during construction, before
     * the activity starts, which is when registerForActivityResult must be called.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddPermitSubscriptionPlan = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::manageAddPermitSubscriptionPlanResult);

    private void manageAddPermitSubscriptionPlanResult(ActivityResult result) {
        // Only a successful result reloads both lists; a cancelled add-plan screen leaves the
        // current data alone.
        if (result.getResultCode() == RESULT_OK) {
            doRequestForGetPermitSubscriptionList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launcher registered above is released when the activity is destroyed.
        activityResultLauncherForAddPermitSubscriptionPlan.unregister();
    }
}
