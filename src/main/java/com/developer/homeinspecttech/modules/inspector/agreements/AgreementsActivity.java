/*
 * Lists the agreements of one inspection, read from the local database and shown through
 * AgreementsAdapter. The inspection comes from the "InspectionDetails" extra, and
 * getAgreementsData reloads the list into the adapter. The adapter's row callbacks drive the
 * actions: signing opens SignAgreementActivity for a client or inspector, sending posts a
 * notification, viewing opens AgreementDetailActivity, and deleting asks for confirmation before
 * AgreementAPI removes the agreement. A successful signing or deletion reloads from the database.
 * A signing also sets isRefresh, so back navigation returns a result to the caller.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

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
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.AgreementAPI;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementsActivity extends BaseAppCompatActivity implements AgreementsAdapter.AgreementsActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_contact_information)
    RecyclerView rvContactInformation;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Null until an "InspectionDetails" extra is read, and in that case the list stays empty.
     */
    private InspectionAdapterModel mInspectionDetails;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    /**
     * Set after a successful signing so the caller is told to refresh when this screen closes.
     */
    private boolean isRefresh;
    private AgreementsAdapter mAdapter;
    private IDatabaseManager databaseManager;

    /**
     * Each entry pairs an Inspection_Agreement with its contact and inspector lists, and row
     * positions from the adapter index into it.
     */
    private ArrayList<AgreementListViewModel> mInspectionAgreements;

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
        tvMsgNoData.setText(getString(R.string.text_no_agreement_found));
        mInspectionAgreements = new ArrayList<>();
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();

    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without this extra neither the list nor the adapter is set up, so the empty message
        // keeps its default visibility.
        if (bundle != null && bundle.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
            getAgreementsData();
        }

    }

    private void getAgreementsData() {
        // With no inspection the current list, empty at first, is kept and still passed to
        // setAdapter.
        if (mInspectionDetails != null)
            if (mInspectionDetails.getInspections() != null)
                mInspectionAgreements = databaseManager.getAgreementsByInspectionID(mInspectionDetails.getInspections().getInspection_id());

        setAdapter();
    }

    public void setAdapter() {
        // Checked before the adapter refresh so the empty message matches the list just loaded.
        handleEmptyList();

        // The adapter is created once and receives this activity as both context and action
        // listener.
        if (mAdapter == null) {
            mAdapter = new AgreementsAdapter(this, this);
        }

        // The RecyclerView is configured only the first time, and later reloads just call
        // doRefresh.
        if (rvContactInformation.getAdapter() == null) {
            rvContactInformation.setHasFixedSize(false);
            rvContactInformation.setLayoutManager(new LinearLayoutManager(this));
            rvContactInformation.setAdapter(mAdapter);
            rvContactInformation.setFocusable(false);
            rvContactInformation.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mInspectionAgreements);

    }

    public void handleEmptyList() {
        if (mInspectionAgreements == null || mInspectionAgreements.isEmpty())
            tvMsgNoData.setVisibility(View.VISIBLE);
        else
            tvMsgNoData.setVisibility(View.GONE);

    }

    @Override
    public void onMenuClick(int position, View view) {
        // The popup is anchored to the tapped row view and aligned to its end edge.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setGravity(Gravity.END);
        popup.getMenuInflater().inflate(R.menu.agreement_item_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {


            }
            // Returning true marks every menu click as handled.
            return true;
        });
        popup.show();

    }

    @Override
    public void onClientSignAgreement(int parentPosition, int ChildPosition) {

        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            // parentPosition picks the agreement and ChildPosition picks the signer within it; for
            // example, positions 1 and 0 give the second agreement and its first contact.
            Inspection_Agreement inspectionAgreement = mInspectionAgreements.get(parentPosition).getInspectionAgreement();
            ContactListViewModel contactListViewModel = null;

            // With no contacts the "CustomerDetails" extra is null, so the signing screen gets the
            // agreement alone.
            if (mInspectionAgreements.get(parentPosition).getContactList() != null && !mInspectionAgreements.get(parentPosition).getContactList().isEmpty())
                contactListViewModel = mInspectionAgreements.get(parentPosition).getContactList().get(ChildPosition);

            Intent intent = new Intent(this, SignAgreementActivity.class);
            // Only the Inspection_Agreement is passed here, whereas onViewAgreement passes the
            // whole view model under the same key.
            intent.putExtra("agreement", inspectionAgreement);
            intent.putExtra("CustomerDetails", contactListViewModel);
            // The launcher is used so a successful signing comes back to
            // manageActivityResultForSignAgreement.
            activityResultLauncherForSignAgreement.launch(intent);
        }

    }

    @Override
    public void onClientSendAgreement(int parentPosition, int ChildPosition) {
        // The contact is null when the agreement has none, and the notification JSON is then built
        // without one.
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty())
            doRequestForSendAgreement(mInspectionAgreements.get(parentPosition).getInspectionAgreement(),
                    mInspectionAgreements.get(parentPosition).getContactList() == null || mInspectionAgreements.get(parentPosition).getContactList().isEmpty()? null :
                    mInspectionAgreements.get(parentPosition).getContactList().get(ChildPosition));
    }

    private void doRequestForSendAgreement(Inspection_Agreement inspectionAgreement, ContactListViewModel contactListViewModel) {
        // The URL resource takes the inspection id, company id and agreement id in that order.
        String url = getString(R.string.send_agreement_notification_url,
                inspectionAgreement.getInspection_id(),
                userLoginDetail.data.company.company_id,
                inspectionAgreement.getInspection_agreement_id());

        // The request body is built from the login details and the chosen contact.
        JSONObject params = HttpRequestHandler.getInstance().getSendAgreementNotificationJSON(userLoginDetail, contactListViewModel);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token, params, url, null,
                true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String callResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(callResponse);
                    // The server's "msg" is shown whatever the "res" value, so success and refusal
                    // both come back as a toast.
                    dataTypeUtil.showToast(AgreementsActivity.this, String.valueOf(jsonObject.get("msg")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String error) {
                dataTypeUtil.showToast(AgreementsActivity.this, error);
            }

            @Override
            public void onNoInternet(String noInternet) {
            }
        });
        postRequestWithHeader.execute();
    }

    @Override
    public void onInspectorSignAgreement(int parentPosition, int ChildPosition) {
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            Inspection_Agreement inspectionAgreement = mInspectionAgreements.get(parentPosition).getInspectionAgreement();
            InspectorInfoViewModel inspectorInfoViewModel = null;

            // The inspector is taken at ChildPosition when the list has entries, otherwise
            // "InspectorDetails" is null.
            if (mInspectionAgreements.get(parentPosition).getInspectorList() != null && !mInspectionAgreements.get(parentPosition).getInspectorList().isEmpty())
                inspectorInfoViewModel = mInspectionAgreements.get(parentPosition).getInspectorList().get(ChildPosition);

            Intent intent = new Intent(this, SignAgreementActivity.class);
            intent.putExtra("agreement", inspectionAgreement);
            intent.putExtra("InspectorDetails", inspectorInfoViewModel);
            activityResultLauncherForSignAgreement.launch(intent);
        }

    }

    @Override
    public void onViewAgreement(int parentPosition) {
        Intent intent = new Intent(this, AgreementDetailActivity.class);
        // The whole AgreementListViewModel is sent because AgreementDetailActivity reads this key
        // as that type.
        intent.putExtra("agreement", mInspectionAgreements.get(parentPosition));
        startActivity(intent);

    }

    @Override
    public void onDeleteAgreement(int parentPosition) {
        deleteAgreementConfirmationDialog(parentPosition);

    }

    private void deleteAgreementConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                // The list is checked again at confirm time because the dialog can outlive a
                // reload.
                if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty())
                    doRequestForDeleteAgreement(position);

            }

            @Override
            public void OnNegativeClick() {
            }

        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_agreement_remove_confirmation),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForDeleteAgreement(int position) {

        AgreementAPI agreementAPI = new AgreementAPI();
        // AgreementAPI gets the list, the position and the database manager, and performs the
        // deletion itself.
        agreementAPI.doRequestForDeleteAgreement(this, databaseManager, mInspectionAgreements, userLoginDetail, position, new APIResponseListener() {

            @Override
            public void onSuccess(String response) {
                // The list is reloaded from the database after the delete instead of removing the
                // row here.
                getAgreementsData();
            }

            @Override
            public void OnFailure(String msg) {

            }
        });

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
        // A true flag hands back a result through DataTypeUtil instead of a plain back press.
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult needs.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSignAgreement = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageActivityResultForSignAgreement(result)
    );

    private void manageActivityResultForSignAgreement(ActivityResult result) {
        // Canceled signings leave both the list and the refresh flag unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            getAgreementsData();
            isRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the callback so no result is delivered to this destroyed activity.
        activityResultLauncherForSignAgreement.unregister();
    }
}
