/*
 * Shows a property's permit summary, taken from the launching intent with most values blurred, and
 * asks whether the user wants the full permit report. Pressing yes picks one of three paths from
 * the user_configuration flags: pay for the report at once, fetch saved payment services and open
 * a card screen, or fetch subscription plans and open a plan picker. Two result launchers bring
 * those screens' outcomes back here. The card screens' success ends this screen with a result, and
 * the plan picker either reruns the payment-service lookup or pays directly. Values read from the
 * intent at start-up are reused by every later request and forwarded to the next screens.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermitDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_no_of_permit)
    AppCompatTextView tvNoOfPermit;
    @BindView(R.id.tv_earliest_permit)
    AppCompatTextView tvEarliestPermit;
    @BindView(R.id.tv_latest_permit)
    AppCompatTextView tvLatestPermit;
    @BindView(R.id.tv_total_cost_of_work)
    AppCompatTextView tvTotalCostOfWork;
    @BindView(R.id.tv_unique_contractors)
    AppCompatTextView tvUniqueContractors;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_buy_permit_report_question)
    AppCompatTextView tvBuyPermitReportQuestion;

    //LocalVariable
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    /**
     * Set only from the "permitDetails" extra. setUpData, the yes branch and the payment request
     * all read its user_configuration, and a plan-purchase result changes that configuration in
     * place before paying.
     */
    PermitDetailsModel.Data permitDetails;
    private UserLoginDetail loginDetail;
    /**
     * Stays 0 when the extra is absent. It is sent in the payment JSON, forwarded to the card
     * screens and used as the key when templates are stored.
     */
    private long inspectionId;
    private String address;
    /**
     * Passed on unchanged to both card screens and to the payment JSON.
     */
    private boolean isFormAgentClientWithoutInspection;

    /**
     * Filled by the plan-list request only when its "res" reports success, then handed to the plan
     * picker.
     */
    private List<PermitSubscriptionPlanModel> permitSubscriptionPlanList;

    /**
     * Both card screens report through this launcher, so their results are handled alike.
     * Registering in a field initializer satisfies the AndroidX rule that launchers be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherGeneratePermitChek = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::manageGeneratePermitCheckResult);

    /**
     * Receives the plan picker's result; manageAddPermitSubscriptionPlanResult reads its extras to
     * choose the next request.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddPermitSubscriptionPlan = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::manageAddPermitSubscriptionPlanResult);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_details);
        // Binding must follow setContentView so the annotated views exist; init uses the toolbar
        // straight away.
        ButterKnife.bind(this);
        init();
    }

    /**
     * The utilities and login details are set before getDataFromIntent, because setUpData formats
     * values with them as soon as the extras are read.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.text_permit_details));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        // Supplies the token and the company, user and role ids used by every request below.
        loginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }

    /**
     * Each missing key leaves its field at the default (null, 0 or false). setUpData still runs
     * when there is no bundle at all.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("permitDetails")) {
                permitDetails = (PermitDetailsModel.Data) bundle.get("permitDetails");
            }
            if (bundle.containsKey("InspectionId")) {
                inspectionId = bundle.getLong("InspectionId");
            }

            if (bundle.containsKey("address")) {
                address = bundle.getString("address");
            }

            if (bundle.containsKey("IsFromAgentClientWithoutInspection")) {
                isFormAgentClientWithoutInspection = bundle.getBoolean("IsFromAgentClientWithoutInspection");
            }
        }
        setUpData();
    }

    /**
     * When permitDetails or its summary report is null, every view keeps its layout text and the
     * question is not set.
     */
    private void setUpData() {
        if (permitDetails != null && permitDetails.property_summary_report != null) {
            PermitDetailsModel.PropertySummaryReportModel model = permitDetails.property_summary_report;
            tvNoOfPermit.setText(getString(R.string.text_number_of_permits, model.no_of_permits));
            tvEarliestPermit.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "dd-MM-yyyy", model.earliest_permit));
            tvLatestPermit.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "dd-MM-yyyy", model.latest_permit));
            tvTotalCostOfWork.setText(dataTypeUtil.getFormattedPrice(this, Double.valueOf(model.total_cost_of_work)));
            tvUniqueContractors.setText(String.valueOf(model.unique_contracots));
            tvAddress.setText(model.property_address);

            // Only the permit count stays readable; the two dates, cost, contractor count and
            // address are all masked.
            dataTypeUtil.setBlurMaskFilter(tvEarliestPermit);
            dataTypeUtil.setBlurMaskFilter(tvLatestPermit);
            dataTypeUtil.setBlurMaskFilter(tvTotalCostOfWork);
            dataTypeUtil.setBlurMaskFilter(tvUniqueContractors);
            dataTypeUtil.setBlurMaskFilter(tvAddress);

            // The flag is an int turned into a boolean. When a subscription with remaining report
            // limit exists, the wording asks to "get" the report; otherwise it asks to "purchase"
            // it.
            if (dataTypeUtil.intToBoolean(permitDetails.user_configuration.is_subscription_and_report_limit_available)){
                tvBuyPermitReportQuestion.setText(getString(R.string.text_would_you_like_to_get_this_permit_report));
            }else {
                tvBuyPermitReportQuestion.setText(getString(R.string.text_would_you_like_to_purchase_this_permit_report));
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back. True is returned for every item, so no item falls
        // through to default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    void onViewClick(View view) {
        // Yes tries the options in order. Remaining subscription limit pays at once; failing that,
        // an active plan leads to the payment-service lookup; otherwise the subscription plans are
        // fetched.
        switch (view.getId()) {
            case R.id.btn_yes:
                if (dataTypeUtil.intToBoolean(permitDetails.user_configuration.is_subscription_and_report_limit_available)) {
                    doRequestForBuildFaxPayment();
                } else if (dataTypeUtil.intToBoolean(permitDetails.user_configuration.is_active_plan_available)) {
                    //open plan details page
                    //Get Active plan details
                    doRequestForGetUserPaymentServiceDetails();
                } else {
                    doRequestForGetPermitSubscriptionList();
                }
                break;
            case R.id.btn_no:
                onBackPressed();
                break;
        }
    }

    /**
     * The URL is built from the company, user and role ids. On a successful "res", the "data"
     * array is parsed into payment-service records and used to pick a card screen. Otherwise the
     * server's "msg" is shown.
     */
    private void doRequestForGetUserPaymentServiceDetails() {
        String url = getString(R.string.get_user_payment_service_url, loginDetail.data.company.company_id,
                loginDetail.data.user.user_id, loginDetail.data.role.role_id);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(responseObject.get("res")))) {
                            List<UserPaymentServiceModel.Data> userPaymentServiceModelList = new Gson().fromJson(String.valueOf(responseObject.get("data"))
                                    , new TypeToken<List<UserPaymentServiceModel.Data>>() {
                                    }.getType());
                            manageGeneratePermitReportRedirection(userPaymentServiceModelList);
                        } else {
                            dataTypeUtil.showToast(PermitDetailsActivity.this, String.valueOf(responseObject.get("msg")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String response) {

            }

            @Override
            public void onNoInternet(String response) {

            }
        }).execute();
    }

    /**
     * A null or empty list means nothing is saved, so the add-card screen opens. Otherwise the
     * saved-card screen opens with the list. Both carry the same inspection, address and permit
     * extras.
     */
    private void manageGeneratePermitReportRedirection(List<UserPaymentServiceModel.Data> userPaymentServiceModelList) {
        if (userPaymentServiceModelList == null || userPaymentServiceModelList.isEmpty()) {
            //redirect Add Card Page
            Intent intent = new Intent(this, BuildZoomReportAddCardActivity.class);
            intent.putExtra("InspectionId", inspectionId);
            intent.putExtra("address", address);
            intent.putExtra("IsFromAgentClientWithoutInspection", isFormAgentClientWithoutInspection);
            intent.putExtra("permitDetails", permitDetails);
            activityResultLauncherGeneratePermitChek.launch(intent);
        } else {
            //open User Payment Service Activity
            Intent intent = new Intent(this, BuildZoomReportSaveCardActivity.class);
            intent.putExtra("InspectionId", inspectionId);
            intent.putExtra("address", address);
            // Gson builds an ArrayList for a List type, which is why the list can be put in as
            // Serializable.
            intent.putExtra("UserPaymentSevice", (Serializable) userPaymentServiceModelList);
            intent.putExtra("IsFromAgentClientWithoutInspection", isFormAgentClientWithoutInspection);
            intent.putExtra("permitDetails", permitDetails);
            activityResultLauncherGeneratePermitChek.launch(intent);
        }
    }

    /**
     * Only RESULT_OK acts, passing success on through dataTypeUtil.setIntentForResult. A cancelled
     * result leaves this screen open.
     */
    private void manageGeneratePermitCheckResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    /**
     * "isFromByPermit" is checked first. When that key is present, "isNewPlanPurchased" is never
     * read, even if isFromByPermit is false.
     */
    private void manageAddPermitSubscriptionPlanResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("isFromByPermit")) {
                        if (bundle.getBoolean("isFromByPermit")) {
                            doRequestForGetUserPaymentServiceDetails();
                        }
                    } else if (bundle.containsKey("isNewPlanPurchased")) {
                        if (bundle.getBoolean("isNewPlanPurchased")) {
                            // After a new plan is bought, the limit flag is set to 1 so the
                            // payment JSON sent next reports the subscription as available.
                            if (permitDetails.user_configuration != null) {
                                permitDetails.user_configuration.is_subscription_and_report_limit_available = 1;
                            }
                            doRequestForBuildFaxPayment();
                        }
                    }
                }
            }

        }
    }

    private void doRequestForBuildFaxPayment() {
        // The transaction URL is formatted with the company id.
        String buildFaxTransactions = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);

        // The limit flag and permit_check_price come from user_configuration, so both must be
        // present before this request is built.
        JSONObject reportPaymentJson = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionId, loginDetail, "",
                "", "", "", "", true, 0L, false, isFormAgentClientWithoutInspection, address
                , permitDetails.user_configuration.is_subscription_and_report_limit_available, permitDetails.user_configuration.permit_check_price);

        new PostRequestWithHeader(this, loginDetail.token, reportPaymentJson, buildFaxTransactions, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(responseObject.get("res")))) {
                            // opt returns null only when the key is absent. A JSON null value
                            // passes this check, becomes the text "null", and Gson turns that into
                            // a null list, which insertDataInDb skips.
                            if (responseObject.opt("template_data") != null) {
                                List<InspectionTemplatesModel> inspectionTemplatesModelList = new Gson().fromJson(String.valueOf(responseObject.get("template_data"))
                                        , new TypeToken<List<InspectionTemplatesModel>>() {
                                        }.getType());
                                insertDataInDb(inspectionTemplatesModelList);
                            }
                        }
                        // The server's "msg" is shown whether or not "res" reported success. A
                        // missing "msg" throws JSONException, which is only printed, so no toast
                        // appears.
                        dataTypeUtil.showToast(PermitDetailsActivity.this, String.valueOf(responseObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String response) {
                dataTypeUtil.showToast(PermitDetailsActivity.this, response);
            }

            @Override
            public void onNoInternet(String response) {

            }
        }).execute();
    }

    /**
     * Templates are stored only for roles other than Client and Agent, and only when the list has
     * entries. The result is set for every role, even when nothing was stored.
     */
    private void insertDataInDb(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        if (loginDetail.data.role.role_id != EnumConstant.userRole.Client.getId() &&
                loginDetail.data.role.role_id != EnumConstant.userRole.Agent.getId()) {
            if (inspectionTemplatesModelList != null && !inspectionTemplatesModelList.isEmpty())
                DatabaseManager.getInstance(this).insertInspectionTemplates(inspectionTemplatesModelList, inspectionId, false,false);
        }
        dataTypeUtil.setIntentForResult(this);
    }

    private void doRequestForGetPermitSubscriptionList() {
        // 0 is formatted into the plan-list URL.
        String getSubscriptionPlanList = getString(R.string.get_permit_subscription_list_with_buy_now_url, 0);
        new GetRequest(this, loginDetail.token, getSubscriptionPlanList, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(jsonObject.getString("res"))) {
                        permitSubscriptionPlanList = new Gson()
                                .fromJson(jsonObject.getString("data"),
                                        new TypeToken<List<PermitSubscriptionPlanModel>>() {
                                        }.getType());
                    }

                    // When no plans come back, whether from an empty list or an unsuccessful
                    // response that left the field null, the flow falls back to the
                    // payment-service lookup instead of the plan picker.
                    if (ValidationUtil.isNullOrEmpty(permitSubscriptionPlanList)) {
                        doRequestForGetUserPaymentServiceDetails();
                    } else {
                        openPermitAddSubscriptionPlanActivity();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String response) {
                dataTypeUtil.showToast(PermitDetailsActivity.this, response);
            }

            @Override
            public void onNoInternet(String response) {

            }
        }).execute();
    }

    private void openPermitAddSubscriptionPlanActivity() {
        Intent intent = new Intent(this, PermitAddSubscriptionPlanActivity.class);
        // The list comes from Gson as an ArrayList, so the Serializable cast holds.
        intent.putExtra("PlanList", (Serializable) permitSubscriptionPlanList);
        activityResultLauncherForAddPermitSubscriptionPlan.launch(intent);
    }

    @Override
    protected void onDestroy() {
        // Both launchers are unregistered so their callbacks are released with the activity.
        super.onDestroy();
        activityResultLauncherForAddPermitSubscriptionPlan.unregister();
        activityResultLauncherGeneratePermitChek.unregister();
    }
}
