/*
 * Shows the company's inspection reports awaiting review, either leader report review or billing
 * review, chosen by an enum passed in the launching intent. On start it posts a review query to
 * the server, stores the returned inspections through AsyncInsertData, then reads the matching
 * rows back from the local database and hands them to the adapter. Every failure path still falls
 * back to whatever the database already holds. Row actions either start a report download, whose
 * completion arrives as a local "reportDownloaded" broadcast that reloads the list, or mark a
 * report as under review on the server before opening ReviewCommentActivity.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionReportReviewViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.inspections.PropertyImagesAdapter;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONObject;

/**
 * Acts as the listener for its own adapter's row actions, plain item clicks and property image
 * actions, so every callback receives an adapter position that indexes into mData.
 */
public class InspectionReportReviewActivity extends BaseAppCompatActivity
        implements InspectionReportReviewAdapter.InspectionReportReviewActionListener, AdapterView.OnItemClickListener,
        PropertyImagesAdapter.PropertyImageAction {

    /**
     * ButterKnife fills these views from the activity_contact_information layout during bind in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.rv_contact_information)
    RecyclerView rvInspectionReportReview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private IDatabaseManager databaseManager;
    private InspectionReportReviewAdapter mAdapter;

    private ProgressUtil progressUtil;
    private KProgressHUD dialog = null;
    private UserLoginDetail loginDetail;
    /**
     * Rows currently shown; each adapter position indexes into this list, and getDataFromDb
     * replaces it as a whole rather than editing it in place.
     */
    private List<InspectionReportReviewViewModel> mData;
    /**
     * Ids of the inspections returned by the last successful server store, used to limit the
     * database query; it stays null until such a store completes.
     */
    private List<Long> inspectionIdList;
    private DataTypeUtil dataTypeUtil;
    private EnumConstant.ReportReviewTypeEnum reportReviewTypeEnum;
    private boolean isRefresh;
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state; every returned result goes to
     * manageInspectionReportReviewResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForInspectionReportReview =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                manageInspectionReportReviewResult(result);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        // Reading the intent ends by calling init, so the views must already be bound at this
        // point.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBundle = getIntent().getExtras();
        // Without the key the enum stays null, which the code below treats like inspection report
        // review for the title but like billing review for the database status filter.
        if (mBundle != null && mBundle.containsKey("ReportReviewTypeEnum")) {
            reportReviewTypeEnum = (EnumConstant.ReportReviewTypeEnum) mBundle.getSerializable("ReportReviewTypeEnum");
        }
        init();
    }

    private void init() {

        // Only BillingReview gets the billing title; null or any other value gets the inspection
        // report review title.
        if (reportReviewTypeEnum != null && reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview) {
            toolbar.setTitle(getString(R.string.text_billing_review));
        } else {
            toolbar.setTitle(getString(R.string.text_inspection_report_review));
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_review_review_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        // One progress dialog is created here and reused by every server request and its
        // callbacks.
        dialog = progressUtil.initProgressBar(this);
        mData = new ArrayList<>();

        // Registered once here and removed in onDestroy, so download completions are heard for as
        // long as the activity lives.
        registerReportDownloadedReceiver();

        doRequestForInspectionReportReview();
    }


    private void getDataFromDb() {
        // InspectionReportReview filters on submitToLeader; BillingReview, and also a null enum,
        // fall to SubmitToBillingPersonnel.
        EnumConstant.ReportStatusIdEnum reportStatusId = reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.InspectionReportReview ? EnumConstant.ReportStatusIdEnum.submitToLeader : EnumConstant.ReportStatusIdEnum.SubmitToBillingPersonnel;
        // Filters by the ids from the last server store, the logged-in user's company and the
        // status chosen above.
        mData = databaseManager.getInspectionReportReviewDetails(inspectionIdList, loginDetail.data.company.company_id, reportStatusId);
        setAdapter();
    }


    public void setAdapter() {
        // Toggles the empty message and the list first, so an empty result hides the RecyclerView
        // before the adapter is refreshed.
        handleEmptyList();
        // The adapter and the RecyclerView setup are created only once; later calls just push the
        // new mData through doRefresh.
        if (mAdapter == null) {
            mAdapter = new InspectionReportReviewAdapter(this, this, this);
            mAdapter.setOnItemClickListener(this);
        }

        if (rvInspectionReportReview.getAdapter() == null) {
            rvInspectionReportReview.setHasFixedSize(false);
            rvInspectionReportReview.setLayoutManager(new LinearLayoutManager(this));
            rvInspectionReportReview.setAdapter(mAdapter);
            rvInspectionReportReview.setFocusable(false);
            rvInspectionReportReview.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mData);

    }

    public void handleEmptyList() {
        if (mData == null || mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspectionReportReview.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspectionReportReview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReportDownloadedReceiver();
        // Releases the launcher together with the broadcast receiver so no result or broadcast
        // reaches the destroyed activity.
        activityResultLauncherForInspectionReportReview.unregister();
    }

    private void manageInspectionReportReviewResult(ActivityResult result) {
        // Only RESULT_OK triggers a reload from the database; a cancelled review screen leaves the
        // list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            getDataFromDb();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.radon_menu, menu);
        // Reuses the radon menu and hides its add item, leaving refresh, which reruns the server
        // request.
        menu.findItem(R.id.menu_add).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_refresh:
                doRequestForInspectionReportReview();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

//--------------------------------------------------------------------------------------------------
// Report Download
//--------------------------------------------------------------------------------------------------


    private void doRequestFortInspectionReport(int position, boolean isRefresh) {
        // Without a connection nothing changes, neither the stored sync status nor the row.
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            Inspection_Templates inspectionTemplates = mData.get(position).getInspectionTemplates();
            // The sync status is written before the API call, Reload for an update from the server
            // and Downloading for a first download, so the redrawn row reflects the pending
            // transfer.
            inspectionTemplates.setReport_sync_status(isRefresh ? EnumConstant.ReportSyncStatusEnum.Reload.getId() : EnumConstant.ReportSyncStatusEnum.Downloading.getId());
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplates, EnumConstant.dbOperation.update);

            // Completion is not handled here; the list is reloaded when the "reportDownloaded"
            // broadcast arrives.
            new ReportsAPI().doRequestForInspectionReport(Globals.getContext(), loginDetail.token, mData.get(position).getInspection(), inspectionTemplates);
            mAdapter.notifyItemChanged(position);
            if (!isRefresh) {
                this.isRefresh = true;
            }
        }
    }

    private void registerReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(ReportDownloadedReceiver,
                new IntentFilter("reportDownloaded"));
    }

    private void unregisterReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ReportDownloadedReceiver);
    }

    /**
     * Every broadcast re-reads the whole list from the database rather than updating only the
     * affected row.
     */
    private final BroadcastReceiver ReportDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDataFromDb();
        }
    };

    @Override
    public void onDownloadClick(int position) {
        doRequestFortInspectionReport(position, false);
    }

    @Override
    public void onUpdateFromServerClick(int position) {
        doRequestFortInspectionReport(position, true);
    }

