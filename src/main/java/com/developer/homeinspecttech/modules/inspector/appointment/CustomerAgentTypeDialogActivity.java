/*
 * Shows a dialog-sized list of customer/agent types passed in through the intent and returns the
 * caller's contact together with that list when OK is pressed. init sizes the window and sets the
 * texts, then getDataFromIntent reads the extras. When the contact carries service question
 * options, it marks each type as checked if its id matches one of those options. setAdapter then
 * shows either the list or an empty-state message. The close icon goes back without setting a
 * result.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceQuestionOptionAgentClientModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class CustomerAgentTypeDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_equipment)
    RecyclerView rvEquipment;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    /**
     * Created on the first setAdapter call and reused afterwards, so later calls only refresh its
     * data.
     */
    private CustomerAgentTypeDialogAdapter mAdapter;
    /**
     * The same list instance has its items' isChecked flags rewritten, is passed to the adapter,
     * and is returned as the result on OK.
     */
    private List<CustomerAgentTypeModel.Data> customerAgentTypeList;

    private ContactModel contactModel;
    private List<ServiceQuestionOptionAgentClientModel> serviceQuestionOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_equipment_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * This method is used to initialize objects and resources.
     */
    private void init() {
        // Portrait is forced only when the app targets API 26 or lower; newer targets keep
        // whatever orientation the theme or manifest gives.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Stretches the window to full width with height wrapping the content, so the
            // dialog-themed activity spans the screen width.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.text_select_customer_agent_type));
        tvMsgNoData.setText(getString(R.string.text_no_customer_agent_type_found));
        // Must run after ButterKnife.bind because it ends in setAdapter, which uses rvEquipment.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("customerAgentTypeList"))
                customerAgentTypeList = (List<CustomerAgentTypeModel.Data>) extras.getSerializable("customerAgentTypeList");
            if (extras.containsKey("contact"))
                contactModel = (ContactModel) extras.getSerializable("contact");
            // Pre-selection only happens for a contact with a non-empty options list; otherwise
            // the isChecked flags arrive exactly as the caller set them.
            if (contactModel != null) {
                serviceQuestionOptions = contactModel.service_question_options;
                if (serviceQuestionOptions != null && !serviceQuestionOptions.isEmpty())
                    manageCustomerAgentTypeList();
            }
        }
        // Runs even when there are no extras, so the empty-state message still appears.
        setAdapter();
    }

    private void manageCustomerAgentTypeList() {
        if (customerAgentTypeList != null)
            for (CustomerAgentTypeModel.Data data : customerAgentTypeList)
                data.isChecked = isCustomerAgentTypeSelected(data);
    }

    /**
     * True when any option's global type id equals the item's customer_agent_type_id. For example,
     * options with ids 3 and 7 check type 7 and leave type 5 unchecked. It is reached here only
     * after serviceQuestionOptions has been checked to be non-null.
     */
    public boolean isCustomerAgentTypeSelected(CustomerAgentTypeModel.Data mData) {
        return StreamSupport.stream(serviceQuestionOptions)
                .filter(model -> model.getGlobal_type_id() == mData.customer_agent_type_id)
                .findFirst().isPresent();
    }

    /**
     * This method is used to set or refresh customer agent adapter.
     */
    private void setAdapter() {
        // Visibility is decided before a null list is replaced, so null and empty both show the
        // no-data message.
        handleEmptyList();
        // Replacing null with an empty list means doRefresh and the OK result never receive null.
        if (customerAgentTypeList == null || customerAgentTypeList.isEmpty())
            customerAgentTypeList = new ArrayList<>();

        if (mAdapter == null)
            mAdapter = new CustomerAgentTypeDialogAdapter();
        // The RecyclerView is configured only once; later calls just refresh the adapter.
        if (rvEquipment.getAdapter() == null) {
            rvEquipment.setHasFixedSize(false);
            rvEquipment.setLayoutManager(new LinearLayoutManager(this));
            rvEquipment.setAdapter(mAdapter);
            rvEquipment.setFocusable(false);
            rvEquipment.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(customerAgentTypeList);
    }

    private void handleEmptyList() {
        if (customerAgentTypeList == null || customerAgentTypeList.isEmpty()) {
            rvEquipment.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvEquipment.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the user taps the OK or close button.
     */
    @OnClick({R.id.btn_ok, R.id.img_close})
    public void onOkClick(View view) {
        switch (view.getId()) {
            // Returns the whole list with its isChecked flags, not only the checked items, plus
            // the contact that was received.
            case R.id.btn_ok:
                Intent intent = new Intent();
                intent.putExtra("contact", contactModel);
                intent.putExtra("selectedCustomerAgentTypeList", (Serializable) customerAgentTypeList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.img_close:
                // Going back without calling setResult leaves the caller with a canceled result.
                onBackPressed();
                break;
        }
    }
}
