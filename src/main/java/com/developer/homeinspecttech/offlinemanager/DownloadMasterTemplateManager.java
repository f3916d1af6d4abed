/*
 * Re-downloads the comment data of a company's master templates, one network request at a time,
 * and reports progress through local broadcasts. downloadMasterTemplate loads the company's
 * templates into templateList, marks the Downloaded ones as Reload and starts the loop in
 * initProcess. Each request ends in storeTemplateInDatabase or onGetCommentFailure, and both lead
 * to sendBroadcastTemplateDownloaded, which calls initProcess again while any listed template is
 * not Downloaded. The static inProgress flag covers a whole run, which ends with the
 * TemplateDownloadReceiver broadcast followed by reInitiateMasterTemplateSync for the company.
 */
package com.developer.homeinspecttech.offlinemanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.manager.AsyncInsertTemplateData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.syncing.GetAllCommentModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.retrofit.APIService;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads master templates one at a time for the logged-in user's company. Each request is
 * started from the previous one's result until every template in templateList is Downloaded or the
 * device is offline. A template whose download fails is dropped from templateList for the rest of
 * the run.
 */
public class DownloadMasterTemplateManager {

    /**
     * Created lazily by getInstance, which assigns databaseManager at the same moment, so
     * getInstance must be called before any other method.
     */
    private static DownloadMasterTemplateManager mInstance;
    /**
     * Working queue of the current run: it is scanned for the first template that is not
     * Downloaded before each request, and failed entries are removed from it. It is reassigned
     * only when the saved login has a company.
     */
    private List<Template> templateList;
    private static IDatabaseManager databaseManager;
    /**
     * Captured at the start of each run; it supplies the request token and the company id used
     * when the run ends.
     */
    public UserLoginDetail userLoginDetail;

    /**
     * Set just before the loop starts and cleared when initProcess or
     * sendBroadcastTemplateDownloaded finds nothing left or no network. getInstance resets it only
     * when it first builds the instance.
     */
    public static boolean inProgress;

