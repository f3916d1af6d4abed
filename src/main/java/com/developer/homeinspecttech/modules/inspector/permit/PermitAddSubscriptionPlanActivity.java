/*
 * Lists the permit subscription plans passed in by the caller and turns a choice into a payment
 * flow. Picking a plan stores it in selectedPlan and fetches the user's payment services. A
 * non-empty result opens the saved-card screen, and an empty one opens the add-new-card screen.
 * Both screens are started through one launcher, so a RESULT_OK from either closes this screen
 * with an "isNewPlanPurchased" flag. The Buy Now button skips payment and returns "isFromByPermit"
 * to the caller instead.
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

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermitAddSubscriptionPlanActivity extends BaseAppCompatActivity implements PermitAddSubscriptionPlanAdapter.PermitAddSubscriptionPlanListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_subscription_plan)
    RecyclerView rvSubscriptionPlan;
    @BindView(R.id.tv_no_data_found)
    AppCompatTextView tvNoDataFound;

    /**
     * Launcher shared by both payment screens; its callback is the only way a finished payment
     * reaches managePermitSubscriptionPaymentResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherPermitSubscriptionPayment;
    {
        // Registered in an instance initializer so it runs during construction, because AndroidX
        // requires registerForActivityResult to be called before the activity is started.
        activityResultLauncherPermitSubscriptionPayment = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result ->
                        managePermitSubscriptionPaymentResult(result)
        );
    }

    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private PermitAddSubscriptionPlanAdapter mAdapter;
    private List<PermitSubscriptionPlanModel> permitSubscriptionPlanList;

    /**
     * Plan chosen by the last Select Plan tap; it is read later, when the payment-service response
     * arrives, and passed to whichever payment screen opens.
     */
    private PermitSubscriptionPlanModel selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_add_subscription_plan);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Sets up the toolbar with an up arrow, caches the utility and the logged-in user, then loads
     * the plan list, which also builds the list view.
     */
    private void init() {
        toolbar.setTitle(R.string.title_add_permit_subscription_plan);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        // userLoginDetail must hold company, user, role and token data, because the
        // payment-service request reads all four without null checks.
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("PlanList")) {
            // The list travels as a Serializable extra, so it is cast back unchecked; a missing
            // key leaves the field null until handleEmptyList replaces it.
            permitSubscriptionPlanList = (List<PermitSubscriptionPlanModel>) mBundle.get("PlanList");
        }
        setAdapter();
    }

    /**
     * handleEmptyList runs first so the adapter is always handed a non-null list; the null check
     * on getAdapter keeps a repeated call from attaching the adapter or layout manager twice.
     */
    private void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new PermitAddSubscriptionPlanAdapter(this, this);
        }

        if (rvSubscriptionPlan.getAdapter() == null) {
            rvSubscriptionPlan.setHasFixedSize(false);
            rvSubscriptionPlan.setLayoutManager(new LinearLayoutManager(this));
            rvSubscriptionPlan.setAdapter(mAdapter);
            rvSubscriptionPlan.setFocusable(false);
            rvSubscriptionPlan.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(permitSubscriptionPlanList);
    }

    /**
     * A null or empty list becomes an empty ArrayList and shows the no-data text in place of the
     * list; any other list shows the list and hides the text.
     */
    private void handleEmptyList() {
        if (ValidationUtil.isNullOrEmpty(permitSubscriptionPlanList)) {
            permitSubscriptionPlanList = new ArrayList<>();
            rvSubscriptionPlan.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            rvSubscriptionPlan.setVisibility(View.VISIBLE);
            tvNoDataFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectPlanClick(int position) {
        // The position indexes the same list that was handed to the adapter, so the stored plan
        // matches the tapped row.
        selectedPlan = permitSubscriptionPlanList.get(position);
        doRequestForGetUserPaymentServiceDetails();
    }

    @Override
    public void onBuyNowClick(int position) {
        // The position is not used; the caller only learns through the flag that Buy Now was
        // chosen.
        Intent mIntent = new Intent();
        mIntent.putExtra("isFromByPermit", true);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow acts like Back; the call still falls through to super afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The URL template is filled with company, user and role ids, and the request sends the user's
     * token.
     */
    private void doRequestForGetUserPaymentServiceDetails() {
        String mRequestURL = getString(R.string.get_user_payment_service_url, userLoginDetail.data.company.company_id, userLoginDetail.data.user.user_id, userLoginDetail.data.role.role_id);
        new GetRequest(this, userLoginDetail.token, mRequestURL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String mResponse) {
                if (mResponse != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(mResponse);
                        // A successful "res" means "data" is parsed into the list of payment
                        // services; otherwise the server's "msg" is shown as a toast.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(mJsonObject.get("res")))) {
                            Gson gson = new Gson();
                            List<UserPaymentServiceModel.Data> userPaymentServiceModelList = gson.fromJson(String.valueOf(mJsonObject.get("data")), new TypeToken<List<UserPaymentServiceModel.Data>>() {
                            }.getType());
                            manageGeneratePermitReportRedirection(userPaymentServiceModelList);
                        } else {
                            dataTypeUtil.showToast(PermitAddSubscriptionPlanActivity.this, String.valueOf(mJsonObject.get("msg")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String mMessage) {

            }

            @Override
            public void onNoInternet(String mMessage) {

            }
        }).execute();
    }

    /**
     * Routes by whether the user already has payment services: with any, the saved-card screen
     * gets the list plus the plan; with none, the add-new-card screen gets only the plan.
     */
    private void manageGeneratePermitReportRedirection(List<UserPaymentServiceModel.Data> userPaymentServiceModelList) {
        if ((userPaymentServiceModelList != null) && (!userPaymentServiceModelList.isEmpty())) {
            Intent mIntentPaymentServiceDetailListActivity = new Intent(this, PermitSubscriptionSaveCardActivity.class);
            mIntentPaymentServiceDetailListActivity.putExtra("UserPaymentSevice", (Serializable) userPaymentServiceModelList);
            mIntentPaymentServiceDetailListActivity.putExtra("selected_plan", selectedPlan);
            activityResultLauncherPermitSubscriptionPayment.launch(mIntentPaymentServiceDetailListActivity);
        } else {
            Intent mIntentAddNewCardActivity = new Intent(this, PermitSubscriptionAddNewCardActivity.class);
            mIntentAddNewCardActivity.putExtra("selected_plan", selectedPlan);
            activityResultLauncherPermitSubscriptionPayment.launch(mIntentAddNewCardActivity);
        }
    }

    /**
     * Only RESULT_OK closes this screen; a cancelled payment leaves the plan list open for another
     * choice.
     */
    private void managePermitSubscriptionPaymentResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent mIntent = new Intent();
            mIntent.putExtra("isNewPlanPurchased", true);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the payment callback from the registry once the activity is gone.
        activityResultLauncherPermitSubscriptionPayment.unregister();
    }
}
