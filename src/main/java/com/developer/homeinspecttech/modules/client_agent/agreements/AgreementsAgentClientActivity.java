/*
 * Lists the agreements of one inspection and opens screens to sign or view them. init sets up the
 * toolbar and an empty list, then registers with EventBus. The sticky AppointmentEvent supplies
 * the inspection, triggers a GET for its agreements and then unregisters this screen. Each reply
 * replaces inspectionAgreementList and redraws it through setAdapter. The adapter's sign and view
 * callbacks post a new sticky AppointmentEvent for the chosen agreement before starting the next
 * screen. A successful signing reloads the list and marks isRefresh, which changes what the back
 * action does.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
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

public class AgreementsAgentClientActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, AgreementsAgentClientAdapter.AgreementsActionListener {

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvContactInformation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AgreementsAgentClientAdapter mAdapter;
    private List<InspectionAgreementsModel> inspectionAgreementList;
    /**
     * Set once a signing returns RESULT_OK and never cleared, so from then on back goes through
     * setIntentForResult.
     */
    private boolean isRefresh;
    private InspectionsModel mInspectionDetails;


    private DataTypeUtil dataTypeUtil;
    /**
     * Registered in a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSignAgreement =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageSignAgreementResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_agreements));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        inspectionAgreementList = new ArrayList<>();
        tvMsgNoData.setText(getString(R.string.text_no_agreement_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        EventBus.getDefault().register(this);

    }

    /**
     * The adapter is created once and attached to the RecyclerView once; every later call only
     * updates the empty message and refreshes the adapter with the current list.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new AgreementsAgentClientAdapter(this, this);
            mAdapter.setOnItemClickListener(this);
        }

        if (rvContactInformation.getAdapter() == null) {
            rvContactInformation.setHasFixedSize(false);
            rvContactInformation.setLayoutManager(new LinearLayoutManager(this));
            rvContactInformation.setAdapter(mAdapter);
            rvContactInformation.setFocusable(false);
            rvContactInformation.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(inspectionAgreementList);
    }

    public void handleEmptyList() {
        // A null list and an empty list both show the no-agreements message.
        if (inspectionAgreementList != null && !inspectionAgreementList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onMenuClick(int position, View view) {
        // The popup is anchored to the tapped view and aligned to its end edge.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.agreement_item_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            item.getItemId();
            return true;
        });

        popup.show();
    }

    @Override
    public void onClientSignAgreement(int parentPosition, int ChildPosition) {
        Intent signAgreementIntent = new Intent(AgreementsAgentClientActivity.this, SignAgreementAgentClientActivity.class);
        // Posted as sticky before launching so the signing screen receives the inspection, the
        // agreement at parentPosition and ChildPosition once it registers. parentPosition must be
        // a valid index into the current list.
        EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails, inspectionAgreementList.get(parentPosition), ChildPosition));
        activityResultLauncherForSignAgreement.launch(signAgreementIntent);
    }

    private void manageSignAgreementResult(ActivityResult result) {
        // Any result other than RESULT_OK leaves the list as it is and does not set isRefresh.
        if (result.getResultCode() == RESULT_OK) {
            doRequestForGetInspectionAgreements(mInspectionDetails.inspection_id);
            isRefresh = true;
        }
    }

    @Override
    public void onViewAgreement(int parentPosition) {
        Intent printAgreementIntent = new Intent(AgreementsAgentClientActivity.this, AgreementDetailAgentClientActivity.class);
        // The view action always passes 0 as the child position.
        EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails, inspectionAgreementList.get(parentPosition), 0));
        startActivity(printAgreementIntent);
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
    public void onBackPressed() {
        // After any successful signing, back calls DataTypeUtil.setIntentForResult instead of the
        // default back behaviour.
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }


    /*Get List Of Agreements For Get Agreement List*/
    private void doRequestForGetInspectionAgreements(long inspectionId) {

        // The resource string is formatted with the inspection id to form the request URL.
        String formatString = getString(R.string.get_inspection_agreement_url, inspectionId);
        // The token is read from SharedPreference on each call rather than kept in a field.
        new GetRequest(this, SharedPreference.getInstance().getUserDetails().token, formatString, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {
                    JSONObject jsonObjResult = new JSONObject(result);
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObjResult.get("res")))) {
                        String finalResultString = String.valueOf(jsonObjResult.get("data"));
                        // The whole list reference is replaced with the parsed data; TypeToken is
                        // needed because Gson cannot see the element type of a generic List at
                        // runtime.
                        inspectionAgreementList = new Gson().fromJson(finalResultString, new TypeToken<List<InspectionAgreementsModel>>() {
                        }.getType());
                    } else {
                        // On an unsuccessful res the old list is kept, and setAdapter still runs
                        // to redraw it.
                        dataTypeUtil.showToast(AgreementsAgentClientActivity.this, String.valueOf(jsonObjResult.get("msg")));
                    }
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed call or a missing connection leaves the list and its views untouched.
            @Override
            public void onFailedToPostCall(int responseCode, String result) {
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    /**
     * Handles only the first event delivered. Unregistering right away stops the sticky events
     * this screen posts for sign and view from coming back into this handler and resetting
     * mInspectionDetails. Nothing here registers again after this handler or onStop runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        mInspectionDetails = event.getInspectionAppointment();
        doRequestForGetInspectionAgreements(mInspectionDetails.inspection_id);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the result callback registered when the activity was constructed.
        activityResultLauncherForSignAgreement.unregister();
    }
}
