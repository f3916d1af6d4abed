/*
 * Shows the user's saved payment cards for a subscription purchase or renewal, and pays with the
 * card picked in the list. onCreate binds the views. init then reads the intent extras into fields
 * and hands the card list to SubscriptionPlanSaveCardsAdapter, whose current selection the pay
 * button reads back as a payment service id. The isRenew flag from the extras chooses the path: a
 * renew request built from the main pack, or a purchase request built from the plan list and
 * coupon fields. A successful response is posted as a sticky PayNowEvent, and then
 * SubscriptionActivity is started.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.PayNowEvent;
import com.developer.homeinspecttech.model.subscription.DiscountCouponCodeModel;
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.api.SubscriptionAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SubscriptionPlanSaveCardsActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_card)
    RecyclerView rvCardsList;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;
    /**
     * Cards shown in the list. Replaced by the "UserPaymentSevice" extra when present, and reset
     * to an empty list in setAdapter if that extra held null.
     */
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;
    private SubscriptionPlanSaveCardsAdapter mAdapter;
    private MainPackModel mainPackModel;
    private boolean isRenew;
    /**
     * Coupon id, code and rate type sent with a purchase. They keep their initial values unless a
     * non-null "coupon_code" extra is supplied.
     */
    private long discount_coupon_id = 0;
    private String couponCode = "", coupon_rate_type = "0";
    private List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList;
    private SubscriptionsModel subscriptionsModel;
    /**
     * True when the caller reports an applied coupon. Only then is the coupon model forwarded when
     * the user goes to add a new card.
     */
    private boolean isCodeApplied;
    private DiscountCouponCodeModel discountCouponCodeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan_save_card);
        // Binding must follow setContentView and come before init, because init uses toolbar and
        // btnPayNow right away.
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

        userPaymentServiceModelList = new ArrayList<>();
        userPaymentServiceModelList = new ArrayList<>();
        // Default pack, so a renew request has a pack object even when no "MainPack" extra was
        // sent. The extra replaces it when present.
        mainPackModel = new MainPackModel();
        btnPayNow.setVisibility(View.VISIBLE);

        // Extras are read before setAdapter so the adapter starts with the card list from the
        // intent.
        getIntentData();
        setAdapter();
    }

    private void getIntentData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("AddSubscriptionPlan")) {
                // These casts assume the caller put a Serializable List under each key. Element
                // types are not checked here, so a wrong element type only fails later, where an
                // element is used.
                addSubscriptionPlanViewModelList = (List<AddSubscriptionPlanViewModel>) bundle.get("AddSubscriptionPlan");
            }
            if (bundle.containsKey("UserPaymentSevice")) {
                userPaymentServiceModelList = (List<UserPaymentServiceModel.Data>) bundle.get("UserPaymentSevice");
            }
            if (bundle.containsKey("coupon_code_applied")) {
                isCodeApplied = bundle.getBoolean("coupon_code_applied");
            }
            if (bundle.containsKey("coupon_code")) {
                // A non-null coupon model must carry non-null data, since its three coupon fields
                // are read directly.
                discountCouponCodeModel = (DiscountCouponCodeModel) bundle.get("coupon_code");
                if (discountCouponCodeModel != null && !discountCouponCodeModel.toString().isEmpty()) {
                    discount_coupon_id = discountCouponCodeModel.data.discount_coupon_id;
                    couponCode = discountCouponCodeModel.data.coupon_code;
                    coupon_rate_type = discountCouponCodeModel.data.coupon_rate_type;
                }
            }
            if (bundle.containsKey("MainPack")) {
                mainPackModel = (MainPackModel) bundle.get("MainPack");
            }
            // Drives both the add-card menu action and the pay button. Defaults to false, the
            // purchase path, when the extra is absent.
            if (bundle.containsKey("IsRenew")) {
                isRenew = bundle.getBoolean("IsRenew");
            }
        }
    }

    /**
     * Creates the adapter and wires the RecyclerView only on the first call. Later calls only push
     * the current list through doRefresh, so this can run again after the list field is replaced.
     */
    public void setAdapter() {

        if (userPaymentServiceModelList == null) {
            userPaymentServiceModelList = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new SubscriptionPlanSaveCardsAdapter(userPaymentServiceModelList);
        }

        if (rvCardsList.getAdapter() == null) {
            // With nested scrolling off, a scrolling parent handles the scroll gestures instead of
            // the list.
            rvCardsList.setHasFixedSize(false);
            rvCardsList.setLayoutManager(new LinearLayoutManager(this));
            rvCardsList.setAdapter(mAdapter);
            rvCardsList.setFocusable(false);
            rvCardsList.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(userPaymentServiceModelList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts as back; the add item opens the card entry screen for the same purchase or
        // renewal.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                startSubscriptionPlanPaymentActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the context this screen received so the payment screen can finish the same
     * transaction. A renewal gets the pack and renew flag. A purchase gets the plan list and
     * coupon flag, plus the coupon model only when a coupon is applied.
     */
    void startSubscriptionPlanPaymentActivity() {
        Intent intent = new Intent(this, SubscriptionPlanPaymentActivity.class);
        if (isRenew) {
            intent.putExtra("MainPack", mainPackModel);
            intent.putExtra("IsRenew", true);
        } else {
            intent.putExtra("AddSubscriptionPlan", (Serializable) addSubscriptionPlanViewModelList);
            intent.putExtra("coupon_code_applied", isCodeApplied);
            if (isCodeApplied) {
                intent.putExtra("coupon_code", discountCouponCodeModel);
            }
        }
        startActivity(intent);
    }

    @OnClick(R.id.btn_pay_now)
    void onClick() {
        // -1 means no row is selected, or the stored position is past the end of the list. That
        // case shows a toast instead of sending a request.
        final long paymentServiceID = mAdapter.getSelectedPaymentServiceId();

        if (paymentServiceID != -1) {
            // A request is sent only when ConnectionDetector reports a connection.
            if (ConnectionDetector.getInstance().internetCheck(this, true)) {
                if (isRenew) {
                    doRequestForRenewPlan(paymentServiceID);
                } else {
                    doRequestForMakePayment(paymentServiceID);
                }
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_please_select_card));
        }

    }

    private void doRequestForRenewPlan(long paymentServiceID) {
        // The five empty strings and true fill the leading parameters of getRenewSubscriptionJson.
        // Only the chosen payment service id and the pack vary per call.
        final JSONObject json = HttpRequestHandler.getInstance().getRenewSubscriptionJson(SharedPreference.getInstance().getUserDetails(), "", "", "",
                "", "", true, paymentServiceID, mainPackModel);
        // The company id from the saved user details is formatted into the URL resource, and the
        // same user's token authorizes the call.
        final String url = getString(R.string.renew_subscription_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        new SubscriptionAPI().doRequestForRenewPlan(this, url, json, null,
                true, true, SharedPreference.getInstance().getUserDetails().token, new SubscriptionAPI.SubscriptionAPIResponseListener() {
                    @Override
                    public void onSucceedToPostCall(SubscriptionsModel response) {
                        // On a non-null response the model is stored first, because
                        // startSubscriptionActivity reads it from the field to build the
                        // PayNowEvent.
                        if (response != null) {
                            subscriptionsModel = response;
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, subscriptionsModel.msg);
                            startSubscriptionActivity();
                        } else {
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, subscriptionsModel.msg);
                        }
                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String msg) {
                        // A failure shows the server message and leaves the user on this screen to
                        // pick another card or retry.
                        DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, msg);
                    }
                });
    }

    private void doRequestForMakePayment(long paymentServiceID) {
        // Same request shape as the renew path, but the body carries the coupon id, code and rate
        // type plus the chosen plans instead of the pack.
        final JSONObject json = HttpRequestHandler.getInstance().getPurchaseSubscriptionJson(SharedPreference.getInstance().getUserDetails(), "", "", "",
                "", "", true, paymentServiceID, couponCode, discount_coupon_id, coupon_rate_type, addSubscriptionPlanViewModelList);
        final String url = getString(R.string.purchase_subscription_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        new SubscriptionAPI().doRequestForMakePayment(this, url, json, null,
                true, true, SharedPreference.getInstance().getUserDetails().token, new SubscriptionAPI.SubscriptionAPIResponseListener() {
                    @Override
                    public void onSucceedToPostCall(SubscriptionsModel response) {
                        if (response != null) {
                            subscriptionsModel = response;
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, subscriptionsModel.msg);
                            startSubscriptionActivity();
                        } else {
                            DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, subscriptionsModel.msg);
                        }
                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String msg) {
                        DataTypeUtil.getInstance().showToast(SubscriptionPlanSaveCardsActivity.this, msg);
                    }
                });
    }

    private void startSubscriptionActivity() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        // Posted sticky before the activity starts, so SubscriptionActivity still receives the
        // event when it registers with EventBus after this post.
        EventBus.getDefault().postSticky(new PayNowEvent(subscriptionsModel));
        // If SubscriptionActivity is already in the task, CLEAR_TOP finishes the screens above it,
        // including this one, so back does not return to the card list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
