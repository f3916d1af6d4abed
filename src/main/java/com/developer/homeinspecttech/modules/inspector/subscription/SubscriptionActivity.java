/*
 * Loads a company's subscription data through a chain of three requests and shows it in two tabs:
 * subscription plans and connected devices. init registers with EventBus and starts the chain with
 * plan info, then payment service details, then subscription details. Each step starts the next
 * after success, server error or network failure, but a no-internet result ends the chain early.
 * The isRefresh flag travels through the chain and decides the last step: build the ViewPager on
 * first load, or push new data into the existing fragments through refreshData. A sticky
 * PayNowEvent replaces the subscription model and reruns only the payment service request before
 * refreshing.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.PayNowEvent;
import com.developer.homeinspecttech.model.eventbus.SubscriptionPlanEvent;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.SubscriptionAPI;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tl_subscription)
    TabLayout tlSubscription;
    @BindView(R.id.ll_dashboard_menu)
    LinearLayout llDashboardMenu;
    @BindView(R.id.iv_refresh)
    AppCompatImageView ivRefresh;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;

    /**
     * Read once in init; its token and its company, user and role ids build the request headers
     * and URLs.
     */
    private UserLoginDetail userLoginDetail;
    /**
     * One progress HUD is shown at the start of the plan-info request and hidden by whichever step
     * ends the chain.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set by the subscription details response or by a PayNowEvent; refreshData does nothing while
     * it is null.
     */
    private SubscriptionsModel subscriptionsModel;
    /**
     * The full plan list goes to the tabs through SubscriptionPlanEvent, while the filtered list
     * is handed to AddSubscriptionPlanActivity.
     */
    private List<ViewPlanInfoModel.Data> viewPlanInfoModelList, viewPlanInfoModelFilteredList;
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;

    /**
     * Both fragments stay null until setUpViewPager runs, so a refresh before then changes nothing
     * on screen.
     */
    private SubscriptionPlanFragment subscriptionPlanFragment;
    ConnectedDevicesFragment connectedDevicesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        // Starting empty means the tab event and the subscribe intent carry a list even before the
        // payment service request succeeds.
        userPaymentServiceModelList = new ArrayList<>();

        llDashboardMenu.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.VISIBLE);

        setToolbar();

        // Registering before the first request lets a PayNowEvent that was already posted as
        // sticky be delivered at registration; onDestroy undoes this.
        EventBus.getDefault().register(this);
        doRequestForGetViewPlanInfo(false);
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_subscription));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * First step of the chain. On success the plan list is parsed and filtered. A server error
     * message, a parsing exception of any kind, or a failed call all still continue to the payment
     * service request with the subscription details call required.
     */
    private void doRequestForGetViewPlanInfo(boolean isRefresh) {
        String url = getString(R.string.get_view_plan_info_url);
        progressUtil.showDialog(dialog, null, false);
        new GetRequest(this, userLoginDetail.token, url, false, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            /*retrieve json response from json*/
                            viewPlanInfoModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<ViewPlanInfoModel.Data>>() {
                            }.getType());

                            /*filter viewPlanInfoModelList with is_active = 1, is_system = 0 and is_visible = true*/
                            doFilterViewPlanInfoModel();
                        } else {
                            dataTypeUtil.showToast(SubscriptionActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                        // Runs after both the success branch and the server-error branch, so a
                        // failed plan lookup does not block the subscription data.
                        doRequestForGetUserPaymentServiceDetails(isRefresh, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        doRequestForGetUserPaymentServiceDetails(isRefresh, true);
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String result) {
                dataTypeUtil.showToast(SubscriptionActivity.this, result);
                doRequestForGetUserPaymentServiceDetails(isRefresh, true);
                Logger.e("View Plan Info Call Failed.");
            }

            @Override
            public void onNoInternet(String result) {
                // Without internet the remaining requests are skipped: a refresh redraws the
                // current data, and a first load builds the tabs with whatever fields are already
                // set, possibly null.
                progressUtil.hideDialog(dialog, null);
                if (isRefresh)
                    refreshData();
                else
                    setUpViewPager();
                Logger.e("View Plan Info Call Failed Because of internet.");
            }
        }).execute();
    }

    /**
     * A plan must pass all three tests, so an active, visible plan with is_system 1 is dropped.
     * When parsing gave no list, the filtered list keeps its previous value, which is null on
     * first load.
     */
    private void doFilterViewPlanInfoModel() {
        if (viewPlanInfoModelList != null)
            viewPlanInfoModelFilteredList = StreamSupport.stream(viewPlanInfoModelList)
                    .filter(data -> data.is_active == 1 && data.is_system == 0 && data.is_visible).collect(Collectors.toList());
    }

    /**
     * The second flag picks the next step. True continues to subscription details, as in the full
     * chain. False, used after a PayNowEvent has already supplied the model, goes straight to
     * refreshData. Success, server error, parse error and failed call all take that same next
     * step.
     */
    private void doRequestForGetUserPaymentServiceDetails(final boolean isRefresh, final boolean isGetSubscriptionDetailsCallRequired) {
        // The company, user and role ids fill the placeholders of the URL string resource in that
        // order.
        String url = getString(R.string.get_user_payment_service_url,
                userLoginDetail.data.company.company_id, userLoginDetail.data.user.user_id, userLoginDetail.data.role.role_id);

        new GetRequest(this, userLoginDetail.token, url, false, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            /*retrieve json response from json*/
                            userPaymentServiceModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<UserPaymentServiceModel.Data>>() {
                            }.getType());

                        } else {
                            dataTypeUtil.showToast(SubscriptionActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                        if (isGetSubscriptionDetailsCallRequired)
                            doRequestForGetSubscriptionDetails(isRefresh);
                        else
                            refreshData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isGetSubscriptionDetailsCallRequired)
                            doRequestForGetSubscriptionDetails(isRefresh);
                        else
                            refreshData();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String result) {
                DataTypeUtil.getInstance().showToast(SubscriptionActivity.this, result);
                if (isGetSubscriptionDetailsCallRequired)
                    doRequestForGetSubscriptionDetails(isRefresh);
                else
                    refreshData();
                Logger.e("User Payment Service Call Failed.");
            }

            @Override
            public void onNoInternet(String result) {
                // No internet ends the chain here and hides the HUD if the plan-info request
                // opened it.
                progressUtil.hideDialog(dialog, null);
                if (isRefresh)
                    refreshData();
                else
                    setUpViewPager();
            }
        }).execute();
    }

    /**
     * Last step of the chain. Every outcome hides the HUD and, depending on isRefresh, either
     * builds the tabs or refreshes them. A null successful response keeps the previous model and
     * skips that UI step, but still hides the HUD.
     */
    private void doRequestForGetSubscriptionDetails(final boolean isRefresh) {
        String url = getString(R.string.subscriptions_url, userLoginDetail.data.company.company_id);

        new SubscriptionAPI().doRequestForGetSubscriptionDetails(this, url, true, userLoginDetail.token, new SubscriptionAPI.SubscriptionAPIResponseListener() {
            @Override
            public void onSucceedToPostCall(SubscriptionsModel response) {
                if (response != null) {
                    subscriptionsModel = response;
                    if (isRefresh)
                        refreshData();
                    else
                        setUpViewPager();
                }
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onFailedToPostCall(int statusCode, String result) {
                dataTypeUtil.showToast(SubscriptionActivity.this, result);
                if (isRefresh)
                    refreshData();
                else
                    setUpViewPager();
                progressUtil.hideDialog(dialog, null);
                Logger.e("Subscription Plan Call Failed.");
            }

            @Override
            public void onNoInternet(String result) {
                if (isRefresh)
                    refreshData();
                else
                    setUpViewPager();
                progressUtil.hideDialog(dialog, null);
                Logger.e("Subscription Plan Call Failed.");
            }
        });
    }

    private void setUpViewPager() {
        // Each call creates fresh fragments, so refreshData afterwards targets only these new
        // instances.
        subscriptionPlanFragment = new SubscriptionPlanFragment();
        connectedDevicesFragment = new ConnectedDevicesFragment();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The event is sticky, so any subscriber that registers after this call still receives the
        // latest one; it carries the unfiltered plan list.
        EventBus.getDefault().postSticky(new SubscriptionPlanEvent(subscriptionsModel, userPaymentServiceModelList, viewPlanInfoModelList));
        viewPagerAdapter.addFragment(subscriptionPlanFragment, getString(R.string.text_subscription_plan));
        viewPagerAdapter.addFragment(connectedDevicesFragment, getString(R.string.text_connected_devices));

        viewPager.setAdapter(viewPagerAdapter);
        tlSubscription.setupWithViewPager(viewPager);
    }

    /**
     * Works only on fragments that exist. The main_pack and devices lists replace the fragments'
     * lists only when non-null, but each fragment redraws through setAdapter either way.
     */
    public void refreshData() {

        if (subscriptionsModel != null) {
            /*Update response in SubscriptionPlanFragment*/
            if (subscriptionPlanFragment != null) {
                if (subscriptionsModel.data.main_pack != null)
                    subscriptionPlanFragment.mainPackModelList = subscriptionsModel.data.main_pack;
                subscriptionPlanFragment.setAdapter();
            }

            /*Update response in ConnectedDevicesFragment*/
            if (connectedDevicesFragment != null) {
                if (subscriptionsModel.data.devices != null)
                    connectedDevicesFragment.devicesList = subscriptionsModel.data.devices;
                connectedDevicesFragment.setAdapter();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /*action bar back button action*/
        if (item.getItemId() == android.R.id.home) {
            // RESULT_OK tells the caller that the screen was closed with the toolbar's up button.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_subscribe_now)
    void onSubscribeNow() {
        Intent intent1 = new Intent(this, AddSubscriptionPlanActivity.class);
        // Both lists are passed as Serializable extras; the filtered list is null if plan info
        // never parsed.
        intent1.putExtra("ViewPlanInfoModelFilteredList", (Serializable) viewPlanInfoModelFilteredList);
        intent1.putExtra("UserPaymentSevice", (Serializable) userPaymentServiceModelList);
        startActivity(intent1);
    }

    @OnClick(R.id.iv_refresh)
    void onRefreshClick() {
        // Reruns the full chain with isRefresh true, so the existing fragments are updated instead
        // of recreated.
        doRequestForGetViewPlanInfo(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PayNowEvent event) {
        loadContent(event.getSubscriptionsModel());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A null model is ignored. Otherwise it replaces the current model, and only the payment
     * service request reruns, ending in refreshData without a new subscription details call.
     */
    private void loadContent(SubscriptionsModel subscriptionsResponseModel) {
        if (subscriptionsResponseModel != null) {
            subscriptionsModel = subscriptionsResponseModel;
            doRequestForGetUserPaymentServiceDetails(true, false);
        }
    }
}