//--------------------------------------------------------------------------------------------------
// Update Report Status
//--------------------------------------------------------------------------------------------------

    @Override
    public void onReviewReportClick(int position) {
        // Billing review opens the comment screen directly, as does a report whose template is
        // already ReportUnderReview; every other case first updates the status on the server.
        if (reportReviewTypeEnum != null && reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview) {
            reportDetailIntent(mData.get(position));
        } else if (mData.get(position).getInspectionTemplates() != null && mData.get(position).getInspectionTemplates().getReport_status() == EnumConstant.ReportStatusIdEnum.ReportUnderReview.getId()) {
            reportDetailIntent(mData.get(position));
        } else {
            doRequestForUpdateReportStatus(position);
        }
    }

    public void doRequestForUpdateReportStatus(int position) {
        final Inspection_Templates inspectionTemplates = mData.get(position).getInspectionTemplates();
        // The URL carries the template id and the ReportUnderReview status id, so the server moves
        // this report to under review.
        String url = getString(R.string.update_report_status_url, inspectionTemplates.getInspection_template_id(), EnumConstant.ReportStatusIdEnum.ReportUnderReview.getId());
        new ReportsAPI().doRequestForUpdateReportStatus(this, url, true, inspectionTemplates.getInspection_id(), loginDetail.data.user.user_id, loginDetail.data.company.company_id, false, inspectionTemplates.getTitle(), inspectionTemplates.getStandard_type(), 0, true, new APIResponseListener() {
            @Override
            public void onSuccess(String response) {
                // After the server accepts, the same status is saved locally, so the next click on
                // this row takes the direct path in onReviewReportClick.
                inspectionTemplates.setReport_status(EnumConstant.ReportStatusIdEnum.ReportUnderReview.getId());
                databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplates, EnumConstant.dbOperation.update);
                reportDetailIntent(mData.get(position));
                setAdapter();
            }

            // A failed update does nothing further: the row keeps its old status and the comment
            // screen is not opened.
            @Override
            public void OnFailure(String msg) {

            }
        });
    }

