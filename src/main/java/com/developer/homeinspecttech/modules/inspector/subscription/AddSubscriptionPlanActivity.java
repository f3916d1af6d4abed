/*
 * Lets the user build a list of subscription plans, see their summed price, apply one discount
 * coupon and then go on to payment. Plans are added or edited in
 * AddSubscriptionPlanDialogActivity, and its results come back through two result launchers that
 * change the plan list. Every change then runs setAdapter, which refreshes the rows, recomputes
 * the total and re-applies the coupon, in that order. A coupon is checked by a POST to the server
 * and, if accepted, is kept in discountCouponCodeModel with isCodeApplied set, and the discount is
 * taken off one matching plan. Pay now forwards the plans, any saved payment methods and the
 * active coupon to the next payment screen.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.subscription.DiscountCouponCodeModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONObject;

/**
 * Receives edit and delete callbacks from rows of AddSubscriptionPlanAdapter through the listener
 * interface it implements; the view fields below are filled by ButterKnife in init, so they are
 * null before that call.
 */
public class AddSubscriptionPlanActivity extends BaseAppCompatActivity implements AddSubscriptionPlanAdapter.AddSubscriptionPlanListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_add_subscription_plan)
    RecyclerView rvAddSubscriptionPlan;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.et_discount_coupon_code)
    AppCompatEditText etDiscountCouponCode;
    @BindView(R.id.tv_no_subscription_plan_added)
    AppCompatTextView tvNoSubscriptionPlanAdded;
    @BindView(R.id.nsv_add_subscription_plan)
    NestedScrollView nsvAddSubscriptionPlan;

    @BindView(R.id.tv_discount_coupon_code)
    AppCompatTextView tvDiscountCouponCode;
    @BindView(R.id.tv_discount_amount)
    AppCompatTextView tvDiscountAmount;
    @BindView(R.id.ll_coupon_code_applied)
    LinearLayout llCouponCodeApplied;
    @BindView(R.id.ll_discount_amount)
    LinearLayout llDiscountAmount;
    @BindView(R.id.ll_have_a_discount_coupon_code)
    LinearLayout llHaveADiscountCouponCode;

    private DataTypeUtil dataTypeUtil;
    /**
     * Plans the user has chosen; rows, totals, coupon matching, the coupon request body and the
     * payment extras are all read from this one list.
     */
    private List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList;
    /**
     * Plan choices from the launching screen, passed unchanged to the add/edit dialog; stays null
     * when the extra is missing.
     */
    private List<ViewPlanInfoModel.Data> viewPlanInfoModelFilteredList;
    /**
     * Saved payment methods from the launching screen; when non-empty, payment goes to the
     * saved-cards screen instead of the new-payment screen.
     */
    private List<UserPaymentServiceModel> userPaymentServiceModelList;
    private AddSubscriptionPlanAdapter mAdapter;
    private AddSubscriptionPlanAdapter.AddSubscriptionPlanListener mListener;

    /**
     * Total shown to the user: set by setTotalPrice from the formatted sum, then lowered by
     * setDiscount when a coupon matches a plan.
     */
    private Double totalAmount;
    /**
     * Running sum used only inside setTotalPrice and reset to zero at its end, so each call starts
     * from nothing.
     */
    private Double totalPrice = 0d;

    /**
     * Set together with isCodeApplied after a successful coupon check, cleared together when the
     * coupon is removed or no longer matches a plan, and read by setDiscount and doPayment.
     */
    private DiscountCouponCodeModel discountCouponCodeModel;
    private boolean isCodeApplied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscription_plan);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.title_add_subscription_plan);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        mListener = this;

        getIntentData();

        // The list is created after the extras are read and always starts empty, so the empty
        // message shows until a plan comes back from the dialog.
        addSubscriptionPlanViewModelList = new ArrayList<>();
        handleEmptyList();
    }

    /**
     * Keys must match the sender exactly, including "UserPaymentSevice"; a missing key leaves that
     * field null.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("ViewPlanInfoModelFilteredList")) {
                viewPlanInfoModelFilteredList = (List<ViewPlanInfoModel.Data>) bundle.getSerializable("ViewPlanInfoModelFilteredList");
            }
            if (bundle.containsKey("UserPaymentSevice")) {
                userPaymentServiceModelList = new ArrayList<>();
                userPaymentServiceModelList = (List<UserPaymentServiceModel>) bundle.getSerializable("UserPaymentSevice");
            }
        }
    }

    /**
     * Shows either the empty message or the scrolling content; a null list and an empty list are
     * treated the same.
     */
    private void handleEmptyList() {
        if (addSubscriptionPlanViewModelList == null || addSubscriptionPlanViewModelList.isEmpty()) {
            tvNoSubscriptionPlanAdded.setVisibility(View.VISIBLE);
            nsvAddSubscriptionPlan.setVisibility(View.GONE);
        } else {
            tvNoSubscriptionPlanAdded.setVisibility(View.GONE);
            nsvAddSubscriptionPlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the screen after any change to the plan list: the adapter is created and attached
     * only once, then rows are refreshed, and setTotalPrice must run before setDiscount because
     * the discount is taken off the totalAmount just recomputed, so a discount is never subtracted
     * twice across refreshes.
     */
    private void setAdapter() {
        if (addSubscriptionPlanViewModelList == null) {
            addSubscriptionPlanViewModelList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new AddSubscriptionPlanAdapter(this, addSubscriptionPlanViewModelList, mListener);
        }
        if (rvAddSubscriptionPlan.getAdapter() == null) {
            rvAddSubscriptionPlan.setHasFixedSize(false);
            rvAddSubscriptionPlan.setLayoutManager(new LinearLayoutManager(this));
            rvAddSubscriptionPlan.setAdapter(mAdapter);
            rvAddSubscriptionPlan.setFocusable(false);
            // Nested scrolling is off so the list scrolls with the surrounding NestedScrollView
            // rather than on its own.
            rvAddSubscriptionPlan.setNestedScrollingEnabled(false);
        }
        handleEmptyList();
        mAdapter.doRefresh();
        setTotalPrice();
        setDiscount();
    }

    /**
     * Sums getPrice of every plan, shows the sum formatted, and then reads totalAmount back from
     * that shown text.
     */
    private void setTotalPrice() {
        if (addSubscriptionPlanViewModelList != null && !addSubscriptionPlanViewModelList.isEmpty()) {
            for (int i = 0; i < addSubscriptionPlanViewModelList.size(); i++) {
                Double price = addSubscriptionPlanViewModelList.get(i).getPrice();
                totalPrice = totalPrice + price;
            }
        }
        tvTotalAmount.setText(dataTypeUtil.getFormattedPrice(this, totalPrice));
        // Every dollar sign and comma is stripped before parsing, so a text such as "$1,250.50"
        // becomes 1250.5; any other non-numeric character left by the formatter makes parseDouble
        // throw NumberFormatException.
        totalAmount = Double.parseDouble(tvTotalAmount.getText().toString().trim().replaceAll("[$,]", ""));
        // Resets the accumulator; without it each later call would add the plan prices again on
        // top of the previous sum.
        totalPrice = 0D;
    }

    /**
     * Applies the stored coupon to the current plans, or clears the coupon state when it is off or
     * no plan it applies to remains; when isCodeApplied is true but the model or its data is null,
     * nothing on screen changes.
     */
    private void setDiscount() {
        if (isCodeApplied) {
            if (discountCouponCodeModel != null && discountCouponCodeModel.data != null) {
                Double price = 0D;
                double discountPrice = 0;
                if (addSubscriptionPlanViewModelList != null && !addSubscriptionPlanViewModelList.isEmpty()) {
                    // Takes the first plan whose plan_type equals the coupon's
                    // applicable_plan_type, so with two plans of that type only the first is
                    // discounted.
                    Optional<AddSubscriptionPlanViewModel> optionalPlan = StreamSupport.stream(addSubscriptionPlanViewModelList).filter(data -> data.getPlan().plan_type == discountCouponCodeModel.data.applicable_plan_type).findFirst();

                    if (optionalPlan.isPresent()) {
                        price = optionalPlan.get().getPrice();

                        // Worked example: a percentage coupon_rate of 10 on a plan price of 200
                        // gives 10 * 200 / 100 = 20, and a totalAmount of 200 becomes 180; a flat
                        // rate of 250 on that plan is capped at 200, so a discount never exceeds
                        // the matched plan's price.
                        discountPrice = discountCouponCodeModel.data.coupon_rate;
                        // coupon_rate_type arrives as text and is parsed here, and a value that is
                        // not a whole number throws NumberFormatException; any type other than the
                        // percentage id is used as a fixed amount.
                        if (EnumConstant.CouponRateTypeEnum.Percentage.getId() == Integer.parseInt(discountCouponCodeModel.data.coupon_rate_type)) {
                            discountPrice = (discountPrice * price) / 100;
                        }
                        discountPrice = (discountPrice > price) ? price : discountPrice;
                        totalAmount = totalAmount - discountPrice;

                        manageDiscountLayout(true);
                        tvDiscountCouponCode.setText(discountCouponCodeModel.data.coupon_code);
                    } else {
                        // The coupon no longer fits any plan, for example after its plan was
                        // deleted, so it is dropped; discountPrice stays 0 and the undiscounted
                        // total is shown below.
                        isCodeApplied = false;
                        discountCouponCodeModel = null;

                        manageDiscountLayout(false);
                        tvDiscountCouponCode.setText("");
                        etDiscountCouponCode.setText("");
                    }
                } else {
                    // An empty plan list drops the coupon in the same way.
                    isCodeApplied = false;
                    discountCouponCodeModel = null;

                    manageDiscountLayout(false);
                    tvDiscountCouponCode.setText("");
                    etDiscountCouponCode.setText("");
                }
                tvDiscountAmount.setText(dataTypeUtil.getFormattedPrice(this, discountPrice));
                tvTotalAmount.setText(dataTypeUtil.getFormattedPrice(this, totalAmount));
            }
        } else {
            // Reached when the coupon is removed; setTotalPrice recomputes totalAmount from the
            // plans, so the shown total no longer includes the earlier subtraction.
            manageDiscountLayout(false);
            etDiscountCouponCode.setText("");
            setTotalPrice();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                startAddSubscriptionPlanDialogActivity();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the plan dialog for a new plan; its result comes back to manageAddSubscriptionPlan.
     */
    private void startAddSubscriptionPlanDialogActivity() {
        Intent intent = new Intent(this, AddSubscriptionPlanDialogActivity.class);
        intent.putExtra("ViewPlanInfoModelFilteredList", (Serializable) viewPlanInfoModelFilteredList);
        activityResultLauncherForAddSubscriptionPlan.launch(intent);
    }

    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddSubscriptionPlan = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> manageAddSubscriptionPlan(result));

    /**
     * Appends the plan returned under "AddSubscriptionPlan" only when the dialog finished with
     * RESULT_OK and the extra is present; a cancelled dialog leaves the list unchanged.
     */
    private void manageAddSubscriptionPlan(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("AddSubscriptionPlan")) {
                        addSubscriptionPlanViewModelList.add((AddSubscriptionPlanViewModel) bundle.get("AddSubscriptionPlan"));
                        setAdapter();
                    }
                }
            }
        }
    }

    private final ActivityResultLauncher<Intent> activityResultLauncherForEditAddSubscriptionPlan = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> manageEditAddSubscriptionPlan(result));

    private void manageEditAddSubscriptionPlan(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // When the result has no "position" extra, index 0 is used.
                    int position = 0;
                    if (bundle.containsKey("position")) {
                        position = (int) bundle.get("position");
                    }
                    if (bundle.containsKey("AddSubscriptionPlan")) {
                        updateSubscriptionPlan((AddSubscriptionPlanViewModel) bundle.get("AddSubscriptionPlan"), position);
                    }
                }
            }
        }
    }

    /**
     * Copies plan, quantity and price into the existing entry at editPosition instead of replacing
     * the object, then rebuilds totals and the coupon through setAdapter; a null result is
     * ignored.
     */
    private void updateSubscriptionPlan(AddSubscriptionPlanViewModel mData, int editPosition) {
        if (mData != null) {
            addSubscriptionPlanViewModelList.get(editPosition).setPlan(mData.getPlan());
            addSubscriptionPlanViewModelList.get(editPosition).setQty(mData.getQty());
            addSubscriptionPlanViewModelList.get(editPosition).setPrice(mData.getPrice());
            setAdapter();
        }
    }

    /**
     * Sends the current entry and its index to the dialog so manageEditAddSubscriptionPlan can
     * write the result back at that index.
     */
    @Override
    public void onEditClick(View view, int position) {
        Intent intent = new Intent(this, AddSubscriptionPlanDialogActivity.class);
        intent.putExtra("EditAddSubscriptionPlan", addSubscriptionPlanViewModelList.get(position));
        intent.putExtra("ViewPlanInfoModelFilteredList", (Serializable) viewPlanInfoModelFilteredList);
        intent.putExtra("position", position);
        activityResultLauncherForEditAddSubscriptionPlan.launch(intent);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // After removal setAdapter recomputes the total and re-checks the coupon, which is dropped
        // if the deleted plan was the only one it applied to.
        addSubscriptionPlanViewModelList.remove(position);
        setAdapter();
    }

    @OnClick({R.id.btn_apply, R.id.btn_remove_discount_coupon_code, R.id.btn_pay_now})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply: {
                if (isValid()) {
                    applyDiscountCouponCode();
                }
                break;
            }
            case R.id.btn_remove_discount_coupon_code: {
                isCodeApplied = false;
                setDiscount();
                break;
            }
            case R.id.btn_pay_now: {
                // The connection check runs first, and with no connection nothing else happens
                // here.
                if (ConnectionDetector.getInstance().internetCheck(this, true)) {
                    // Text still in the coupon field means a code was typed but not applied,
                    // because every apply attempt that gets a response clears the field; the user
                    // is asked before paying without it.
                    if (etDiscountCouponCode.getText().toString().trim().isEmpty()) {
                        doPayment();
                    } else {
                        onPayNowClick();
                    }
                }

                break;
            }
        }
    }

    private void onPayNowClick() {
        // Ask for confirmation before paying without applying the entered coupon code
        PopupUtil util = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Clearing the field drops only the unapplied text; a coupon already applied is
                // still sent by doPayment.
                etDiscountCouponCode.setText("");
                doPayment();
            }

            @Override
            public void OnNegativeClick() {
                // NOP
            }
        });
        util.ConfirmationPopup(
                getString(R.string.title_confirmation),
                getString(R.string.err_msg_please_apply_discount_coupon_code),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    /**
     * Chooses the saved-cards screen when saved payment methods exist, otherwise the new-payment
     * screen, and passes the plan list under "AddSubscriptionPlan" either way.
     */
    private void doPayment() {
        Intent intent;
        if (userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty()) {
            intent = new Intent(this, SubscriptionPlanSaveCardsActivity.class);
            intent.putExtra("AddSubscriptionPlan", (Serializable) addSubscriptionPlanViewModelList);
            intent.putExtra("UserPaymentSevice", (Serializable) userPaymentServiceModelList);
        } else {
            intent = new Intent(this, SubscriptionPlanPaymentActivity.class);
            intent.putExtra("AddSubscriptionPlan", (Serializable) addSubscriptionPlanViewModelList);
        }

        // Coupon extras are added only while a server-accepted coupon is active, so after removal
        // the next screen sees no coupon.
        if (isCodeApplied) {
            intent.putExtra("coupon_code_applied", true);
            intent.putExtra("coupon_code", discountCouponCodeModel);
        }
        startActivity(intent);
    }

    /**
     * Rejects an empty field, then a trimmed code shorter than 5 characters, each with its own
     * toast; only a true result leads to the server call.
     */
    boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etDiscountCouponCode)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_discount_coupon_code));
            return false;
        }

        if (etDiscountCouponCode.getText().toString().trim().length() < 5) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_valid_discount_coupon_code));
            return false;
        }
        return true;
    }

    void applyDiscountCouponCode() {
        // The URL comes from a string resource formatted with the user's company_id, so user
        // details must already be stored in SharedPreference or this line throws
        // NullPointerException.
        String mDiscountCouponURL = getString(R.string.discount_coupon_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        // The request body carries the trimmed code together with the current plan list, and the
        // call is made with the stored user token.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getDiscountCouponCodeJson(this, etDiscountCouponCode.getText().toString().trim(), addSubscriptionPlanViewModelList);
        new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, mDiscountCouponURL, null, true, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Only a response whose res passes isResponseSuccess marks the coupon applied and
                // recalculates; the server's msg is shown either way, and the field is cleared,
                // which Pay now relies on.
                if (response != null) {
                    discountCouponCodeModel = new Gson().fromJson(response, DiscountCouponCodeModel.class);
                    if (dataTypeUtil.isResponseSuccess(discountCouponCodeModel.res)) {
                        isCodeApplied = true;
                        setDiscount();
                    }
                    dataTypeUtil.showToast(AddSubscriptionPlanActivity.this, discountCouponCodeModel.msg);
                    etDiscountCouponCode.setText("");
                }
            }

            @Override
            public void onFailedToPostCall(int code, String msg) {
                dataTypeUtil.showToast(AddSubscriptionPlanActivity.this, msg);
                etDiscountCouponCode.setText("");
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    /**
     * Swaps the coupon entry row for the applied-code and discount rows, or back again.
     */
    private void manageDiscountLayout(boolean isDiscountApplied) {
        if (isDiscountApplied) {
            llHaveADiscountCouponCode.setVisibility(View.GONE);
            llCouponCodeApplied.setVisibility(View.VISIBLE);
            llDiscountAmount.setVisibility(View.VISIBLE);
        } else {
            llHaveADiscountCouponCode.setVisibility(View.VISIBLE);
            llCouponCodeApplied.setVisibility(View.GONE);
            llDiscountAmount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears focus from the coupon field each time the screen returns to the foreground.
        etDiscountCouponCode.clearFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both result launchers when the activity is destroyed.
        activityResultLauncherForAddSubscriptionPlan.unregister();
        activityResultLauncherForEditAddSubscriptionPlan.unregister();
    }
}
