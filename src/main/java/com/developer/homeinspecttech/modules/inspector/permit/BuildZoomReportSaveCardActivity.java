/*
 * Shows the user's saved payment cards, lets them pick one, and pays for a permit check with it.
 * onCreate binds the views and calls init, which calls getDataFromIntent, which calls setUpLayout,
 * which calls setAdapter; each step needs state the earlier one set. The card list is the same
 * object the adapter edits when a card is tapped, so onClick finds the chosen card by reading each
 * item's isSelected flag. The add menu opens BuildZoomReportAddCardActivity, and a RESULT_OK from
 * it ends in DataTypeUtil.setIntentForResult. A successful payment response that carries
 * template_data also ends there.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildZoomReportSaveCardActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_card)
    RecyclerView rvCardsList;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.ll_payable_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.tv_payment_amount)
    AppCompatTextView tvPaymentAmount;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;


    private BuildZoomReportSaveCardAdapter mAdapter;
    /**
     * Read from the "InspectionId" extra and stays null without it. It is forwarded to the
     * add-card screen, the payment JSON and the template insert.
     */
    private Long inspectionId;
    /**
     * Set from the "IsFromAgentClientWithoutInspection" extra; false unless the caller sets it. It
     * is forwarded unchanged to the add-card screen and the payment request.
     */
    private boolean isFormAgentClientWithoutInspection = false;
    private String address;
    /**
     * The only source of the price. When it or its user_configuration is null, no amount is shown
     * and Pay now sends nothing.
     */
    PermitDetailsModel.Data permitDetails;


    /**
     * Handed to the adapter by reference, so selection flags set in the adapter are read here.
     * Null when the extra is absent.
     */
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;

    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * Registered while the activity is being built, because AndroidX requires result launchers to
     * be registered before the activity starts. Results go to manageReportPaymentResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherReportPayment =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> manageReportPaymentResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan_save_card);
        // Must follow setContentView, because the binding finds the fields and the Pay now
        // listener in the inflated layout.
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        toolbar.setTitle(getString(R.string.text_saved_card));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Read once and reused for the token, company id and role in the payment flow.
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();

        tvMsgNoData.setText(getString(R.string.text_no_save_cards_found));

        // Runs last because setUpLayout uses dataTypeUtil, which is assigned just above.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionId")) {
                inspectionId = bundle.getLong("InspectionId");
            }
            if (bundle.containsKey("UserPaymentSevice")) {
                // Unchecked cast of a Serializable extra. The caller must pass a List of
                // UserPaymentServiceModel.Data under this key.
                userPaymentServiceModelList = (List<UserPaymentServiceModel.Data>) bundle.getSerializable("UserPaymentSevice");
            }
            if (bundle.containsKey("IsFromAgentClientWithoutInspection")) {
                isFormAgentClientWithoutInspection = bundle.getBoolean("IsFromAgentClientWithoutInspection");
            }
            if (bundle.containsKey("address")){
                address = bundle.getString("address");
            }
            if(bundle.containsKey("permitDetails")){
                // Cast without a type check, so the extra must be a PermitDetailsModel.Data.
                permitDetails =(PermitDetailsModel.Data) bundle.get("permitDetails");
            }
        }
        setUpLayout();
    }

    private void setUpLayout() {
        // The amount row is always visible, but its text is filled only when a price is known.
        llPaymentAmount.setVisibility(View.VISIBLE);

        if (permitDetails != null && permitDetails.user_configuration!=null) {
            tvPaymentAmount.setText(dataTypeUtil.getFormattedPrice(this, permitDetails.user_configuration.permit_check_price));
        }

        setAdapter();
    }


    public void setAdapter() {
        // Runs before the list is attached, so with a null or empty list the no-data message shows
        // and Pay now is hidden and can't be tapped.
        handleEmptyList();

        // Created only once, and the RecyclerView is set up only on the first call. Later calls to
        // setAdapter just refresh the rows.
        if (mAdapter == null) {
            mAdapter = new BuildZoomReportSaveCardAdapter();
        }
        if (rvCardsList.getAdapter() == null) {
            rvCardsList.setHasFixedSize(false);
            rvCardsList.setLayoutManager(new LinearLayoutManager(this));
            rvCardsList.setAdapter(mAdapter);
            rvCardsList.setFocusable(false);
            rvCardsList.setNestedScrollingEnabled(false);
        }

        // Passes this activity's own list, not a copy.
        mAdapter.doRefresh(userPaymentServiceModelList);
    }

    public void handleEmptyList() {
        if (userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                Intent intent = new Intent(this, BuildZoomReportAddCardActivity.class);
                intent.putExtra("InspectionId", inspectionId);
                intent.putExtra("IsFromAgentClientWithoutInspection", isFormAgentClientWithoutInspection);
                intent.putExtra("address",address);
                intent.putExtra("permitDetails",permitDetails);
                // The add-card screen's result is handled in manageReportPaymentResult.
                activityResultLauncherReportPayment.launch(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_REPORT_PAYMENT && resultCode == RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    /**
     * Only RESULT_OK from the add-card screen acts; any other result code does nothing here.
     */
    private void manageReportPaymentResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    @OnClick(R.id.btn_pay_now)
    void onClick() {
        if (userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty()) {
            // Takes the earliest item with isSelected set. After a tap the adapter leaves exactly
            // one flag true, but items may already arrive flagged.
            Optional<UserPaymentServiceModel.Data> optionalSelectedItem = StreamSupport.stream(userPaymentServiceModelList)
                    .filter(data -> data.isSelected)
                    .findFirst();
            if (optionalSelectedItem.isPresent()) {
                doRequestForBuildFaxPayment(optionalSelectedItem.get());
            } else {
                // There are cards, but none is selected, so no request is made.
                DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_please_select_card));
            }
        }
    }

    private void doRequestForBuildFaxPayment(UserPaymentServiceModel.Data data) {
        // The price sent is permit_check_price, the same value shown in tvPaymentAmount. Without
        // permitDetails or user_configuration there is no price, so no request is made.
        if (permitDetails == null || permitDetails.user_configuration == null) {
            return;
        }
        String message = getString(R.string.buildFax_transaction,userLoginDetail.data.company.company_id);

        // Builds the request body with the chosen card's user_payment_service_id and
        // permit_check_price as the amount. The other values are positional arguments of
        // getReportPaymentJson and are passed as they stand.
        JSONObject jsonObject =  HttpRequestHandler.getInstance().getReportPaymentJson(inspectionId,userLoginDetail,"","","","","",true, data.user_payment_service_id,false,isFormAgentClientWithoutInspection,address,0,permitDetails.user_configuration.permit_check_price);
        PostRequestWithHeader request = new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, message, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject result = new JSONObject(response);
                        // The "res" field must count as success and "template_data" must be
                        // present before templates are stored. If "res" or "msg" is missing, get
                        // throws JSONException, the error is only printed, and no toast appears.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(result.get("res"))) && result.opt("template_data") != null) {
                            // Gson parses the string form of template_data into a list of template
                            // models.
                            List<InspectionTemplatesModel> inspectionTemplatesModelList = new Gson().fromJson(
                                    String.valueOf(result.get("template_data")),
                                    new TypeToken<List<InspectionTemplatesModel>>() {
                                    }.getType()
                            );
                            insertDataInDb(inspectionTemplatesModelList);
                        }
                        // Shown whether or not "res" is a success, so the server's message always
                        // reaches the user.
                        dataTypeUtil.showToast(BuildZoomReportSaveCardActivity.this, String.valueOf(result.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int code, String message) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        request.execute();
    }

    private void insertDataInDb(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        // Clients and agents don't keep inspection templates locally
        if (userLoginDetail.data.role.role_id != EnumConstant.userRole.Client.getId() && userLoginDetail.data.role.role_id != EnumConstant.userRole.Agent.getId()&&
        inspectionTemplatesModelList!=null && !inspectionTemplatesModelList.isEmpty()) {
            DatabaseManager.getInstance(this)
                    .insertInspectionTemplates(inspectionTemplatesModelList,inspectionId,false,false);
        }

        // Runs for every role and for an empty list alike, so a successful response always ends
        // the same way.
        dataTypeUtil.setIntentForResult(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher when the activity is destroyed.
        activityResultLauncherReportPayment.unregister();
    }
}
