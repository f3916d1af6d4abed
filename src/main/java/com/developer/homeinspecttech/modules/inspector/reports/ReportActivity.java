/*
 * Lists the reports of one inspection, passed in through the intent, in a RecyclerView and sends
 * each row action to a download, edit, delete, view, rename or refresh flow. When online, startup
 * first fetches the template list from the server, stores it through the database manager and
 * saves one company setting. Whether that request succeeds, fails or finds no connection, the list
 * is then reloaded from the local database; offline, it is read from the database directly.
 * getInspectionReportFromDB is the one place that rebuilds mReportDetails, the permit-check button
 * and the adapter. It runs after child activities return, on two local broadcasts and on resume,
 * and each template's sync status (Downloading, Reload, Downloaded) decides what edit and delete
 * may do.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DeleteInspectionReportTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.appointment.UserConfigurationModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseAppCompatActivity implements ReportAdapter.ReportActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;

    @BindView(R.id.rv_contact_information)
    RecyclerView rvReport;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    @BindView(R.id.tv_disclaimer)
    AppCompatTextView tv_disclaimer;

    @BindView(R.id.btn_generate_permit_check)
    AppCompatButton btnGeneratePermitCheck;
    /**
     * Set only from the "InspectionDetails" extra; without that extra it stays null and nothing is
     * ever loaded.
     */
    private InspectionAdapterModel mInspectionDetails;
    private UserLoginDetail loginDetail;
    /**
     * Filled in getDataFromDB from the inspection. It is the key for the database query and goes
     * into every request URL and child intent, so it stays null until an inspection is present.
     */
    private Long inspectionId;
    private IDatabaseManager databaseManager;
    /**
     * Replaced as a whole on every getInspectionReportFromDB. Row positions from the adapter index
     * into this list, so they match only the list last handed to doRefresh.
     */
    private List<InspectionReportViewModel> mReportDetails;
    private ReportAdapter mAdapter;
    private ReportAdapter.ReportActionListener mListener;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set when a first download starts or when an add, detail, permit or payment screen returns
     * OK. Nothing sets it back to false, so once set, back always goes through setIntentForResult.
     */
    private boolean isRefresh;
    /**
     * Cleared when setAdapter first creates the adapter. Until then onResume skips its reload, so
     * the first resume does not run ahead of a server fetch that is still pending.
     */
    private boolean isFirstLoad = true;
    /**
     * Registered in init for the local "reportDownloaded" action and removed in onDestroy. It
     * reloads the list so rows show the new sync status of a finished report download.
     */
    private final BroadcastReceiver ReportDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getInspectionReportFromDB();
        }
    };
    /**
     * Same reload as above, but for the local "templateDownloaded" action.
     */
    private final BroadcastReceiver templateDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getInspectionReportFromDB();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_templates);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just inflated.
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        toolbar.setTitle(getString(R.string.title_reports));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Kept so the adapter, created later in setAdapter, reports row actions back to this
        // activity.
        mListener = this;

        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();

        tvMsgNoData.setText(getString(R.string.text_no_report_found));
        tv_disclaimer.setText(R.string.text_sync_report_disclaimer);

        // Both receivers call getInspectionReportFromDB, which needs databaseManager from above;
        // they are registered before the first load begins.
        registerReportDownloadedReceiver();
        registerTemplateDownloadedReceiver();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the extra, no UI setup or load happens; the list stays null and no adapter is
        // ever attached.
        if (bundle != null && bundle.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
            setupUI();
            getDataFromDB();
        }

    }

    private void setupUI() {
        // A missing property hides the address row instead of showing an empty label.
        if (mInspectionDetails.getInspection_property() != null) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("Address : " + dataTypeUtil.getAddress(this, mInspectionDetails.getInspection_property()));

        } else {

            tvAddress.setVisibility(View.GONE);
        }
    }

    private void manageGeneratePermitCheckButton() {

        // Looks for a report that is already an external permit report: is_external equals 1, the
        // link is non-null and non-empty, and the title matches the text_permits string ignoring
        // case.
        Optional<InspectionReportViewModel> optionalInspectionReportViewModel = StreamSupport.stream(mReportDetails).filter(m -> m.getInspectionTemplates().getIs_external() == 1 && m.getInspectionTemplates().getExternal_link() != null &&
                !m.getInspectionTemplates().getExternal_link().isEmpty() && m.getInspectionTemplates().getTitle().equalsIgnoreCase(getString(R.string.text_permits))).findFirst();
        // The button shows only if the company flag is on and no such permit report exists.
        // Example: flag 1 and a row titled "Permits" with a link gives false, so the button is
        // hidden.
        boolean isGeneratePermitCheckEnable = dataTypeUtil.intToBoolean(loginDetail.data.company.is_build_zoom_enable) && !optionalInspectionReportViewModel.isPresent();

        if (isGeneratePermitCheckEnable)
            btnGeneratePermitCheck.setVisibility(View.VISIBLE);
        else
            btnGeneratePermitCheck.setVisibility(View.GONE);

    }

    private void getDataFromDB() {
        if (mInspectionDetails != null && mInspectionDetails.getInspections() != null) {
            inspectionId = mInspectionDetails.getInspections().getInspection_id();
            // Online loads start with a server fetch; offline loads fall back to the rows already
            // stored.
            if (ConnectionDetector.getInstance().internetCheck(this, false)) {
                doRequestForGetInspectionTemplatesList(false);
            } else {

                getInspectionReportFromDB();
            }
        }
    }

    /**
     * isNoInternetDialog is false for the automatic startup load and true when the user asks for a
     * refresh or an upload has just finished.
     */
    private void doRequestForGetInspectionTemplatesList(boolean isNoInternetDialog) {

        String url = getString(R.string.get_inspection_templates_list, inspectionId);

        new GetRequest(this, loginDetail.token, url, true, isNoInternetDialog, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // The "res" value is passed on as a string, so both numeric and text forms
                        // reach isResponseSuccess.
                        boolean isSuccess = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")));

                        if (isSuccess) {

                            Type listType = new TypeToken<List<InspectionTemplatesModel>>() {
                            }.getType();

                            // The "data" array is parsed into models and written to the database
                            // for this inspection before any reload reads it.
                            List<InspectionTemplatesModel> resultList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), listType);
                            databaseManager.insertInspectionTemplates(resultList, inspectionId, true, true);

                            // A missing "company_configuration" key makes get throw, which the
                            // catch below absorbs after the templates are already stored.
                            storeDataInPreference(String.valueOf(jsonObject.get("company_configuration")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both success and failure of parsing, so the screen always shows what
                // the database now holds.
                getInspectionReportFromDB();

            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                // Failed and no-internet callbacks both fall back to the local data, so the screen
                // still fills without the server.
                getInspectionReportFromDB();

            }

            @Override
            public void onNoInternet(String message) {
                getInspectionReportFromDB();
            }
        }).execute();

    }

    /**
     * The order matters: the list is read first, then the button check reads it, then the adapter
     * is given it.
     */
    private void getInspectionReportFromDB() {
        mReportDetails = databaseManager.getTemplatesByInspectionId(inspectionId);
        manageGeneratePermitCheckButton();
        setAdapter();
    }

    /**
     * For a JSON null value String.valueOf yields "null", Gson turns that into a null object, and
     * nothing is stored.
     */
    private void storeDataInPreference(String company_configuration) {
        if (company_configuration != null && !company_configuration.isEmpty()) {

            UserConfigurationModel.Configuration userConfiguration = new Gson().fromJson(company_configuration, UserConfigurationModel.Configuration.class);

            if (userConfiguration != null)
                SharedPreference.getInstance().setIntInPref("IsBillingDepartmentConfig", userConfiguration.billing_department_config);
        }

    }

    /**
     * Safe to call repeatedly: it creates the adapter once, attaches it once, and on every call
     * pushes the current list through doRefresh.
     */
    public void setAdapter() {

        handleEmptyList();

        if (mAdapter == null) {
            isFirstLoad = false;
            mAdapter = new ReportAdapter(this, mListener);
        }

        // Attaching only once keeps the layout manager and adapter from being rebuilt on every
        // reload.
        if (rvReport.getAdapter() == null) {
            rvReport.setHasFixedSize(false);
            rvReport.setLayoutManager(new LinearLayoutManager(this));
            rvReport.setAdapter(mAdapter);
            rvReport.setFocusable(false);
            rvReport.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mReportDetails);
    }

    /**
     * A null list counts as empty: the no-data message shows and the disclaimer hides, and the
     * reverse for a filled list.
     */
    public void handleEmptyList() {
        if (mReportDetails == null || mReportDetails.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            tv_disclaimer.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            tv_disclaimer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);

        // Refresh and upload are forced visible; other items keep the visibility given in the
        // add_menu resource.
        menu.findItem(R.id.menu_refresh).setVisible(true);
        menu.findItem(R.id.menu_upload).setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                addReport();
                return true;
            case R.id.menu_refresh:
                // A manual refresh does a full server fetch, passing true so the request may show
                // its no-internet dialog.
                doRequestForGetInspectionTemplatesList(true);
                return true;
            case R.id.menu_upload:
                Intent uploadReportIntent = new Intent(this, UploadReportDialogActivity.class);
                uploadReportIntent.putExtra("InspectionId", inspectionId);
                // The upload screen gets only the inspection id; an OK result triggers a fresh
                // server fetch in onActivityResult.
                startActivityForResult(uploadReportIntent, AppConstant.HI_REQUEST_CODE_UPLOAD_EXTERNAL_REPORT);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_generate_permit_check)
    public void onGeneratePermitCheckClick() {

        doRequestForBuildFaxPayment();
    }

    /**
     * Posts a payment request for this inspection to the company's transaction URL. On a
     * successful "res" with data it opens PermitDetailsActivity, whose OK result later marks the
     * screen changed and reloads.
     */
    private void doRequestForBuildFaxPayment() {

        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);

        JSONObject orderJson = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionId, loginDetail, false, null, 1, 0);

        new PostRequestWithHeader(ReportActivity.this, loginDetail.token, orderJson, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        PermitDetailsModel permitDetails = new Gson().fromJson(response, PermitDetailsModel.class);
                        if (permitDetails != null) {
                            // A non-success "res" shows the server's msg; a success without data
                            // does nothing.
                            if (dataTypeUtil.isResponseSuccess(permitDetails.res)) {
                                if (permitDetails.data != null) {
                                    Intent intent = new Intent(ReportActivity.this, PermitDetailsActivity.class);
                                    intent.putExtra("permitDetails", permitDetails.data);
                                    intent.putExtra("InspectionId", inspectionId);
                                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_PERMIT_DETAILS);
                                }

                            } else {
                                dataTypeUtil.showToast(ReportActivity.this, permitDetails.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(ReportActivity.this, msg);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    private void addReport() {
        Intent intent = new Intent(this, AddReportDialogActivity.class);
        // The whole current list is passed so the add dialog can see the reports that already
        // exist; an OK result reloads from the database.
        intent.putExtra("ReportDetails", (Serializable) mReportDetails);
        intent.putExtra("inspection_id", inspectionId);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_REPORT);
    }

    /**
     * Despite its name, this shows the message as a toast.
     */
    private void showAlertDialog(String message) {
        dataTypeUtil.showToast(this, message);
    }

    private void reportDetailIntent(Inspection_Templates reportDetail, boolean isEditReport) {
        Intent intent = new Intent(this, ReportDetailsActivity.class);
        intent.putExtra("ReportTemplate", reportDetail);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("isEditReport", isEditReport);
        // Every open of report details waits for a REPORT_DETAIL result, which sets isRefresh and
        // reloads when it is OK.
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPORT_DETAIL);
    }

    /**
     * Only OK acts: it re-edits the report, switching its status to reedit and opening it for
     * editing. Cancel leaves everything as it was.
     */
    private void confirmationDialog(Inspection_Templates template, String confirmationMsg) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForUpdateReportStatus(template, true, true);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), confirmationMsg, getString(R.string.text_ok), getString(R.string.text_cancel));
    }

    /**
     * The status in the URL is the reedit id when re-editing and otherwise the template's current
     * status, so a plain edit request keeps the status and only marks editing.
     */
    public void doRequestForUpdateReportStatus(Inspection_Templates mTemplate, boolean isEditReport, boolean isReEdit) {

        String url = getString(R.string.update_report_status_url, mTemplate.getInspection_template_id(), isReEdit ? EnumConstant.ReportStatusIdEnum.reedit.getId() : mTemplate.getReport_status());

        new ReportsAPI().doRequestForUpdateReportStatus(this, url, isReEdit, inspectionId, loginDetail.data.user.user_id, loginDetail.data.company.company_id, isEditReport, mTemplate.getTitle(), mTemplate.getStandard_type(), 0, false, new APIResponseListener() {
            @Override
            public void onSuccess(String message) {

                // The local copy is updated only after the server accepts, so the database mirrors
                // the server's new state.
                if (isReEdit)
                    mTemplate.setReport_status(EnumConstant.ReportStatusIdEnum.reedit.getId());
                mTemplate.setIs_editing_in_app(isEditReport ? 1 : 0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(mTemplate, EnumConstant.dbOperation.update);
                reportDetailIntent(mTemplate, isEditReport);
                setAdapter();
            }

            @Override
            public void OnFailure(String error) {

                // A failed plain edit still opens the report: it is flagged as editing and
                // modified and saved locally. A failed re-edit opens nothing.
                if (!isReEdit) {
                    mTemplate.setIs_editing_in_app(isEditReport ? 1 : 0);
                    mTemplate.setIs_modified(1);
                    databaseManager.updateInspectionTemplate(mTemplate);
                    reportDetailIntent(mTemplate, isEditReport);
                }

            }
        });
    }

    @Override
    public void onDownloadClick(int pos) {
        // A download marks the row Downloading; onRefresh below uses the same path but marks it
        // Reload.
        doRequestFortInspectionReport(pos, false);
    }

    @Override
    public void onRefresh(int pos) {
        doRequestFortInspectionReport(pos, true);
    }

    @Override
    public void editReport(int pos) {
        // A negative position is ignored before it could index the list.
        if (pos < 0) return;

        checkForReportDownloadStatus(pos, true);


    }

    @Override
    public void deleteReport(int pos) {
        // Deletion is refused while a report is being reloaded or prepared. A downloaded report is
        // also refused while any modified entity rows are pending. Any other status, such as never
        // downloaded, goes straight to the confirmation.
        if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            showAlertDialog(getString(R.string.text_please_wait_re_syncing_report_in_process));
        } else if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {
            List<Entity_List> entity_lists = databaseManager.getModifiedEntityList();
            boolean isDataUploading = entity_lists != null && !entity_lists.isEmpty();

            if (isDataUploading) {

                showAlertDialog(getString(R.string.err_uploading_report));
            } else {
                deleteReportConfirmationDialog(pos);
            }
        } else if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            showAlertDialog(getString(R.string.text_please_wait_we_are_preparing_your_data));
        } else {
            deleteReportConfirmationDialog(pos);
        }
    }
    @Override
    public void onMasterTemplateRefresh(int pos) {

        Template masterTemplate = mReportDetails.get(pos).getTemplate();
        // The master template is re-synced only when it is fully downloaded and neither download
        // manager is running; otherwise the tap only redraws.
        if(masterTemplate != null && masterTemplate.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && !DownloadInspectionManager.inProgress && !DownloadMasterTemplateManager.inProgress){
            // Marked Reload and saved before the request so the row shows the re-sync at once and
            // a repeat tap fails the Downloaded check.
            masterTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Reload.getId());
            databaseManager.insertOrUpdateOrDeleteSingleRecord(masterTemplate, EnumConstant.dbOperation.update);
            new ReportsAPI().doRequestForGetAllComments(this,loginDetail.token,masterTemplate);
        }
        // Always redraws, since the status object is shared with the list row.
        setAdapter();
    }


    @Override
    public void onViewReportClick(int pos) {
        manageViewReportClick(pos);

    }

    public void manageViewReportClick(int pos) {
        Inspection_Templates template = mReportDetails.get(pos).getInspectionTemplates();
        if (template != null) {
            // An external report needs a non-empty link; internal reports, or external ones
            // without a link, open in ViewReportActivity.
            if (dataTypeUtil.intToBoolean(template.getIs_external()) && template.getExternal_link() != null && !template.getExternal_link().isEmpty()) {
                // The check is a case-insensitive substring test, so a link containing
                // "Report.PDF" goes to the PDF viewer and anything else goes to the web view.
                if (template.getExternal_link().toLowerCase().contains(".pdf")) {
                    dataTypeUtil.openPDF(this, template.getExternal_link());
                } else {
                    String url = template.getExternal_link();
                    CustomWebViewUtil.getInstance().init(this, url);
                }
            } else {
                Intent intent = new Intent(this, ViewReportActivity.class);
                intent.putExtra("inspection_template", template);
                startActivity(intent);
            }
        }

    }


    @Override
    public void onRenameClick(int pos) {

        Inspection_Templates template = mReportDetails.get(pos).getInspectionTemplates();
        if (template != null) {
            Intent intent = new Intent(this, RenameReportDialogActivity.class);
            intent.putExtra("inspection_template", template);
            intent.putExtra("inspection_id", inspectionId);
            // An OK rename result only reloads from the database, without a server fetch.
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RENAME_REPORT);
        }

    }

    private void deleteReportConfirmationDialog(int pos) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The server delete runs only after the user confirms with Yes.
                doRequestForDeleteReport(pos);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_inspection_template_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Removes the template's local data in a background task. On success getDataFromDB repeats the
     * full load, fetching from the server when online.
     */
    private void deleteInspectionTemplateDataFromDB(int pos) {
        new DeleteInspectionReportTask(this, databaseManager, mReportDetails.get(pos).getInspectionTemplates(), new DeleteInspectionReportTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getDataFromDB();
            }

            @Override
            public void onFailed() {
                Logger.e(" problem in deleting data");
            }
        }).execute();
    }

    private void doRequestForDeleteReport(int pos) {

        // The URL carries both the template id and the current user id.
        String url = getString(R.string.delete_inspection_template_url, mReportDetails.get(pos).getInspectionTemplates().getInspection_template_id(), loginDetail.data.user.user_id);

        new DeleteRequestWithHeader(this, loginDetail.token, new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Local data is removed only when the server reports success, but the
                        // server's msg is shown in both cases.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            deleteInspectionTemplateDataFromDB(pos);
                        }
                        String msg = String.valueOf(jsonObject.get("msg"));
                        dataTypeUtil.showToast(ReportActivity.this, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(ReportActivity.this, msg);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Decides what tapping a report does, based on its sync status, its master template and, when
     * editing, its report status.
     */
    private void checkForReportDownloadStatus(int pos, boolean isEditReport) {
        if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            showAlertDialog(getString(R.string.text_please_wait_re_syncing_report_in_process));
        } else if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {
            // The master template is found through the report's parent template id; a null result
            // is treated like a downloaded one below.
            Template masterTemplate = databaseManager.getMasterTemplateByInspectionTemplateParentId(mReportDetails.get(pos).getInspectionTemplates().getParent_inspection_template_id());
            Inspection_Templates inspectionTempla = mReportDetails.get(pos).getInspectionTemplates();

            if (masterTemplate == null || masterTemplate.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {

                // Published, complete, submitted-to-leader and submitted-to-billing reports need
                // confirmation before a re-edit. Example: editing a published report shows the
                // published message, and OK sends the reedit status.
                if (isEditReport && inspectionTempla.getReport_status() == EnumConstant.ReportStatusIdEnum.published.getId()) {

                    confirmationDialog(inspectionTempla, getString(R.string.text_msg_report_status_published));


                } else if (isEditReport && inspectionTempla.getReport_status() == EnumConstant.ReportStatusIdEnum.CompleteWithoutPublish.getId()) {

                    confirmationDialog(inspectionTempla, getString(R.string.text_msg_report_status_complete));
                } else if (isEditReport && inspectionTempla.getReport_status() == EnumConstant.ReportStatusIdEnum.submitToLeader.getId()) {

                    confirmationDialog(inspectionTempla, getString(R.string.text_msg_report_status_submitted_to_leader));

                } else if (isEditReport && inspectionTempla.getReport_status() == EnumConstant.ReportStatusIdEnum.SubmitToBillingPersonnel.getId()) {

                    confirmationDialog(inspectionTempla, getString(R.string.text_msg_report_status_submitted_to_billing_personnel));

                } else if (!isEditReport) {

                    reportDetailIntent(inspectionTempla, false);

                } else if (inspectionTempla.getIs_editing_in_app() == 1) {
                    reportDetailIntent(inspectionTempla, true);
                } else {

                    // Otherwise the server is asked to start editing, keeping the current status.
                    doRequestForUpdateReportStatus(inspectionTempla, true, false);

                }
            } else {
                // Reached when the master template exists but is not yet downloaded, so editing
                // waits for it.
                showAlertDialog(getString(R.string.text_please_wait_downloading_main_template));
                // masterTemplate is non-null here. Its download starts only if no inspection
                // download is running and it is not already reloading or downloading. It is marked Downloading
                // before the request so a second tap does not restart it.
                if (!DownloadInspectionManager.inProgress && masterTemplate.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Reload.getId()
                        && masterTemplate.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
                    masterTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloading.getId());
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(masterTemplate, EnumConstant.dbOperation.update);
                    new ReportsAPI().doRequestForGetAllComments(this, loginDetail.token, masterTemplate);
                }

            }


        } else if (mReportDetails.get(pos).getInspectionTemplates().getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            // Reports never downloaded must be downloaded before they can be opened.
            showAlertDialog(getString(R.string.text_please_wait_we_are_preparing_your_data));
        } else {
            showAlertDialog(getString(R.string.text_please_download_report_first));
        }
    }

    private void doRequestFortInspectionReport(int pos, boolean isRefreshReport) {
        // With no connection nothing is marked, so the row keeps its earlier status.
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {

            Inspection_Templates inspection_template = mReportDetails.get(pos).getInspectionTemplates();
            // The status is saved before the request so the row shows progress right away and edit
            // and delete are blocked while it runs.
            inspection_template.setReport_sync_status(isRefreshReport ? EnumConstant.ReportSyncStatusEnum.Reload.getId() : EnumConstant.ReportSyncStatusEnum.Downloading.getId());
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspection_template, EnumConstant.dbOperation.update);
            new ReportsAPI().doRequestForInspectionReport(Globals.getContext(), loginDetail.token, mInspectionDetails.getInspections(), inspection_template);
            // Only this row is redrawn; the full reload comes later through the reportDownloaded
            // broadcast.
            mAdapter.notifyItemChanged(pos);
            // Only a first download marks the screen as changed; a refresh of an already
            // downloaded report does not.
            if (!isRefreshReport) {
                isRefresh = true;
            }

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Non-OK results are ignored. Rename needs only a local reload, upload needs a server
        // fetch, and the other codes mark the screen changed before reloading.
        if (requestCode == AppConstant.HI_REQUEST_CODE_RENAME_REPORT && resultCode == RESULT_OK) {

            getInspectionReportFromDB();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_UPLOAD_EXTERNAL_REPORT && resultCode == RESULT_OK) {
            doRequestForGetInspectionTemplatesList(true);

        } else if ((requestCode == AppConstant.HI_REQUEST_CODE_GENERATE_PERMIT_CHECK || requestCode == AppConstant.HI_REQUEST_CODE_PERMIT_DETAILS
                || requestCode == AppConstant.HI_REQUEST_CODE_ADD_REPORT || requestCode == AppConstant.HI_REQUEST_CODE_REPORT_DETAIL || requestCode == AppConstant.HI_REQUEST_CODE_REPORT_PAYMENT) && resultCode == RESULT_OK) {
            isRefresh = true;
            getInspectionReportFromDB();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up changes made while the activity was hidden, once the first adapter exists.
        if (!isFirstLoad) getInspectionReportFromDB();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in init so no receiver outlives the activity.
        unregisterReportDownloadedReceiver();
        unregisterTemplateDownloadedReceiver();

    }

    @Override
    public void onBackPressed() {
        // setIntentForResult replaces the default back handling when something changed here or
        // when findReportAvailability is true.
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else if (findReportAvailability()) {
            dataTypeUtil.setIntentForResult(this);
        } else
            super.onBackPressed();
    }

    /**
     * Returns true for a null or empty list and when every report is Downloaded, and false at the
     * first report that is not. Example: statuses Downloaded and Downloading give false, so back
     * behaves normally.
     */
    public boolean findReportAvailability() {
        if (mReportDetails == null || mReportDetails.isEmpty())
            return true;

        for (InspectionReportViewModel template : mReportDetails) {
            if (template.getInspectionTemplates().getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId())
                return false;
        }
        return true;
    }

    private void registerReportDownloadedReceiver() {
        // The action string must match the one the report download sender broadcasts, or this
        // receiver never fires.
        LocalBroadcastManager.getInstance(this).registerReceiver(ReportDownloadedReceiver,
                new IntentFilter("reportDownloaded"));
    }

    private void unregisterReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ReportDownloadedReceiver);
    }

    private void registerTemplateDownloadedReceiver() {
        // Same as above, for the "templateDownloaded" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(templateDownloadedReceiver,
                new IntentFilter("templateDownloaded"));
    }

    private void unregisterTemplateDownloadedReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(templateDownloadedReceiver);
    }

}
