/*
 * Lets a client or agent pick the services for an inspection and returns the checked ones to the
 * calling activity. On creation it reads an earlier selection and the inspection id from the
 * intent extras, then fetches the company's services for that inspection. For client and agent
 * roles it drops services flagged as hidden in the widget, and it pre-checks services whose
 * service_id matches an earlier selection, copying that selection's quantity. The adapter holds
 * the same serviceList objects, so row check changes and typed quantities land directly in them.
 * Save validates the choice, puts the checked items in the result under "service" and finishes.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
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

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own adapter listener, so check-box changes from rows are applied to serviceList by
 * position.
 */
public class AddServiceAgentClientActivity extends BaseAppCompatActivity implements AddServiceAgentClientAdapter.AddServiceActionListener {

    @BindView(R.id.rv_contact_information)
    RecyclerView rvServiceInformation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Replaced wholesale when the service response arrives; after setAdapter the adapter holds
     * this same list reference, so isChecked and quantity changes made in rows are read back here.
     */
    private ArrayList<ServiceModel.Data> serviceList;
    /**
     * Null when the intent has no "service" extra; used only to pre-check matching services in the
     * response.
     */
    private List<ServiceModel.Data> selectedServiceList;
    private AddServiceAgentClientAdapter.AddServiceActionListener mListener;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private AddServiceAgentClientAdapter mAdapter;
    /**
     * Defaults to 0 when the extra is missing; it is formatted into the service URL.
     */
    private long inspectionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(AddServiceAgentClientActivity.this);
        // Views must be bound before init, because init touches the toolbar and the no-data text
        // view.
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_add_service));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mListener = this;
        tvMsgNoData.setText(getString(R.string.text_no_service_found));
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // Starts empty so isSelectedAnyItem and getSelectedItems work even before any response
        // arrives.
        serviceList = new ArrayList<>();
        dataTypeUtil = DataTypeUtil.getInstance();
        // The intent must be read before the request, since the URL uses inspectionID and the
        // response handler merges selectedServiceList.
        getDataFromIntent();
        doRequestForGetInspectionService();
    }

    /**
     * @description method is used to get the data passed in the intent.
     */
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("service")) {
                // The key matches the one setResult writes, so a selection produced by this screen
                // can be fed back in.
                selectedServiceList = (List<ServiceModel.Data>) extras.getSerializable("service");
            }
            inspectionID = extras.getLong("InspectionId", 0);
        }
    }

    /**
     * May run more than once; the adapter is created only once and the RecyclerView is configured
     * only while it has no adapter, while the data is refreshed on every call.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new AddServiceAgentClientAdapter(this, mListener);
        }
        if (rvServiceInformation.getAdapter() == null) {
            rvServiceInformation.setHasFixedSize(false);
            rvServiceInformation.setLayoutManager(new LinearLayoutManager(this));
            rvServiceInformation.setAdapter(mAdapter);
            rvServiceInformation.setFocusable(false);
            rvServiceInformation.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(AddServiceAgentClientActivity.this.serviceList);
    }

    /**
     * @return void
     * @description set message while ArrayList is Empty
     */
    public void handleEmptyList() {
        // A null or empty list shows the no-service message instead of the list.
        if (serviceList != null && !serviceList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            rvServiceInformation.setVisibility(View.VISIBLE);
        } else {
            rvServiceInformation.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // Reuses the profile menu, showing only its save item.
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // On failure the screen stays open; isValid has already shown the toast.
                if (isValid()) {
                    dataTypeUtil.hideKeyboard(this);
                    setResult(getSelectedItems());
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCheckBoxClick(int position, boolean isSelected) {
        // Position is the adapter position, which indexes serviceList because the adapter shows
        // that same list.
        serviceList.get(position).isChecked = isSelected;
    }

    /**
     * @return boolean
     * @description checks that a service is selected and that required quantities are 1 or more
     */
    public boolean isValid() {
        // At least one service must be checked before quantities are looked at.
        if (!isSelectedAnyItem()) {
            dataTypeUtil.showToast(AddServiceAgentClientActivity.this, getString(R.string.err_msg_select_service));
            return false;
        } else if (serviceList != null && !serviceList.isEmpty()) {
            for (int i = 0; i < serviceList.size(); i++) {

                // The holder is null for rows that have no laid-out view holder, and such rows are
                // not checked by this loop.
                AddServiceAgentClientAdapter.ViewHolder holder = (AddServiceAgentClientAdapter.ViewHolder) rvServiceInformation.findViewHolderForAdapterPosition(i);
                if (serviceList.get(i).isChecked && serviceList.get(i).is_quantity_required == 1 && holder != null) {
                    // An empty field or a value below 1 fails, e.g. "0" parses to 0, which is less
                    // than 1, so the toast shows, the field gets focus and validation stops at
                    // this first failing row.
                    if (ValidationUtil.validateEmptyEditText(holder.etQuantity) || Integer.parseInt(holder.etQuantity.getText().toString()) < 1) {
                        dataTypeUtil.showToast(AddServiceAgentClientActivity.this, getString(R.string.err_msg_enter_quantity_1_or_more));
                        ValidationUtil.requestFocus(this, holder.etQuantity);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @return boolean
     * @description check selected any item from recycler view
     */

    public boolean isSelectedAnyItem() {
        // True as soon as one checked item is found.
        return StreamSupport.stream(serviceList).filter(serviceData -> serviceData.isChecked).findFirst().isPresent();
    }

    public List<ServiceModel.Data> getSelectedItems() {
        // Keeps the list order and carries each item's quantity as last typed.
        return StreamSupport.stream(serviceList).filter(serviceData -> serviceData.isChecked).collect(Collectors.toList());
    }


    /**
     * Loads the services of the inspection and marks the previously selected ones.
     *
     * @return void
     */
    private void doRequestForGetInspectionService() {

        // The company id from the stored login and inspectionID are formatted into the URL
        // resource.
        String serviceUrl = getString(R.string.get_service_url,
                SharedPreference.getInstance().getUserDetails().data.company.company_id, inspectionID);
        new GetRequest(AddServiceAgentClientActivity.this, SharedPreference.getInstance().getUserDetails().token, serviceUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String inspectionServiceResponse) {
                if (inspectionServiceResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(inspectionServiceResponse);
                        // "res" decides success; on success "data" is parsed as a list of service
                        // items.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            AddServiceAgentClientActivity.this.serviceList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<ServiceModel.Data>>() {
                            }.getType());
                            // Only the client and agent roles get the hidden-service filter; other
                            // roles see every returned service.
                            if (AddServiceAgentClientActivity.this.userLoginDetail != null && (AddServiceAgentClientActivity.this.userLoginDetail.data.role.role_id == EnumConstant.userRole.Client.getId() || AddServiceAgentClientActivity.this.userLoginDetail.data.role.role_id == EnumConstant.userRole.Agent.getId())) {
                                if (serviceList != null && !serviceList.isEmpty()) {
                                    // Keeps the services whose is_hidden_in_widget is false.
                                    AddServiceAgentClientActivity.this.serviceList = (ArrayList<ServiceModel.Data>) StreamSupport.stream(AddServiceAgentClientActivity.this.serviceList).filter(serviceData -> !serviceData.is_hidden_in_widget).collect(Collectors.toList());
                                }
                            }
                            // For each earlier selection, the first service with the same
                            // service_id is checked and takes its quantity; selections with no
                            // match are dropped, e.g. a selection {service_id 7, quantity 3}
                            // checks service 7 and sets its quantity to 3.
                            if (AddServiceAgentClientActivity.this.selectedServiceList != null && !AddServiceAgentClientActivity.this.selectedServiceList.isEmpty() &&
                                    AddServiceAgentClientActivity.this.serviceList != null && !serviceList.isEmpty()) {
                                for (ServiceModel.Data selectedData : AddServiceAgentClientActivity.this.selectedServiceList) {
                                    Optional<ServiceModel.Data> serviceOptional = StreamSupport.stream(AddServiceAgentClientActivity.this.serviceList)
                                            .filter(serviceData -> serviceData.service_id == selectedData.service_id)
                                            .findFirst();
                                    if (serviceOptional.isPresent()) {
                                        serviceOptional.get().isChecked = true;
                                        serviceOptional.get().quantity = selectedData.quantity;
                                    }
                                }
                            }
                        } else {
                            // Shows the server's "msg"; setAdapter below still runs with
                            // serviceList as it stood.
                            AddServiceAgentClientActivity.this.dataTypeUtil.showToast(AddServiceAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                        // When parsing throws JSONException, the catch block below shows the list
                        // as it was instead.
                        setAdapter();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setAdapter();
                    }

                }
            }

            @Override
            public void onNoInternet(String errorBody) {

            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorBody) {
                // Shows the error body as a toast and leaves the list as it was.
                DataTypeUtil.getInstance().showToast(AddServiceAgentClientActivity.this, errorBody);
            }
        }).execute();
    }

    /**
     * @return void
     * @description return the selected data to previous activity
     */
    private void setResult(List<ServiceModel.Data> mDataSet) {
        // Only the checked items are returned, with RESULT_OK.
        Intent mIntent = new Intent();
        mIntent.putExtra("service", (Serializable) mDataSet);
        AddServiceAgentClientActivity.this.setResult(RESULT_OK, mIntent);
        finish();
    }
}
