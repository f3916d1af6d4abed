/*
 * Dialog-styled screen for choosing one subscription plan and quantity, returning the choice to
 * the caller as an activity result. The caller passes the candidate plans and, when editing, the
 * existing entry and its list position. A plan type is picked first, and it filters the candidates
 * offered by the second dropdown. Picking a plan fills in the price and sets the quantity to 1,
 * and each quantity edit recomputes the total from the selected plan's unit price. On submit the
 * fields are validated, and an AddSubscriptionPlanViewModel plus the position go back with
 * RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.io.Serializable;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AddSubscriptionPlanDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_select_plan_type)
    AppCompatEditText etSelectPlanType;
    @BindView(R.id.et_select_plan)
    AppCompatEditText etSelectPlan;
    @BindView(R.id.et_quantity)
    AppCompatEditText etQuantity;
    @BindView(R.id.et_price)
    AppCompatEditText etPrice;
    @BindView(R.id.iv_select_plan_info)
    AppCompatImageView ivSelectPlanInfo;
    @BindView(R.id.btn_add_subscription_plan)
    AppCompatButton btnAddSubscriptionPlan;
    /**
     * Candidate plans narrowed to the chosen plan type; null until a type is chosen or an edit
     * entry is loaded.
     */
    private List<ViewPlanInfoModel.Data> planList;
    private List<EnumConstant.PlanTypeEnum> planTypeEnumArrayList;
    /**
     * All candidate plans handed in by the caller; planList is filtered from this list.
     */
    private List<ViewPlanInfoModel.Data> viewPlanInfoModelFilteredList;

    /**
     * Plan whose unit price drives setPrice; starts as a fresh Data object so it is not null
     * before a choice.
     */
    private ViewPlanInfoModel.Data selectedPlan;
    /**
     * List position sent back with the result; stays 0 unless the caller supplies one.
     */
    private int editPosition = 0;
    private AddSubscriptionPlanViewModel addSubscriptionPlanViewModel;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscription_plan_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait orientation is forced only for apps targeting API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Stretches the dialog window to full width while its height follows the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        this.planTypeEnumArrayList = EnumConstant.PlanTypeEnum.getPlanTypeList();

        selectedPlan = new ViewPlanInfoModel.Data();
        // Quantity and price stay disabled until a plan is chosen; price is never re-enabled here,
        // so it only ever shows computed values.
        etQuantity.setEnabled(false);
        etPrice.setEnabled(false);
        tvDialogTitle.setText(R.string.title_add_subscription_plan);
        // Intent data is read before the type dropdown is attached, so in edit mode the fields are
        // already filled.
        getIntentData();
        setPlanTypeDropDown();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("ViewPlanInfoModelFilteredList")) {
                viewPlanInfoModelFilteredList = (List<ViewPlanInfoModel.Data>) bundle.getSerializable("ViewPlanInfoModelFilteredList");
            }
            if (bundle.containsKey("position")) {
                editPosition = (int) bundle.get("position");
            }
            // The presence of this key switches the screen to edit mode and prefills the form from
            // the passed entry.
            if (bundle.containsKey("EditAddSubscriptionPlan")) {
                btnAddSubscriptionPlan.setText(getString(R.string.text_edit_subscription_plan));
                tvDialogTitle.setText(getString(R.string.text_edit_subscription_plan));
                addSubscriptionPlanViewModel = (AddSubscriptionPlanViewModel) bundle.get("EditAddSubscriptionPlan");
                setAddSubscriptionDetails(addSubscriptionPlanViewModel);
            }
        }
    }

    private void setAddSubscriptionDetails(AddSubscriptionPlanViewModel mData) {
        if (mData != null && !mData.toString().isEmpty()) {
            etSelectPlanType.setText(getPlan(mData.getPlan().plan_type));
            etSelectPlan.setText(mData.getPlan().title);
            // planList and its dropdown are built from the entry's plan type, so the info icon can
            // later find the selected plan in planList.
            getPlanList(mData.getPlan().plan_type);
            // Setting the quantity fires setPrice through the text watcher while selectedPlan is
            // not yet the entry's plan, so the stored price is written explicitly on the next
            // line.
            etQuantity.setText(mData.getQty());
            etPrice.setText(dataTypeUtil.getFormattedPrice(AddSubscriptionPlanDialogActivity.this, mData.getPrice()));

            selectedPlan = mData.getPlan();
            ivSelectPlanInfo.setVisibility(View.VISIBLE);
            // Quantity is editable only when the plan allows it.
            etQuantity.setEnabled(selectedPlan.allow_qty);
        }
    }

    private void getPlanList(int planTypeId) {
        // With no candidates, planList keeps its previous value and no plan dropdown is created.
        if (viewPlanInfoModelFilteredList != null && !viewPlanInfoModelFilteredList.isEmpty()) {
            planList = StreamSupport.stream(viewPlanInfoModelFilteredList)
                    .filter(data -> data.plan_type == planTypeId).collect(Collectors.toList());
            setPlanDropDown();
        }
    }

    private void setPlanDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AddSubscriptionPlanDialogActivity.this, etSelectPlan,
                planList, position -> {
            etSelectPlan.setText(planList.get(position).title);
            selectedPlan = planList.get(position);
            ivSelectPlanInfo.setVisibility(View.VISIBLE);
            setPlanQuantityAndPrice(position);
        });
        dropdownListUtil.showDropDown(false);
    }

    private void setPlanTypeDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AddSubscriptionPlanDialogActivity.this, etSelectPlanType,
                planTypeEnumArrayList, position -> {
            // Re-picking the current type is ignored. A different type clears plan, quantity and
            // price, then rebuilds the plan list for the new type id.
            if (!etSelectPlanType.getText().toString().equals(planTypeEnumArrayList.get(position).toString())) {
                etSelectPlanType.setText(planTypeEnumArrayList.get(position).toString());
                etSelectPlan.setText("");
                ivSelectPlanInfo.setVisibility(View.GONE);
                // Quantity is cleared before price because emptying quantity makes setPrice write
                // the old plan's unit price; clearing price on the next line wipes that value.
                etQuantity.setText("");
                etPrice.setText("");
                etQuantity.setEnabled(false);
                getPlanList(planTypeEnumArrayList.get(position).getId());
            }
        });
        dropdownListUtil.showDropDown(false);
    }

    /**
     * Maps a plan-type id to its enum label using the first match; returns null when no type has
     * that id.
     */
    private String getPlan(int planType) {
        Optional<EnumConstant.PlanTypeEnum> optionalAddress = StreamSupport.stream(planTypeEnumArrayList)
                .filter(pte -> pte.getId() == planType).findFirst();
        if (optionalAddress.isPresent()) {
            return optionalAddress.get().toString();
        }
        return null;
    }

    private void setPlanQuantityAndPrice(int position) {
        if (planList != null && !planList.isEmpty()) {
            etQuantity.setEnabled(planList.get(position).allow_qty);
            // Price first shows the plan's raw price text. Setting quantity to 1 on the next line
            // fires setPrice, which rewrites the price formatted, since selectedPlan is already
            // set.
            etPrice.setText(planList.get(position).price);
            etQuantity.setText("1");
        }
    }

    //region Validations
    public boolean isValid() {
        // Checks run in form order and stop at the first failure, so only one toast appears.
        if (ValidationUtil.validateEmptyEditText(etSelectPlanType)) {
            dataTypeUtil.showToast(AddSubscriptionPlanDialogActivity.this, getString(R.string.err_msg_please_select_plan_type));
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etSelectPlan)) {
            dataTypeUtil.showToast(AddSubscriptionPlanDialogActivity.this, getString(R.string.err_msg_please_select_plan));
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etQuantity)) {
            dataTypeUtil.showToast(AddSubscriptionPlanDialogActivity.this, getString(R.string.err_msg_please_enter_quantity));
            return false;
        } else {
            // Quantity must parse as a whole number above zero; 0 is rejected here, although
            // setPrice prices 0 as a single unit.
            int qty = Integer.parseInt(etQuantity.getText().toString().trim());
            if (qty <= 0) {
                dataTypeUtil.showToast(AddSubscriptionPlanDialogActivity.this, getString(R.string.err_msg_please_enter_valid_quantity));
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on every change to the quantity text, including the activity's own setText calls.
     */
    @OnTextChanged(value = R.id.et_quantity, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void setPrice() {
        if (selectedPlan != null && selectedPlan.price != null) {
            // Dollar signs and commas are stripped before parsing. For example, "$1,250.50"
            // becomes 1250.50, and with quantity 3 the total passed for formatting is 3751.5.
            String price = selectedPlan.price.replaceAll("[$,]", "");
            if (!etQuantity.getText().toString().isEmpty()) {
                int quantity = Integer.parseInt(etQuantity.getText().toString());
                // Empty text or a quantity below 1 shows the single-unit price.
                if (quantity >= 1) {
                    etPrice.setText(dataTypeUtil.getFormattedPrice(AddSubscriptionPlanDialogActivity.this,
                            Double.parseDouble(price) * quantity));
                } else {
                    etPrice.setText(dataTypeUtil.getFormattedPrice(AddSubscriptionPlanDialogActivity.this, Double.parseDouble(price)));
                }
            } else {
                etPrice.setText(dataTypeUtil.getFormattedPrice(AddSubscriptionPlanDialogActivity.this, Double.parseDouble(price)));
            }
        }
    }
    //endregion

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_subscription_plan)
    public void onAddSubscriptionPlan() {
        if (isValid()) {
            Intent intent = new Intent();
            intent.putExtra("position", editPosition);
            // The displayed total is parsed back after removing $ and commas, so the result
            // carries the price for the chosen quantity.
            double price = Double.parseDouble(etPrice.getText().toString().replaceAll("[$,]", ""));
            // Quantity travels as its text, while price goes as a double.
            addSubscriptionPlanViewModel = new AddSubscriptionPlanViewModel(selectedPlan,
                    etQuantity.getText().toString(), price);
            intent.putExtra("AddSubscriptionPlan", addSubscriptionPlanViewModel);
            // The caller reads position and AddSubscriptionPlan from this result intent.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.iv_select_plan_info)
    void onClick() {
        // Opens the info screen only for a plan in planList whose subscription_id matches the
        // selection; when nothing matches, the tap does nothing.
        Optional<ViewPlanInfoModel.Data> optionalAddress = StreamSupport.stream(planList).filter(data -> data.subscription_id == selectedPlan.subscription_id)
                .findFirst();
        if (optionalAddress.isPresent()) {
            Intent intent = new Intent(AddSubscriptionPlanDialogActivity.this, ViewPlanInfoDialogActivity.class);
            intent.putExtra("viewPlanInfo", (Serializable) optionalAddress.get());
            startActivity(intent);
        }
    }
}
