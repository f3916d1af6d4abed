/*
 * Downloads, one request at a time, the master templates and inspection reports still missing for
 * the company's current inspections, and stores them in the local database.
 * downloadTemplatesAndReportsOfTodayInspections collects the inspection ids, marks the pending
 * records as Downloading, and calls initProcess. initProcess picks the first pending report link
 * and fetches its template first when that template is still pending. Each finished or failed
 * request continues the chain: a template leads to its report, and a report leads to a fresh query
 * and another initProcess, until nothing is pending and "autoDownloadComplete" is broadcast. The
 * lists, inspectionId and isFailed live on the shared instance, so only one run can use them at a
 * time.
 */
package com.developer.homeinspecttech.offlinemanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.manager.AsyncInsertReportData;
import com.developer.homeinspecttech.dao.manager.AsyncInsertTemplateData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.syncing.GetAllCommentModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.retrofit.APIService;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadInspectionManager {

    /**
     * The one instance handed out by getInstance; the static databaseManager is set only when this
     * is first built.
     */
    private static DownloadInspectionManager mInstance = null;
    /**
     * Loaded at the start of each run; later used only to look up an inspection's parent
     * inspection id.
     */
    private List<Inspection> todayInspectionList;
    /**
     * Pending template/report links. They are re-read from the database by inspectionId in
     * initProcess and after each report, so they reflect statuses written since.
     */
    private List<Inspection_Templates> inspectionTemplatesList;
    /**
     * Loaded once per run and never reloaded. Template failures change these same objects, so
     * later filters over this list see those statuses.
     */
    private List<Template> templateList;
    private UserLoginDetail userLoginDetail;
    /**
     * Ids of the run's inspections, reused for every re-query of pending links.
     */
    List<Long> inspectionId;
    /**
     * Set only inside getInstance; an instance built any other way would leave this null for the
     * update and completion calls.
     */
    private static IDatabaseManager databaseManager;
    public String TAG = getClass().getName();
    /**
     * True from the start of the request chain until it finishes; it is not set when there was
     * nothing to download.
     */
    public static boolean inProgress;
    /**
     * Set by a failed template or report download of the run; sent as "isFailed" with
     * autoDownloadComplete.
     */
    private boolean isFailed;

    /**
     * Creating the instance also fetches the database manager and clears inProgress; later calls
     * return the same object without resetting either.
     */
    public static DownloadInspectionManager getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadInspectionManager();
            databaseManager = DatabaseManager.getInstance(Globals.getContext());
            inProgress = false;
        }
        return mInstance;
    }

    /**
     * Entry point for a run. It clears isFailed and stores the login that later requests and the
     * completion broadcast read. With no inspections, or no undownloaded links, it broadcasts
     * completion at once and never starts a request.
     */
    public void downloadTemplatesAndReportsOfTodayInspections(UserLoginDetail userLoginDetail) {
        this.userLoginDetail = userLoginDetail;
        isFailed = false;

        // This local manager shadows the static field for the queries in this method.
        DatabaseManager databaseManager = DatabaseManager.getInstance(Globals.getContext());
        long companyId = this.userLoginDetail.data.company.company_id;

// get list of today inspection
        todayInspectionList = new InspectionDbManager(databaseManager).getInspections(companyId, true);
        // Collects every inspection id so the later link queries can use them.
        if (todayInspectionList != null && !todayInspectionList.isEmpty()) {

            inspectionId = new ArrayList<>();
            for (Inspection inspection : todayInspectionList
            ) {
                inspectionId.add(inspection.getInspection_id());
            }

// get list of not downloaded templates and reports for today inspection
            inspectionTemplatesList = new InspectionTemplatesDbManager(databaseManager).getNotDownloadedTemplatesByInspectionId(inspectionId);
            // Parent template ids of the pending links select which master templates still need
            // downloading.
            if (inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {

// get list of not downloaded templates for today inspection
                List<Long> inspectionTemplateParentIds = new ArrayList<>();
                for (Inspection_Templates inspectionTemplates : inspectionTemplatesList
                ) {
                    inspectionTemplateParentIds.add(inspectionTemplates.getParent_inspection_template_id());
                }

                templateList = new TemplateDbManager(databaseManager).getNotDownloadedMasterTemplateByInspectionTemplateParentId(inspectionTemplateParentIds);

// update sync status to downloading
                updateTemplates();
                // Marking records Downloading here matters for failures: setReportSyncStatus turns
                // Downloading back into NotDownload, so a failed item is left NotDownload rather
                // than stuck.
                updateInspectionReports();

// start manager process
                inProgress = true;
                // Runs before any request so the flag already holds while the first asynchronous
                // call is in flight.
                initProcess();
            } else {
                sendBroadcastAutoDownloadComplete();
            }
        } else {
            sendBroadcastAutoDownloadComplete();
        }
    }

    /**
     * Records already in Reload keep that status, so a failure later maps them to Downloaded, not
     * NotDownload. Every link in the list is written back, changed or not.
     */
    private void updateInspectionReports() {
        if (inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
            for (Inspection_Templates inspectionTemplates : inspectionTemplatesList) {

                if (inspectionTemplates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                    inspectionTemplates.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloading.getId());
                }
                databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplates, EnumConstant.dbOperation.update);
            }
        }
    }

    /**
     * Same marking as for reports: Reload stays, every other status becomes Downloading, and each
     * template is saved.
     */
    private void updateTemplates() {
        if (templateList != null && !templateList.isEmpty()) {
            for (Template template : templateList) {

                if (template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                    template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloading.getId());
                }
                databaseManager.insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
            }
        }
    }

    /**
     * Chooses the next request and needs inspectionId and templateList from the entry method. For
     * example, if the first pending link has parent template 7 and template 7 in templateList is
     * not Downloaded, template 7 is fetched first, and its report follows from
     * sendBroadcastTemplateDownloaded. Without a pending template, the link's report is fetched
     * directly.
     */
    private void initProcess() {
        // Losing the connection between steps marks the run failed and ends it.
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            // Re-reads from the database, so statuses written by earlier steps decide which link
            // comes next.
            inspectionTemplatesList = new InspectionTemplatesDbManager(DatabaseManager.getInstance(Globals.getContext())).getNotDownloadedANDNotFailedDownloadTemplatesByInspectionId(inspectionId);

            Optional<Inspection_Templates> inspectionTemplatesOptional = StreamSupport.stream(inspectionTemplatesList)
                    .filter(inspectionTemplates -> inspectionTemplates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst();

// if inspection report present then check its template
            if (inspectionTemplatesOptional.isPresent()) {
                Optional<Template> optionalTemplate = StreamSupport.stream(templateList)
                        .filter(template -> template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId())
                        .filter(template -> template.getInspection_template_id().equals(inspectionTemplatesOptional.get().getParent_inspection_template_id())).findFirst();

// if template is present then use it
                if (optionalTemplate.isPresent()) {
                    doRequestForGetTemplate(optionalTemplate.get());
                } else {
                    doRequestForInspectionReport(inspectionTemplatesOptional.get());
                }
            } else {
                // No pending link remains, so the run ends here even if some template in
                // templateList is still not Downloaded.
                inProgress = false;
                sendBroadcastAutoDownloadComplete();
            }
        } else {
            isFailed = true;
            inProgress = false;
            sendBroadcastAutoDownloadComplete();
        }
    }

    /**
     * Goes ahead only with a stored login whose text form is non-empty; otherwise no request is
     * made.
     */
    private void doRequestForGetTemplate(Template template) {
        if (userLoginDetail != null && !userLoginDetail.toString().isEmpty()) {
            doRequestForGetAllComments(Globals.getContext(), userLoginDetail.token, template);
        }
    }

    /**
     * Needs a token to build the bearer header; without one, no request is made.
     */
    private void doRequestForInspectionReport(Inspection_Templates inspectionTemplates) {
        if (userLoginDetail != null && userLoginDetail.token != null) {
            doRequestForInspectionReport(Globals.getContext(), userLoginDetail.token, inspectionTemplates.getInspection_id(), inspectionTemplates);
        }
    }

    /**
     * Sends the run's isFailed flag, then asks the database manager to restart template sync for
     * the company. It needs userLoginDetail, which the entry method sets.
     */
    private void sendBroadcastAutoDownloadComplete() {
        Intent intent = new Intent("autoDownloadComplete");
        intent.putExtra("isFailed", isFailed);
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
        databaseManager.reInitiateInspectionTemplatesSync(userLoginDetail.data.company.company_id);
    }

    //****************************************** Templates Download Parts ********************************** //
    public void doRequestForGetAllComments(Context mContext, String mToken, Template template) {
        // With no connection, the template goes down the failure path, which still moves the chain
        // on through sendBroadcastTemplateDownloaded.
        if (ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            String bearer_token = "Bearer " + mToken;
            // The path comes from a string resource filled with the template's inspection template
            // id.
            Call<GetAllCommentModel> call = RetrofitClient.getClient(mContext).create(APIService.class).GetAllComments
                    (bearer_token, mContext.getString(R.string.get_all_comments_url, template.getInspection_template_id()));
            Logger.e("URL => " + call.request().url().toString());
            // The request is asynchronous; every outcome except a cancelled call leads into the
            // next step.
            call.enqueue(new Callback<GetAllCommentModel>() {
                @Override
                public void onResponse(Call<GetAllCommentModel> call, Response<GetAllCommentModel> response) {
                    try {
                        Logger.e("GetAllComments => onResponse");
                        // After logout a 401 for the revoked token opens no licence screen.
                        if (SharedPreference.getInstance().getUserDetails() == null) return;
                        // Success needs an HTTP success code, a body, a success "res" value as
                        // judged by DataTypeUtil, and non-null data; any other answer counts as a
                        // failure.
                        if (response.isSuccessful() && response.body() != null && DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                            storeTemplateInDatabase(response.body(), template);
                        } else if (response.code() == 401 && response.errorBody() != null) {
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody == null) return;
                            String responseString = responseBody.string();
                            Logger.e(responseString);
                            onGetCommentFailure(template);
                            DataTypeUtil.getInstance().manageLicenseExpiration(mContext, responseString);
                        } else {
                            onGetCommentFailure(template);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onGetCommentFailure(template);
                    }
                }

                @Override
                public void onFailure(Call<GetAllCommentModel> call, Throwable t) {
                    Logger.e("GetAllComments => onFailure " + t.getMessage());
                    // A cancelled call calls no failure handler, so no further request follows
                    // from it.
                    if (call.isCanceled()) {
                        Logger.e("GetAllComments => template download request is cancelled");
                    } else {
                        onGetCommentFailure(template);
                    }
                }
            });
        } else {
            Logger.e("GetAllComments => onNoInternet");
            onGetCommentFailure(template);
        }
    }

    /**
     * Stores the downloaded comments asynchronously. Either outcome ends in
     * sendBroadcastTemplateDownloaded: on success directly, on failure through
     * onGetCommentFailure.
     */
    private void storeTemplateInDatabase(final GetAllCommentModel commentData, final Template template) {
        new AsyncInsertTemplateData(commentData, template, new AsyncInsertTemplateData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                sendBroadcastTemplateDownloaded(template);
            }

            @Override
            public void onFailed() {
                onGetCommentFailure(template);
            }
        }).execute();
    }

    /**
     * Marks the run failed and saves the mapped status. It then continues the chain as a success
     * would, so the template's report is still requested.
     */
    private void onGetCommentFailure(Template template) {
        isFailed = true;
        template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
        updateDataInDb(template);
        sendBroadcastTemplateDownloaded(template);
    }

    /**
     * Maps a status after a failed download: Downloading becomes NotDownload and Reload becomes
     * Downloaded. Any other value is returned unchanged, so a NotDownload status stays
     * NotDownload.
     */
    private int setReportSyncStatus(int syncStatus) {
        if (syncStatus == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            return EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        } else if (syncStatus == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            return EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        } else
            return syncStatus;
    }

    /**
     * Each call fetches the database manager again rather than using the static field.
     */
    private void updateDataInDb(Object object) {
        IDatabaseManager databaseManager = DatabaseManager.getInstance(Globals.getContext());
        databaseManager.insertOrUpdateOrDeleteSingleRecord(object, EnumConstant.dbOperation.update);
    }

    /**
     * Starts the report for the first link that belongs to this template and is not Downloaded.
     * The "templateDownloaded" broadcast goes out whether or not such a link was found.
     */
    private void sendBroadcastTemplateDownloaded(Template template) {
        // Logout cancels only the calls in flight, then drops the database: a store or answer
        // ending after it has cleared the user continues nothing.
        if (SharedPreference.getInstance().getUserDetails() == null) return;
        // Searches the link list from the last re-query, not a fresh database read.
        Optional<Inspection_Templates> inspectionTemplatesOptional = StreamSupport.stream(inspectionTemplatesList)
                .filter(inspectionTemplates -> inspectionTemplates.getParent_inspection_template_id().equals(template.getInspection_template_id()))
                .filter(inspectionTemplates -> inspectionTemplates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst();
        if (inspectionTemplatesOptional.isPresent()) {
            doRequestForInspectionReport(inspectionTemplatesOptional.get());
        }
        Intent intent = new Intent("templateDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);

    }
//****************************************** Templates Download Parts Ended ********************************** //

    //****************************************** Inspection Report Download Parts ********************************** //

    public void doRequestForInspectionReport(final Context mContext, String mToken, final Long inspectionId, final Inspection_Templates inspectionTemplates) {
        // With no connection, only the link's status is failed (template passed as null), and the
        // chain continues through sendBroadcastReportDownloaded.
        if (ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            final String bearer_token = "Bearer " + mToken;
            // The URL combines the inspection id with the link's own inspection template id; the
            // JSON body below uses the parent template id.
            final String url = mContext.getString(R.string.get_inspection_report_url, inspectionId, inspectionTemplates.getInspection_template_id());
            Optional<Inspection> inspectionOptional = StreamSupport.stream(todayInspectionList)
                    .filter(inspection -> inspection.getInspection_id() == inspectionId).findFirst();
            // Falls back to 0 when the inspection is not in the run's list.
            Long parentInspectionId = inspectionOptional.isPresent() ? inspectionOptional.get().getParent_inspection_id() : Long.valueOf(0L);
            Long inspectionTemplateId = inspectionTemplates.getParent_inspection_template_id();

            // Read fresh from the database, so this object is separate from the entries in
            // templateList.
            Template template = DatabaseManager.getInstance(mContext).getMasterTemplateByInspectionTemplateParentId(inspectionTemplateId);

            // The flag is 0 only when the template exists, is not NotDownload and does not require
            // an update. For example, a Downloaded template with is_update_required 0 gives 0,
            // while a missing or NotDownload template gives 1.
            int isFullReportExist = 0;
            if (((template != null && template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.NotDownload.getId()
                    && template.getIs_update_required() != 1))) {
                isFullReportExist = 0;
            } else {
                isFullReportExist = 1;
            }
            final JSONObject getReportDataJson = HttpRequestHandler.getInstance().getInspectionReportJson(inspectionTemplateId, isFullReportExist, parentInspectionId);

            // A NotDownload template becomes Downloading before the request, so a failure can map
            // it back to NotDownload.
            updateTemplateStatus(template);

            // The body is the JSON built above, sent as UTF-8 JSON in a POST to the resource URL.
            Call<ReportDetail> call = RetrofitClient.getClient(mContext).create(APIService.class).GetInspectionReportApp
                    (bearer_token, url, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getReportDataJson.toString()));
            Logger.e(("URL => " + call.request().url().toString() + "\npostDate => " + getReportDataJson.toString()));
            call.enqueue(new Callback<ReportDetail>() {
                @Override
                public void onResponse(Call<ReportDetail> call, Response<ReportDetail> response) {
                    try {
                        Logger.e("GetInspectionReport => onResponse");
                        // Once logged out, the answer is dropped and nothing further runs.
                        if (SharedPreference.getInstance().getUserDetails() == null) return;
                        if (response.isSuccessful() && response.body() != null && DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                            // The fetched template object goes to the store as well, alongside the
                            // report data.
                            storeInspectionReportInDatabase(response.body(), inspectionTemplates, template, mContext);
                        } else if (response.code() == 401 && response.errorBody() != null) {
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody == null) return;
                            String responseString = responseBody.string();
                            Logger.e(responseString);
                            // As with templates, the failure is recorded before the
                            // licence-expiration handling receives the error text.
                            onGetInspectionReportAppFailure(inspectionTemplates, template);
                            DataTypeUtil.getInstance().manageLicenseExpiration(mContext, responseString);
                        } else {
                            onGetInspectionReportAppFailure(inspectionTemplates, template);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onGetInspectionReportAppFailure(inspectionTemplates, template);
                    }
                }

                @Override
                public void onFailure(Call<ReportDetail> call, Throwable t) {
                    Logger.e("GetInspectionReport => onFailure " + t.getMessage());
                    if (call.isCanceled()) {
                        Logger.e("GetInspectionReport => report download request is cancelled");
                    } else {
                        // A cancelled call ends the chain here without touching any status.
                        onGetInspectionReportAppFailure(inspectionTemplates, template);
                    }
                }
            });
        } else {
            Logger.e("GetInspectionReport => onNoInternet");
            onGetInspectionReportAppFailure(inspectionTemplates, null);
        }
    }

    /**
     * Changes only NotDownload templates; every other status, and a null template, is left alone.
     */
    private void updateTemplateStatus(Template template) {
        if (template != null && template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.NotDownload.getId()) {
            template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloading.getId());
            updateDataInDb(template);
        }
    }

    /**
     * Stores the report asynchronously. Success goes straight to the next step; failure is
     * recorded first and then reaches the same step.
     */
    private void storeInspectionReportInDatabase(final ReportDetail reportData, final Inspection_Templates inspectionTemplates, final Template template, Context mContext) {
        new AsyncInsertReportData(mContext, reportData, template, new AsyncInsertReportData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                sendBroadcastReportDownloaded();
            }

            @Override
            public void onFailed() {
                onGetInspectionReportAppFailure(inspectionTemplates, template);
            }
        }).execute();
    }

    /**
     * Marks the run failed and maps the statuses of the link and, when given, its template, saving
     * each. It then continues the chain as a success would.
     */
    private void onGetInspectionReportAppFailure(Inspection_Templates inspectionTemplates, Template template) {
        isFailed = true;
        inspectionTemplates.setReport_sync_status(setReportSyncStatus(inspectionTemplates.getReport_sync_status()));
        updateDataInDb(inspectionTemplates);
        if (template != null) {
            template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
            updateDataInDb(template);
        }
        sendBroadcastReportDownloaded();
    }

    /**
     * Decides whether the run goes on after each report. If any link or any template in
     * templateList is not Downloaded, initProcess runs again; otherwise the run ends with
     * "autoDownloadComplete". The "reportDownloaded" broadcast is sent in both cases, after the
     * completion broadcast when the run ends.
     */
    private void sendBroadcastReportDownloaded() {
        // As in sendBroadcastTemplateDownloaded.
        if (SharedPreference.getInstance().getUserDetails() == null) return;
        // Refreshes the link list from the database, so the report just finished, or just failed,
        // is judged by its saved status.
        inspectionTemplatesList = new InspectionTemplatesDbManager(DatabaseManager.getInstance(Globals.getContext())).getNotDownloadedANDNotFailedDownloadTemplatesByInspectionId(inspectionId);
        Optional<Inspection_Templates> inspectionTemplatesOptional = StreamSupport.stream(inspectionTemplatesList)
                .filter(inspectionTemplates -> inspectionTemplates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst();
        Optional<Template> optionalTemplate = StreamSupport.stream(templateList)
                .filter(template -> template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst();
        if (inspectionTemplatesOptional.isPresent() || optionalTemplate.isPresent()) {
            initProcess();
        } else {
            inProgress = false;
            sendBroadcastAutoDownloadComplete();
        }
        Intent intent = new Intent("reportDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);

    }
//****************************************** Inspection Report Download Parts Ended ********************************** //
}