    public static DownloadMasterTemplateManager getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadMasterTemplateManager();
            databaseManager = DatabaseManager.getInstance(Globals.getContext());
            inProgress = false;
        }
        return mInstance;
    }


    /**
     * Starts a run. When no templates are found, only the completion broadcast and
     * reInitiateMasterTemplateSync happen, and inProgress is left unchanged.
     */
    public void downloadMasterTemplate() {

        UserLoginDetail syncCheckModel = SharedPreference.getInstance().getUserDetails();
        userLoginDetail = syncCheckModel;

        if (syncCheckModel != null && syncCheckModel.data != null && syncCheckModel.data.company != null) {
            templateList = databaseManager.getAllDownloadedOrIsUpdateRequiredMasterTemplate(syncCheckModel.data.company.company_id);
        }

        // updateTemplates must run before initProcess. Turning Downloaded into Reload is what lets
        // those templates pass the not-Downloaded filter, so each one is requested again. For
        // example, statuses Downloaded and NotDownload become Reload and NotDownload, and both are
        // then queued.
        if (templateList != null && !templateList.isEmpty()) {
            updateTemplates();
            inProgress = true;
            initProcess();
        } else {
            sendBroadcastMasterTemplateDownloadCompleted();
        }

    }

    private void updateTemplates() {
        if (templateList != null && !templateList.isEmpty()) {
            for (Template template : templateList) {

                if (template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId())
                    template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Reload.getId());

                databaseManager.insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
            }
        }
    }

    private void initProcess() {
        // With no network, the run ends at once, and the templates not yet reached keep the status
        // that updateTemplates gave them.
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            // next template that is not yet downloaded
            Optional<Template> templateOptionalNotDownloaded = StreamSupport.stream(templateList).filter(template -> template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst();
            if (templateOptionalNotDownloaded.isPresent()) {
                doRequestForGetTemplate(templateOptionalNotDownloaded.get());
            } else {
                inProgress = false;
                sendBroadcastMasterTemplateDownloadCompleted();
            }
        } else {
            inProgress = false;
            sendBroadcastMasterTemplateDownloadCompleted();
        }
    }

    /**
     * Ends a run. The broadcast goes out first, and then the database is asked to reinitiate sync
     * for the company of the login captured in downloadMasterTemplate.
     */
    private void sendBroadcastMasterTemplateDownloadCompleted() {
        Intent intent = new Intent("TemplateDownloadReceiver");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);

        if (userLoginDetail != null && userLoginDetail.data != null && userLoginDetail.data.company != null) {
            databaseManager.reInitiateMasterTemplateSync(userLoginDetail.data.company.company_id);
        }
    }

    /**
     * A request is made only when the captured login has a token; otherwise neither callback path
     * runs.
     */
    private void doRequestForGetTemplate(Template inspectionTemplate) {
        if (userLoginDetail != null && userLoginDetail.token != null) {
            doRequestForGetAllComments(Globals.getContext(), userLoginDetail.token, inspectionTemplate);
        }
    }

    /**
     * Fetches one template's comments by its id and sends every outcome to storeTemplateInDatabase
     * or onGetCommentFailure. A cancelled call is the exception: it only logs, so the loop does
     * not advance.
     */
    public void doRequestForGetAllComments(final Context context, String token, final Template template) {
        if (ConnectionDetector.getInstance().internetCheck(context, false)) {
            // The parameter is rebound, so the header carries the Bearer prefix while the caller's
            // string stays unchanged.
            token = "Bearer " + token;
            String comment_url = context.getString(R.string.get_all_comments_url, template.getInspection_template_id());
            final Call<GetAllCommentModel> getAllCommentModelCall = RetrofitClient.getClient(context).create(APIService.class).GetAllComments(token, comment_url);

            Logger.e("URL => " + getAllCommentModelCall.request().url().toString());
            getAllCommentModelCall.enqueue(new Callback<GetAllCommentModel>() {
                @Override
                public void onResponse(Call<GetAllCommentModel> call, Response<GetAllCommentModel> response) {
                    try {
                        Logger.e("GetAllComments => " + "onResponse");
                        // Success needs a 2xx code, a body, a res value that DataTypeUtil accepts
                        // and non-null data. If any of these is missing, the failure branches
                        // below handle the response.
                        if (response.isSuccessful() && response.body() != null && DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                            storeTemplateInDatabase(response.body(), template);
                        } else if (response.code() == 401 && response.errorBody() != null) {
                            String errorResponse = response.errorBody().string();
                            Logger.e(errorResponse);
                            onGetCommentFailure(template);
                            DataTypeUtil.getInstance().manageLicenseExpiration(context, errorResponse);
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
                    Logger.e("GetAllComments => " + "onFailure " + t.getMessage());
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
     * The loop moves on once this template is Downloaded or, on failure, dropped from templateList.
     */
    private void storeTemplateInDatabase(GetAllCommentModel getAllCommentModel, Template template) {
        AsyncInsertTemplateData asyncInsertTemplateData = new AsyncInsertTemplateData(getAllCommentModel, template, new AsyncInsertTemplateData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                sendBroadcastTemplateDownloaded();
            }

            @Override
            public void onFailed() {
                onGetCommentFailure(template);
            }
        });
        asyncInsertTemplateData.execute();
    }

    /**
     * Removing the template keeps it from being requested again in this run. A failed NotDownload
     * or Downloading template is still not Downloaded, so without the removal it would be the
     * first match every time. Its status change is saved before the removal.
     */
    private void onGetCommentFailure(Template template) {
        template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
        updateDataInDb(template);
        templateList.remove(template);
        sendBroadcastTemplateDownloaded();
    }

    /**
     * Downloading falls back to NotDownload, and Reload falls back to Downloaded so the stored
     * copy counts as done; any other status is kept. A template that failed while NotDownload or
     * Downloading therefore stays to be downloaded later, though this run passes over it.
     */
    private int setReportSyncStatus(int reportSyncStatus) {
        if (reportSyncStatus == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            return EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        } else if (reportSyncStatus == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            return EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        }
        return reportSyncStatus;
    }

    private void updateDataInDb(Object dbObject) {
        DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(dbObject, EnumConstant.dbOperation.update);
    }

    /**
     * This is the step that advances the loop: it starts the next request or ends the run, and
     * only then sends templateDownloaded. When initProcess finds no network, the completion
     * broadcast therefore goes out before this per-template one.
     */
    private void sendBroadcastTemplateDownloaded() {

        if (StreamSupport.stream(templateList).filter(template -> template.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId()).findFirst().isPresent()) {
            initProcess();
        } else {
            inProgress = false;
            sendBroadcastMasterTemplateDownloadCompleted();
        }

        Intent intent = new Intent("templateDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
    }

}