//--------------------------------------------------------------------------------------------------
// Redirect to other
//--------------------------------------------------------------------------------------------------

    private void reportDetailIntent(InspectionReportReviewViewModel mData) {
        Intent intent = new Intent(this, ReviewCommentActivity.class);
        // ReviewCommentActivity receives the review type, the inspection and its template as
        // serializable extras under these keys.
        intent.putExtra("ReportReviewTypeEnum", reportReviewTypeEnum);
        intent.putExtra("Inspection", mData.getInspection());
        intent.putExtra("inspection_template", mData.getInspectionTemplates());
        // Launched through the result launcher, so a RESULT_OK return reloads the list.
        activityResultLauncherForInspectionReportReview.launch(intent);
    }


//--------------------------------------------------------------------------------------------------
// API Calling
//--------------------------------------------------------------------------------------------------

    private void doRequestForInspectionReportReview() {
        String url = getString(R.string.inspection_review_mobile, loginDetail.data.company.company_id);
        // The dialog cannot be dismissed by the user; each callback below hides it, and on the
        // store path only after the database write finishes.
        progressUtil.showDialogWithMsg(dialog, null, false, getString(R.string.text_retrieving_inspection_data_from_server));
        // The request body depends on the review type, so null, leader review and billing review
        // can each ask the server for different reports.
        JSONObject mJsonObject = HttpRequestHandler.getInstance().getInspectionReportReviewJSON(loginDetail.data.user.user_id, reportReviewTypeEnum);
        new PostRequestWithHeader(this, loginDetail.token, mJsonObject, url, null, false, true, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                isRefresh = true;
                InspectionDetail mResponse = new Gson().fromJson(response, InspectionDetail.class);
                // A null body, a result code rejected by isResponseSuccess or a missing data block
                // all fall back to the rows already stored locally.
                if (mResponse == null || !dataTypeUtil.isResponseSuccess(mResponse.res) || mResponse.data == null) {
                    getDataFromDb();
                    progressUtil.hideDialog(dialog, null);
                    return;
                }
                // The dialog stays up here; storeDataInDatabase hides it once the asynchronous
                // insert reports back.
                storeDataInDatabase(mResponse.data);

            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                getDataFromDb();
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String errorMessage) {
                getDataFromDb();
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }


    private void storeDataInDatabase(InspectionDetail.Data data) {
        new AsyncInsertData(databaseManager, data, EnumConstant.StoreInspectionEnum.IsFromInspectionReportReview, new AsyncInsertData.AsyncInsertDataInterface() {
            @Override
            public void onSuccess() {
                if (data != null && data.inspections != null) {
                    // Collects only the inspection ids from the response, so the database query
                    // shows just the inspections this request returned.
                    inspectionIdList = StreamSupport.stream(data.inspections)
                            .map(inspection -> inspection.inspection_id)
                            .collect(Collectors.toList());
                } else {
                    // An empty list replaces a missing inspections block so the query filters on
                    // no ids.
                    inspectionIdList = new ArrayList<>();
                }
                getDataFromDb();
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onFailed() {
                // A failed insert still reloads, using the id list left by the previous successful
                // store.
                getDataFromDb();
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

//--------------------------------------------------------------------------------------------------
// Report review item click
//--------------------------------------------------------------------------------------------------

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A plain item click and an inspection click both open the same details screen for that
        // row.
        redirectToReportReviewDetail(position);
    }

    @Override
    public void onInspectionClick(int position) {
        redirectToReportReviewDetail(position);
    }

    private void redirectToReportReviewDetail(int position) {
        Intent intent = new Intent(this, ReportReviewDetailsActivity.class);
        intent.putExtra("Inspection", mData.get(position).getInspection());
        // Started with the refresh request code through the older startActivityForResult path, not
        // the result launcher, so its result never reaches manageInspectionReportReviewResult.
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REFRESH_INSPECTION);
    }
}
