/*
 * Shows the list of inspection services for the appointment carried by a sticky AppointmentEvent.
 * Registering with EventBus in init delivers that event on the main thread, and the handler
 * fetches the services with an authenticated GET. A successful reply is parsed with Gson into
 * inspectionServicesList, and setAdapter then pushes the list into a RecyclerView. If a screen
 * opened from here reports an edit through onActivityResult, isRefresh is set. Back navigation
 * then returns a result through DataTypeUtil instead of closing normally.
 */
package com.developer.homeinspecttech.modules.client_agent.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.util.Attributes;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAgentClientActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_services)
    RecyclerView rvServices;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Starts as an empty list in init and is replaced wholesale by each successful fetch, so it is
     * never appended to.
     */
    private List<InspectionServicesModel> inspectionServicesList;
    private DataTypeUtil dataTypeUtil;

    /**
     * Set only from onActivityResult, and it stays true for the rest of this activity's life once
     * set.
     */
    private boolean isRefresh;
    private ServiceAgentClientAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        init();

    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_services));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        inspectionServicesList = new ArrayList<>();
        // Because the subscriber is sticky, registering here hands over any AppointmentEvent
        // already posted, which starts the first fetch immediately.
        EventBus.getDefault().register(this);
        tvMsgNoData.setText(getString(R.string.text_no_service_found));
        dataTypeUtil = DataTypeUtil.getInstance();

    }

    public void setAdapter() {
        // Runs first so the "no service found" text matches the list before the adapter is
        // refreshed.
        handleEmptyList();


        // The adapter is created only once, and Single mode lets just one swipe row stay open at a
        // time.
        if (mAdapter == null) {
            mAdapter = new ServiceAgentClientAdapter();
            mAdapter.setOnItemClickListener(this);
            mAdapter.setMode(Attributes.Mode.Single);
        }

        // The RecyclerView is wired up only on the first call; later calls just refresh the data.
        if (rvServices.getAdapter() == null) {
            rvServices.setHasFixedSize(false);
            rvServices.setLayoutManager(new LinearLayoutManager(this));
            rvServices.setAdapter(mAdapter);
            rvServices.setFocusable(false);
            rvServices.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(inspectionServicesList);

    }

    public void handleEmptyList() {
        // A null list counts as empty, which covers Gson returning null when "data" is the JSON
        // null.
        if (inspectionServicesList == null || inspectionServicesList.isEmpty())
            tvMsgNoData.setVisibility(View.VISIBLE);
        else
            tvMsgNoData.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the service request code counts, and only an "isEdit" extra of
        // true marks the screen for refresh.
        if (requestCode == AppConstant.HI_REQUEST_CODE_SERVICE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null)
                if (bundle.getBoolean("isEdit", false))
                    isRefresh = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void doRequestForGetInspectionServices(long inspectionID) {
        // The inspection id is formatted into the URL string resource.
        String url = getString(R.string.get_inspection_services_url, inspectionID);
        GetRequest getRequest = new GetRequest(this, SharedPreference.getInstance().getUserDetails().token, url, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String callResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(callResponse);
                    String res = String.valueOf(jsonObject.get("res"));
                    // The "res" value is checked as a string through DataTypeUtil, so a numeric or
                    // text code both pass through String.valueOf.
                    if (DataTypeUtil.getInstance().isResponseSuccess(res)) {
                        // The whole "data" field is deserialized as a List of
                        // InspectionServicesModel and replaces the previous list.
                        inspectionServicesList = new Gson().fromJson(String.valueOf(jsonObject.get("data")),
                                new TypeToken<List<InspectionServicesModel>>() {
                                }.getType());

                    } else {
                        dataTypeUtil.showToast(ServiceAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                    }
                    // Called on success and failure alike, so a failed reply still shows the
                    // previous list or the empty message.
                    setAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailedToPostCall(int statusCode, String error) {
                dataTypeUtil.showToast(ServiceAgentClientActivity.this, error);

            }

            @Override
            public void onNoInternet(String noInternet) {

            }
        });

        getRequest.execute();
    }

    @Override
    public void onBackPressed() {
        // After an edit the caller needs a result, so DataTypeUtil sets it instead of a plain
        // back.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sticky delivery means each re-registration in onStart receives the latest event again, so
     * the services are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppointmentEvent appointmentEvent) {
        doRequestForGetInspectionServices(appointmentEvent.getInspectionAppointment().inspection_id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration when onStart follows the registration already made
        // in init.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with onStart, so events are delivered only while the activity
        // is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
