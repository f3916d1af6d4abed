/*
 * Shows one entered contact (name, email, optional phone) above a list of existing contacts passed
 * in the launching intent. The user can either tick existing contacts and submit them, or post the
 * entered contact to the server and return what the server sends back. onCreate binds views and
 * then runs init, getDataFromIntent, setupUI and setAdapter in that order, so fields are filled
 * before the views read them. Both paths end in the private setResult(List), which stores the list
 * under "contacts" with RESULT_OK and closes the screen. The adapter is given the same list object
 * and writes isChecked on its items, which isSelectedAnyItem and getSelectedItems later read.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseContactAgentClientActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.tv_contact_number)
    AppCompatTextView tvContactNumber;

    /**
     * Created once, on the first setAdapter call, and reused on later calls.
     */
    private ChooseContactAgentClientAdapter mAdapter;
    /**
     * Taken from the "contacts" extra and null when that extra is missing. The adapter holds this
     * same list object, so ticks made in rows are visible here.
     */
    private List<ContactModel> contactModelList;
    /**
     * Read from the "ChooseContactType" extra. Its getId() value goes into the add-contact request
     * body.
     */
    private EnumConstant.chooseContactEnum chooseContactEnum;
    /**
     * The entered contact's details from the intent extras. Each one stays null when its key is
     * missing.
     */
    private String firstName, lastName, email, contactNumber;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact_agent_client);
        // Must run before init, because init and setupUI write to the bound toolbar and text
        // views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * For initialize component
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_choose_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        // Supplies the company id for the request URL and the token for the request header.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }

    /**
     * To get data from intent
     */
    @SuppressWarnings("ConstantConditions")
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("contacts")) {
                // Unchecked cast: the Serializable stored under "contacts" must be a List of
                // ContactModel, or reading it later fails.
                contactModelList = (List<ContactModel>) bundle.getSerializable("contacts");
            }
            if (bundle.containsKey("first_name")) {
                firstName = bundle.getString("first_name");
            }
            if (bundle.containsKey("last_name")) {
                lastName = bundle.getString("last_name");
            }
            if (bundle.containsKey("email_address")) {
                email = bundle.getString("email_address");
            }
            if (bundle.containsKey("phone_number")) {
                contactNumber = bundle.getString("phone_number");
            }
            // Read without a containsKey check, so a missing extra leaves the field null.
            chooseContactEnum = (EnumConstant.chooseContactEnum) bundle.getSerializable("ChooseContactType");
        }
        // Runs even when there are no extras, so the screen still draws with empty fields.
        setupUI();
    }

    /**
     * To setup ui
     */
    private void setupUI() {
        tvName.setText(dataTypeUtil.concatName(firstName, lastName));
        tvEmail.setText(email);
        // The phone row is hidden for a null or empty number; for example, "" sets it to GONE.
        if (contactNumber != null && !contactNumber.isEmpty()) {
            tvContactNumber.setText(contactNumber);
            tvContactNumber.setVisibility(View.VISIBLE);
        } else {
            tvContactNumber.setVisibility(View.GONE);
        }
        setAdapter();
    }

    /**
     * to set adapter to view
     */
    public void setAdapter() {
        // The empty message is decided from the activity's list before it is handed to the
        // adapter.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new ChooseContactAgentClientAdapter(this);
        }
        // The RecyclerView is configured only on the first call; later calls just push the current
        // list.
        if (rvContact.getAdapter() == null) {
            rvContact.setHasFixedSize(false);
            rvContact.setLayoutManager(new LinearLayoutManager(this));
            rvContact.setAdapter(mAdapter);
            rvContact.setFocusable(false);
            rvContact.setNestedScrollingEnabled(false);
        }
        // Passes the list reference itself, not a copy, which is what lets row ticks reach
        // contactModelList.
        mAdapter.doRefresh(contactModelList);
    }

    /**
     * To to handle empty list
     */
    public void handleEmptyList() {
        // A null list and an empty list both show the no-contacts message.
        if (contactModelList != null && !contactModelList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For onclick of add this contact button (for add customer or agent)
     */
    @OnClick(R.id.btn_add_this_contact)
    public void onAddThisContact() {
        // Sends the entered contact only; ticked rows play no part in this path.
        doRequestForAddCustomerOrAgent();
    }

    /**
     * For initialize option menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // Reuses profile_menu: the edit item is hidden and the save item is relabelled "Submit".
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setTitle("Submit").setVisible(true);
        return true;
    }

    /**
     * For option menu selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // Only ticked contacts are returned. With nothing ticked, a toast is shown and the
                // screen stays open.
                if (isValid()) {
                    setResult(getSelectedItems());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * To check required validation
     */
    public boolean isValid() {
        if (!isSelectedAnyItem()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_contacts));
            return false;
        }
        return true;
    }

    /**
     * Check atleast one item is selected or not
     */
    public boolean isSelectedAnyItem() {
        // A null list counts as nothing selected, and the stream stops at the first checked item.
        return contactModelList != null
                && StreamSupport.stream(contactModelList).filter(contactModel -> contactModel.isChecked).findFirst().isPresent();
    }

    /**
     * Get selected items
     */
    public List<ContactModel> getSelectedItems() {
        // Relies on contactModelList being non-null, which holds here because this is only reached
        // after isValid passes. Example: with three contacts where the second and third are
        // ticked, it returns those two in list order.
        return StreamSupport.stream(contactModelList).filter(contactModel -> contactModel.isChecked).collect(Collectors.toList());
    }

    /**
     * Do request for send customer or agent's contact detail
     */
    private void doRequestForAddCustomerOrAgent() {
        // The string resource is formatted with the logged-in user's company id.
        String url = getString(R.string.add_contact_for_appointment_url, loginDetail.data.company.company_id);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAddContactForAppointmentJson
                (firstName, lastName, email, chooseContactEnum.getId(), contactNumber, 2);
        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        // The "res" field decides success. On failure, the server's "msg" text is
                        // shown as a toast.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            // A TypeToken keeps the List<ContactModel> element type, which Gson
                            // needs to build ContactModel items.
                            Type listType = new TypeToken<List<ContactModel>>() {
                            }.getType();
                            List<ContactModel> contactModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), listType);
                            // The screen returns only when "status" is 1 and "data" holds at least
                            // one contact. Otherwise it stays open with no message.
                            if (Integer.parseInt(String.valueOf(jsonObject.get("status"))) == 1 &&
                                    contactModelList != null && !contactModelList.isEmpty()) {
                                setResult(contactModelList);
                            }
                        } else {
                            DataTypeUtil.getInstance().showToast(ChooseContactAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                    } catch (JSONException e) {
                        // A malformed JSON reply is only logged, so the user sees no feedback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String failedResponse) {
                // Shows the failure text supplied by the request helper.
                DataTypeUtil.getInstance().showToast(ChooseContactAgentClientActivity.this, failedResponse);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    /**
     * To send result
     */
    @SuppressWarnings("unchecked")
    private void setResult(List<ContactModel> contactModelList) {
        // This overload takes a list, unlike Activity.setResult(int, Intent), which it calls
        // below. The Serializable cast throws at runtime if the list implementation is not
        // serializable.
        Intent intent = new Intent();
        intent.putExtra("contacts", (Serializable) contactModelList);
        setResult(RESULT_OK, intent);
        // Closing the screen here is what delivers the result to the caller.
        finish();
    }

}
