/*
 * Shows the agreements attached to one inspection as the first step of reviewing unanswered items,
 * and moves on to the next step once no agreement is left unsigned. The inspection and report
 * template arrive as serializable extras, and the agreements are read from the local database by
 * inspection id and handed to AgreementsAdapter. The adapter's row actions call back into this
 * activity to sign, view, send or delete an agreement, and a signing result comes back through
 * onActivityResult, which reloads the list. ReviewUnansweredItemTask then chooses the section
 * screen, the invoice screen or finishing. A result from those later screens decides whether going
 * back hands a result to this screen's caller.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.ReviewUnansweredItemTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementDetailActivity;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsAdapter;
import com.developer.homeinspecttech.modules.inspector.agreements.SignAgreementActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.AgreementAPI;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.util.ArrayList;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class UnansweredAgreementsActivity extends BaseAppCompatActivity
        implements AdapterView.OnItemClickListener, AgreementsAdapter.AgreementsActionListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_agreements)
    RecyclerView rvAgreements;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;


    private AgreementsAdapter mAdapter;
    /**
     * Agreements for the current inspection, replaced as a whole on each reload. Row positions
     * from the adapter index into this list, so it must match what the adapter was last given.
     */
    private ArrayList<AgreementListViewModel> mInspectionAgreements;
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Points at this activity itself (set in init) and is handed to the adapter as its action
     * listener.
     */
    private AgreementsAdapter.AgreementsActionListener listener;
    private IDatabaseManager databaseManager;
    private UserLoginDetail userLoginDetail;
    /**
     * Set when a later review screen returns after its back button was used; it makes
     * onBackPressed return a result to the caller instead of just closing.
     */
    private boolean isRefresh;
    /**
     * Report template from the extras; its inspection id and template id are what
     * ReviewUnansweredItemTask works on.
     */
    private Inspection_Templates inspectionTemplate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unanswered_agreements);
        // Binding must come before init, which uses toolbar and tvMsgNoData straight away.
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
        // Starts empty, so the stream in getAgreementsData still has a list when the inspection
        // details carry no inspection record.
        mInspectionAgreements = new ArrayList<>();
        listener = this;
        databaseManager = DatabaseManager.getInstance(this);
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }


    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the "InspectionDetails" key nothing loads: the list stays empty and
            // setAdapter is never reached, so the RecyclerView gets no adapter.
            if (extras.containsKey("InspectionDetails")) {
                mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("InspectionDetails");
                inspectionTemplate = (Inspection_Templates) extras.getSerializable("ReportTemplate");
                getAgreementsData();
            }
        }
    }

    /**
     * Reloads from the database, pushes the list to the adapter, then looks for the first
     * agreement not yet signed. When there is none, including when the list is empty, it goes
     * straight on to the next unanswered step. Example: with three agreements all signed,
     * findUnansweredItems runs; with one of them unsigned, the screen stays.
     */
    private void getAgreementsData() {
        if (mInspectionDetails != null && mInspectionDetails.getInspections() != null) {
            mInspectionAgreements = databaseManager.getAgreementsByInspectionID(mInspectionDetails.getInspections().getInspection_id());
        }
        setAdapter();
        // Only whether such an agreement exists matters; the agreement that is found is not used.
        Optional<AgreementListViewModel> unsignedAgreement = StreamSupport.stream(mInspectionAgreements).filter(model -> !model.isAgreementSigned()).findFirst();
        if (!unsignedAgreement.isPresent()) {
            findUnansweredItems();
        }
    }


    /**
     * Lets the user move on while agreements are still unsigned.
     */
    @OnClick(R.id.btn_skip_and_next)
    public void skipAndNext() {
        findUnansweredItems();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    /**
     * Called again on every reload. The adapter and the RecyclerView setup are created only on the
     * first call, and each call pushes the current list through doRefresh.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new AgreementsAdapter(this, listener);
            mAdapter.setOnItemClickListener(this);
        }
        if (rvAgreements.getAdapter() == null) {
            rvAgreements.setHasFixedSize(false);
            rvAgreements.setLayoutManager(new LinearLayoutManager(this));
            rvAgreements.setAdapter(mAdapter);
            rvAgreements.setFocusable(false);
            rvAgreements.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mInspectionAgreements);
    }

    /*Method to display message for no agreements*/
    public void handleEmptyList() {
        // The no-data message shows for a null list as well as an empty one.
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty())
            tvMsgNoData.setVisibility(View.GONE);
        else
            tvMsgNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMenuClick(int position, View view) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.setGravity(Gravity.END);
        menu.getMenuInflater().inflate(R.menu.agreement_item_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            item.getItemId();
            return true;
        });
        menu.show();
    }

    /**
     * Opens the signing screen for one client of the agreement at parentPosition. ChildPosition
     * picks the contact, and a null contact is sent when the agreement has no contacts. The
     * request code brings the result back to onActivityResult, which reloads the list.
     */
    @Override
    public void onClientSignAgreement(int parentPosition, int ChildPosition) {
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            Inspection_Agreement inspectionAgreement = mInspectionAgreements.get(parentPosition).getInspectionAgreement();
            ContactListViewModel contactListModel = mInspectionAgreements.get(parentPosition).getContactList() != null
                    && !mInspectionAgreements.get(parentPosition).getContactList().isEmpty() ?
                    mInspectionAgreements.get(parentPosition).getContactList().get(ChildPosition) : null;
            Intent intent = new Intent(this, SignAgreementActivity.class);
            intent.putExtra("agreement", inspectionAgreement);
            intent.putExtra("CustomerDetails", contactListModel);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REFRESH_SIGN_AGREEMENT);
        }
    }

    /**
     * Works like client signing, but picks from the inspector list and sends the choice under
     * "InspectorDetails" instead of "CustomerDetails".
     */
    @Override
    public void onInspectorSignAgreement(int parentPosition, int ChildPosition) {
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            Inspection_Agreement inspectionAgreement = mInspectionAgreements.get(parentPosition).getInspectionAgreement();
            InspectorInfoViewModel inspectorListModel = mInspectionAgreements.get(parentPosition).getInspectorList() != null
                    && !mInspectionAgreements.get(parentPosition).getInspectorList().isEmpty() ?
                    mInspectionAgreements.get(parentPosition).getInspectorList().get(ChildPosition) : null;
            Intent intent = new Intent(this, SignAgreementActivity.class);
            intent.putExtra("agreement", inspectionAgreement);
            intent.putExtra("InspectorDetails", inspectorListModel);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REFRESH_SIGN_AGREEMENT);
        }
    }

    /**
     * Passes the whole list item, not just its Inspection_Agreement, to the detail screen; no
     * result is expected back.
     */
    @Override
    public void onViewAgreement(int parentPosition) {
        Intent intent = new Intent(this, AgreementDetailActivity.class);
        intent.putExtra("agreement", mInspectionAgreements.get(parentPosition));
        startActivity(intent);
    }

    /**
     * Deletion waits for the user to confirm in a dialog.
     */
    @Override
    public void onDeleteAgreement(int parentPosition) {
        deleteAgreementConfirmationDialog(parentPosition);
    }

    @Override
    public void onClientSendAgreement(int parentPosition, int ChildPosition) {
        if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
            doRequestForSendAgreement(
                    mInspectionAgreements.get(parentPosition).getInspectionAgreement(),
                    mInspectionAgreements.get(parentPosition).getContactList() != null
                            && !mInspectionAgreements.get(parentPosition).getContactList().isEmpty() ?
                            mInspectionAgreements.get(parentPosition).getContactList().get(ChildPosition) : null);
        }
    }

    /**
     * Builds the notification URL from the inspection id, company id and agreement id. It posts
     * the JSON for the chosen contact with the login token, then shows the server's "msg" field or
     * the error message as a toast.
     */
    private void doRequestForSendAgreement(Inspection_Agreement inspectionAgreement, ContactListViewModel contactListViewModel) {
        String URL = getString(R.string.send_agreement_notification_url,
                inspectionAgreement.getInspection_id(),
                userLoginDetail.data.company.company_id,
                inspectionAgreement.getInspection_agreement_id());
        JSONObject sendAgreementNotificationJSON = HttpRequestHandler.getInstance().getSendAgreementNotificationJSON(userLoginDetail, contactListViewModel);
        new PostRequestWithHeader(this, userLoginDetail.token, sendAgreementNotificationJSON, URL,
                null, true, true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // get("msg") throws JSONException when the key is absent; that case
                            // and an unparsable body are only logged.
                            DataTypeUtil.getInstance().showToast(UnansweredAgreementsActivity.this, String.valueOf(jsonObject.get("msg")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String errorMessage) {
                        DataTypeUtil.getInstance().showToast(UnansweredAgreementsActivity.this, errorMessage);
                    }

                    @Override
                    public void onNoInternet(String response) {

                    }
                }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * There are two result paths. A signing result reloads the agreements, which can itself move
     * on to the next step when everything is signed. A review result either records that a refresh
     * is owed, when the user backed out of the later screen, or returns a result to this
     * activity's caller at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_REFRESH_SIGN_AGREEMENT && resultCode == RESULT_OK) {
            getAgreementsData();
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED) {
            boolean isBackPressed = data.getBooleanExtra("IsBackPressed", false);
            if (isBackPressed) {
                this.isRefresh = true;
            } else {
                DataTypeUtil.getInstance().setIntentForResult(this);
            }
        }
    }

    /**
     * Once isRefresh is set, back goes through DataTypeUtil.setIntentForResult, so the caller
     * learns the review moved on. Otherwise the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    private void deleteAgreementConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The list is checked when the button is clicked, since it may have been reloaded
                // while the dialog was open.
                if (mInspectionAgreements != null && !mInspectionAgreements.isEmpty()) {
                    doRequestForDeleteAgreement(position);
                }
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_agreement_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Method to delete Agreement by using API call
     */
    private void doRequestForDeleteAgreement(int position) {
        // AgreementAPI gets the list, the database manager and the position. On success the list
        // is reloaded from the database, which can also move the review on to the next step.
        new AgreementAPI().doRequestForDeleteAgreement(this, databaseManager, mInspectionAgreements,
                userLoginDetail, position,
                new APIResponseListener() {
                    @Override
                    public void onSuccess(String msg) {
                        getAgreementsData();
                    }

                    @Override
                    public void OnFailure(String msg) {

                    }
                });
    }

    /**
     * Asks ReviewUnansweredItemTask, with Invoice passed as the stage argument, what is still open
     * for this inspection and template. Section or Invoice opens the matching screen for a result,
     * and AllDone closes this screen.
     */
    private void findUnansweredItems() {
        new ReviewUnansweredItemTask(this, inspectionTemplate.getInspection_id(),
                inspectionTemplate.getInspection_template_id(), databaseManager,
                EnumConstant.ReviewUnansweredItems.Invoice, new ReviewUnansweredItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems) {
                switch (reviewUnansweredItems) {
                    case Section:
                        manageRedirection(UnansweredSectionItemActivity.class);
                        break;
                    case Invoice:
                        manageRedirection(UnansweredInvoiceActivity.class);
                        break;
                    case AllDone:
                        finish();
                        break;
                }
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Forwards the same inspection and template extras under the same keys this screen read, so
     * the next step can load them. Its result returns under HI_REQUEST_CODE_REVIEW_UNANSWERED.
     */
    private void manageRedirection(Class<?> aClass) {
        Intent intent = new Intent(this, aClass);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED);
    }

}
