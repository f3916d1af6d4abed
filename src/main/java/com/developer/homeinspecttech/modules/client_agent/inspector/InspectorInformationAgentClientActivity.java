/*
 * Shows the inspectors assigned to one inspection and lets the user call, text or email each of
 * them. The inspection id arrives through a sticky EventBus AppointmentEvent. Receiving it starts
 * a GET request whose JSON "data" array is parsed with Gson into the activity's list, which is
 * then handed to InspectorInformationAgentClientAdapter for display. The adapter reports row taps
 * back through InspectorActionListener with a row position, and the activity looks that position
 * up in the same list to find the phone number or email. No data loads until the activity is
 * registered with EventBus, because the request is only started from the event handler.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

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
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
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
 * Acts as its own InspectorActionListener, so the buttons in each adapter row call straight back
 * into onCall, onMsg and onEmail.
 */
public class InspectorInformationAgentClientActivity extends BaseAppCompatActivity implements InspectorInformationAgentClientAdapter.InspectorActionListener {
    @BindView(R.id.rv_contact_information)
    RecyclerView rvInspector;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced wholesale on each successful response rather than mutated. The adapter holds the
     * same reference, so adapter positions index this list directly in the action callbacks.
     */
    private List<InspectionInspectorsModel> inspectionInspectorList;
    /**
     * Taken from the most recent AppointmentEvent and formatted into the request URL.
     */
    private long inspectionId;
    //adapter
    private InspectorInformationAgentClientAdapter inspectorAdapter;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    /**
     * Set to this activity in init and passed to the adapter, so it is non-null by the time the
     * adapter is created.
     */
    private InspectorInformationAgentClientAdapter.InspectorActionListener inspectorActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets up the toolbar with an up arrow, then the empty list, the singletons and the
     * empty-state text, and registers with EventBus last. Registering can deliver the sticky event
     * at once, and its handler reads loginDetail.token, so loginDetail must already be set.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_inspector_information));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        inspectorActionListener = this;
        inspectionInspectorList = new ArrayList<>();
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        tvMsgNoData.setText(getString(R.string.text_no_inspector_found) );
        /*Event bus register */
        EventBus.getDefault().register(this);
    }

    /**
     * Called after each response. It updates the empty-state message first, creates the adapter on
     * first use, attaches it to the RecyclerView only once, and then pushes the current list, so
     * repeated calls reuse one adapter.
     */
    public void setInspectorAdapter() {
        handleInspectorEmptyList();
        if (inspectorAdapter == null) {
            inspectorAdapter = new InspectorInformationAgentClientAdapter(this, inspectorActionListener);
        }
        if (rvInspector.getAdapter() == null) {
            rvInspector.setHasFixedSize(false);
            rvInspector.setLayoutManager(new LinearLayoutManager(this));
            rvInspector.setAdapter(inspectorAdapter);
            rvInspector.setFocusable(false);
            rvInspector.setNestedScrollingEnabled(false);
        }
        inspectorAdapter.doRefresh(inspectionInspectorList);
    }

    /**
     * A null list counts as empty, the same as a zero-length one. For example, Gson returns null
     * when the response's "data" is JSON null.
     */
    public void handleInspectorEmptyList() {
        if (inspectionInspectorList == null || inspectionInspectorList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Because delivery is sticky, the last AppointmentEvent posted before this screen opened is
     * still received on registration, on the main thread. Each delivery fetches the inspector list
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        inspectionId = event.getInspectionAppointment().inspection_id;
        doRequestForGetInspectionInspector();
    }

    @Override
    public void onStart() {
        super.onStart();
        // init already registered in onCreate, so the first onStart skips this. After onStop has
        // unregistered, this re-registers, the sticky event is replayed, and the list is fetched
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // While the activity is stopped, events are not handled; sticky ones are replayed on the
        // next onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The position comes from the tapped adapter row. A null or empty number shows the call error
     * toast instead of invoking callIntent.
     */
    @Override
    public void onCall(int position) {
        String mobileNo = dataTypeUtil.getMobileNumber(inspectionInspectorList.get(position).employee);
        if (mobileNo != null && !mobileNo.isEmpty()) {
            dataTypeUtil.callIntent(InspectorInformationAgentClientActivity.this, mobileNo);
        } else {
            dataTypeUtil.showToast(InspectorInformationAgentClientActivity.this, getString(R.string.err_msg_call));
        }
    }

    /**
     * Uses the same number lookup as onCall, then passes an empty string and the number to
     * msgIntent.
     */
    @Override
    public void onMsg(int position) {
        String mobileNo = dataTypeUtil.getMobileNumber(inspectionInspectorList.get(position).employee);
        if (mobileNo != null && !mobileNo.isEmpty()) {
            dataTypeUtil.msgIntent(InspectorInformationAgentClientActivity.this, "", mobileNo);
        } else {
            dataTypeUtil.showToast(InspectorInformationAgentClientActivity.this, getString(R.string.err_msg_send_text));
        }
    }

    @Override
    public void onEmail(int position) {
        // Requires a non-null employee with a non-empty office_email. The joined first and last
        // name is passed to emailIntent along with that address.
        EmployeeModel employee = inspectionInspectorList.get(position).employee;
        if (employee != null && employee.office_email != null && !employee.office_email.isEmpty()) {
            dataTypeUtil.emailIntent(InspectorInformationAgentClientActivity.this, dataTypeUtil.concatName(employee.first_name, employee.last_name), employee.office_email);
        }else {
            dataTypeUtil.showToast(InspectorInformationAgentClientActivity.this, getString(R.string.err_msg_send_mail));
        }
    }

    /**
     * Fetches the inspectors for inspectionId, authenticated with the logged-in user's token.
     */
    private void doRequestForGetInspectionInspector() {
        // The string resource is a format pattern, and inspectionId fills its placeholder.
        String url = getString(R.string.get_inspection_inspector_url, inspectionId);
        GetRequest getRequest = new GetRequest(InspectorInformationAgentClientActivity.this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A null body is dropped without any message.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "res" decides success. On failure the server's "msg" is shown as a toast
                        // and the previous list stays in place.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            inspectionInspectorList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<InspectionInspectorsModel>>() {
                            }.getType());
                        }else {
                            dataTypeUtil.showToast(InspectorInformationAgentClientActivity.this,String.valueOf(jsonObject.get("msg")));
                        }
                        // Runs after either branch, so the view refreshes even after a failure
                        // toast. A JSON error, such as a missing key or malformed text, jumps to
                        // the catch and skips the refresh.
                        setInspectorAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                // On a failed call, the supplied message is shown as a toast and the list is left
                // untouched.
                DataTypeUtil.getInstance().showToast(InspectorInformationAgentClientActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        });
        getRequest.execute();
    }
}
