/*
 * Lists the user's saved cards from the "UserPaymentSevice" extra, shows the price of the plan
 * from "selected_plan", and buys the plan with the card marked as selected. init loads the user
 * details, and getDataFromIntent reads both extras before calling setUpLayout, which shows the
 * amount and fills the RecyclerView. The add menu item opens PermitSubscriptionAddNewCardActivity
 * with the same plan. When that screen returns RESULT_OK, or when a purchase here succeeds,
 * dataTypeUtil.setIntentForResult is called with this activity.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class PermitSubscriptionSaveCardActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.rv_card)
    RecyclerView rvCardsList;

    // payment amount layout
    @BindView(R.id.ll_payable_amount)
    LinearLayout llPaymentAmount;
    @BindView(R.id.tv_payment_amount)
    AppCompatTextView tvPaymentAmount;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;

    /**
     * Created once and reused, so later setAdapter calls only refresh its data.
     */
    private BuildZoomReportSaveCardAdapter mAdapter;
    /**
     * Comes from the intent and is passed to the adapter; the card to charge is the first one
     * whose isSelected flag is true.
     */
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;          // use as list of card
    private PermitSubscriptionPlanModel selectedPlan;                    // for receive permit subscription plan data from previous activity
    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan_save_card);

        // Must come before init, which writes to the bound views.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Initialize all the variable & data
     */
    private void init() {

        toolbar.setTitle(getString(R.string.text_saved_card));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is shown next to the up arrow.
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        // The empty-state text is set here; handleEmptyList decides whether it is visible.
        tvMsgNoData.setText(getString(R.string.text_no_save_cards_found));

        getDataFromIntent();                    // get data from previous activity
    }

    /**
     * Method for getting all data of intent
     */
    private void getDataFromIntent() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("UserPaymentSevice")) {
                // The key "UserPaymentSevice" is spelled as it stands and must match the key the
                // sending screen used.
                userPaymentServiceModelList = (List<UserPaymentServiceModel.Data>) bundle.getSerializable("UserPaymentSevice");
            }
            if (bundle.containsKey("selected_plan")) {
                selectedPlan = (PermitSubscriptionPlanModel) bundle.get("selected_plan");
            }
        }

        // Runs after both extras are read, because setUpLayout uses selectedPlan and the card
        // list.
        setUpLayout();
    }

    private void setUpLayout() {

        llPaymentAmount.setVisibility(View.VISIBLE);
        // The price is shown with a "$" prefix, so a price of 49 is shown as "$49".
        tvPaymentAmount.setText("$" + selectedPlan.price);

        setAdapter();
    }

    /**
     * Safe to call more than once: the RecyclerView is configured only while it has no adapter,
     * but doRefresh runs on every call.
     */
    public void setAdapter() {

        handleEmptyList();

        if (mAdapter == null)
            mAdapter = new BuildZoomReportSaveCardAdapter();

        if (rvCardsList.getAdapter() == null) {
            rvCardsList.setHasFixedSize(false);
            rvCardsList.setLayoutManager(new LinearLayoutManager(this));
            rvCardsList.setAdapter(mAdapter);
            rvCardsList.setFocusable(false);
            rvCardsList.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(userPaymentServiceModelList);
    }

    public void handleEmptyList() {

        // A null list and an empty list are treated alike: the message is shown and the pay button
        // is hidden, so onClick cannot be tapped with no cards.
        if (userPaymentServiceModelList == null || userPaymentServiceModelList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // add_menu provides the menu_add item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:     // back arrow button
                onBackPressed();
                return true;
            case R.id.menu_add:
                // The same plan is passed on so the new-card screen can show and charge its price.
                Intent intent = new Intent(PermitSubscriptionSaveCardActivity.this, PermitSubscriptionAddNewCardActivity.class);
                intent.putExtra("selected_plan", selectedPlan);
                activityResultLauncherForPermitSubscriptionAddNewCardPayment.launch(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ActivityResultLauncher for managePermitSubscriptionAddNewCardPaymentResult
    private final ActivityResultLauncher<Intent> activityResultLauncherForPermitSubscriptionAddNewCardPayment =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> managePermitSubscriptionAddNewCardPaymentResult(result));

    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts, as registerForActivityResult requires. Only RESULT_OK passes the result on
     * and closes the flow; any other result code leaves this screen as it is.
     */
    private void managePermitSubscriptionAddNewCardPaymentResult(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);

        }
    }

    @OnClick(R.id.btn_pay_now)
    void onClick() {

        if (userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty()) {

            // If several cards are marked as selected, the first one in list order is charged.
            Optional<UserPaymentServiceModel.Data> optional = StreamSupport.stream(userPaymentServiceModelList).filter(mData -> mData.isSelected).findFirst();
            if (optional.isPresent()) {
                doRequestForBuildZoomSubscriptionPurchase(optional.get());              // selected card
            } else {
                // Shown when the list has cards but none is marked as selected.
                DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_please_select_card));
            }
        }
    }

    /**
     * Request for build zoom subscription purchase
     */
    private void doRequestForBuildZoomSubscriptionPurchase(UserPaymentServiceModel.Data mData) {
        // companyId stays 0 unless the user's role is Inspector, CompanyAdmin or Owner.
        long companyId = 0;
        if ((userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId())
                || (userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId())
                || (userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {
            companyId = userLoginDetail.data.company.company_id;
        }

        String mURL = getString(R.string.build_zoom_subscription_purchase_url);
        // The five card fields are sent empty because a saved card is used. true together with
        // user_payment_service_id chooses the saved card, and the save-card flag is false because
        // the card is already stored.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getPermitSubscriptionPaymentJson(
                userLoginDetail.data.user.user_id, companyId,
                /* card detail */
                "", "", "", "", "",
                /* use saved card */
                true,
                mData.user_payment_service_id /*Saved card id */,
                false,
                selectedPlan.subscription_id /*Permit Subscription id*/,
                selectedPlan.price /*Permit Subscription price*/);

        new PutRequestWithHeader(PermitSubscriptionSaveCardActivity.this, userLoginDetail.token,
                jsonObject, mURL, null, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The "msg" text is always shown, and setIntentForResult is called only when "res"
                // passes isResponseSuccess. A JSON parse error is only printed.
                if (response != null) {

                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        dataTypeUtil.showToast(PermitSubscriptionSaveCardActivity.this, String.valueOf(jsonObject1.get("msg")));

                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject1.get("res")))) {
                            dataTypeUtil.setIntentForResult(PermitSubscriptionSaveCardActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMsg) {
                dataTypeUtil.showToast(PermitSubscriptionSaveCardActivity.this, errorMsg);

            }

            @Override
            public void onNoInternet(String errorMsg) {

            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the launcher when the activity is destroyed, so it no longer holds a
        // callback into this activity.
        activityResultLauncherForPermitSubscriptionAddNewCardPayment.unregister();
    }

}
