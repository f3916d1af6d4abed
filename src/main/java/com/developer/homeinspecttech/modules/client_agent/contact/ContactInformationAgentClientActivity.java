/*
 * Shows the clients and agents attached to one inspection as a single list, with call, text and
 * email actions on each row. The inspection id arrives through a sticky AppointmentEvent, whose
 * handler sends a GET request for that inspection's contacts. prepareList merges the parsed client
 * and agent lists into mData, and setAdapter hands that list to
 * ContactInformationAgentClientAdapter. The adapter holds the same list object, so the row
 * positions it reports to onCall, onMsg and onEmail index straight into mData. EventBus
 * registration follows onStart and onStop, so each return to the foreground delivers the sticky
 * event again and reloads the contacts.
 */
package com.developer.homeinspecttech.modules.client_agent.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.agent_client.AgentClientContactListViewModel;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the adapter's action listener, so taps on a row's buttons call back here with that
 * row's position.
 */
public class ContactInformationAgentClientActivity extends BaseAppCompatActivity implements ContactInformationAgentClientAdapter.ContactInformationActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvContactInformation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Merged rows, clients first and then agents. The list is rebuilt on every successful response
     * and shared by reference with the adapter.
     */
    private List<AgentClientContactListViewModel> mData;
    private ContactInformationAgentClientAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    boolean isRefresh = false;
    /**
     * Set from each AppointmentEvent before the request that uses it is sent.
     */
    private long inspectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        // Binds the @BindView fields before init touches toolbar or tvMsgNoData.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_contact_information));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // loginDetail must be loaded before the EventBus registration below. A stored sticky event
        // is delivered during register(), and its handler reads loginDetail.token.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        // Registering here means a stored sticky event is handled during onCreate. onStart then
        // skips a second registration because isRegistered is already true.
        EventBus.getDefault().register(this);
    }

    /**
     * @purpose: Set adapter into recyclerview
     */
    public void setAdapter() {
        // The empty message is toggled first, so a null or empty mData shows tvMsgNoData while the
        // list is still refreshed to that state.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new ContactInformationAgentClientAdapter(this, this);
        }
        // The layout manager and adapter are attached only once. Later calls only pass the new
        // list to the existing adapter.
        if (rvContactInformation.getAdapter() == null) {
            rvContactInformation.setHasFixedSize(false);
            rvContactInformation.setLayoutManager(new LinearLayoutManager(this));
            rvContactInformation.setAdapter(mAdapter);
            rvContactInformation.setFocusable(false);
            rvContactInformation.setNestedScrollingEnabled(false);
        }
        // Passes the list reference itself, so mData and the adapter's data set stay the same
        // object.
        mAdapter.doRefresh(mData);
    }

    /**
     * @purpose: Handle empty list
     */
    public void handleEmptyList() {
        if (mData == null || mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCall(int position) {
        // position comes from the adapter and indexes mData directly, which works because both
        // share one list.
        String mobileNumber = dataTypeUtil.getMobileNumber(mData.get(position).getContact());
        // A missing number shows an error toast instead of starting the call intent.
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
            return;
        }
        dataTypeUtil.callIntent(this, mobileNumber);
    }

    @Override
    public void onMsg(int position) {
        String mobileNumber = dataTypeUtil.getMobileNumber(mData.get(position).getContact());
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
            return;
        }
        dataTypeUtil.msgIntent(this, "",mobileNumber);
    }

    @Override
    public void onEmail(int position) {
        ContactModel contactModel = mData.get(position).getContact();
        // The contact itself is checked too, because a row keeps whatever contact the server sent.
        if (contactModel == null || contactModel.email_address == null || contactModel.email_address.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
            return;
        }
        // The display name built from first and last name is passed along with the address to
        // build the email intent.
        dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contactModel.first_name, contactModel.last_name), contactModel.email_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_CONTACT_INFO && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
        }
    }

    /**
     * Because the event is sticky, the most recent AppointmentEvent is delivered on registration
     * even if it was posted before this activity existed. MAIN runs the handler on the UI thread,
     * so the request and the list update start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppointmentEvent event) {
        inspectionId = event.getInspectionAppointment().inspection_id;
        doRequestForGetInspectionContact();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop has unregistered, coming back registers again, which delivers the sticky
        // event once more and reloads the contacts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // While stopped, events are not handled; only the latest sticky one is picked up again in
        // onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void prepareList(List<CustomerModel> mCustomerList, List<AgentModel> mAgentList) {
        // A fresh list is built each time, so a reload replaces rows instead of appending them.
        // Example: 2 clients and 1 agent give positions 0 and 1 to the clients and 2 to the agent.
        mData = new ArrayList<>();
        if (mCustomerList != null && !mCustomerList.isEmpty()) {
            for (CustomerModel customerModel : mCustomerList) {
                AgentClientContactListViewModel model = new AgentClientContactListViewModel();
                model.setCustomer(customerModel);
                model.setContact(customerModel.contact);
                model.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                // Only one of customer and agent is set per row, and contactType records which
                // one. The adapter uses contactType to choose between the Client and Agent labels.
                model.setAgent(null);
                model.setInspectionContactCustomerAgentTypesList(customerModel.inspection_contact_customer_agent_types);
                mData.add(model);
            }
        }

        if (mAgentList != null && !mAgentList.isEmpty()) {
            for (AgentModel agentModel : mAgentList) {
                AgentClientContactListViewModel model = new AgentClientContactListViewModel();
                model.setAgent(agentModel);
                model.setContact(agentModel.contact);
                model.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                model.setCustomer(null);
                model.setInspectionContactCustomerAgentTypesList(agentModel.inspection_contact_customer_agent_types);
                mData.add(model);
            }
        }
        // Also runs when both lists are null, which leaves mData empty and shows the no-data
        // message.
        setAdapter();
    }

    /**
     * @purpose: Do request for get contacts
     */
    private void doRequestForGetInspectionContact() {
        // The inspection id is formatted into the URL pattern held in the string resources.
        String mRequestUrl = getString(R.string.get_inspection_contact_url, inspectionId);
        new GetRequest(this, loginDetail.token, mRequestUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String mResponse) {
                try {
                    if (mResponse != null) {
                        JSONObject jsonObject = new JSONObject(mResponse);
                        // res is read as a string and judged by isResponseSuccess. Any other
                        // result falls through to the msg toast.
                        Boolean success = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")));
                        if (success) {
                            // data is parsed again from its string form. If it, or the client or
                            // agent key, is absent, JSONObject.get throws, and the catch below
                            // leaves the current list as it was.
                            JSONObject dataJsonObject = new JSONObject(String.valueOf(jsonObject.get("data")));
                            List<CustomerModel> mCustomerList = null;
                            List<AgentModel> mAgentList = null;
                            if (!dataJsonObject.toString().isEmpty()) {
                                // Gson maps the client and agent JSON arrays to typed lists. A
                                // JSON null there yields a null list, which prepareList skips.
                                mCustomerList = new Gson().fromJson(String.valueOf(dataJsonObject.get("client")), new TypeToken<List<CustomerModel>>() {
                                }.getType());
                                mAgentList = new Gson().fromJson(String.valueOf(dataJsonObject.get("agent")), new TypeToken<List<AgentModel>>() {
                                }.getType());
                            }
                            prepareList(mCustomerList, mAgentList);
                        } else {
                            dataTypeUtil.showToast(ContactInformationAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int code, String mErrorResponse) {
                // A failed request shows its error text as a toast and leaves the list unchanged.
                DataTypeUtil.getInstance().showToast(ContactInformationAgentClientActivity.this, mErrorResponse);
            }

            @Override
            public void onNoInternet(String mErrorResponse) {
            }
        }).execute();
    }
}
