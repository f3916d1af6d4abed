/*
 * Calls the report endpoints and keeps the local sync status in step with them. It updates a
 * report's status with a PUT, downloads an inspection's report data and downloads a template's
 * comments. Before a report download the master template is marked Downloading or Reload. Every
 * failure path reverts Downloading to NotDownload and Reload to Downloaded through
 * setReportSyncStatus, then saves the rows with updateDataInDb. Successful downloads are inserted
 * by background tasks. Each finished or failed download ends in local broadcasts: reportDownloaded
 * followed by templateDownloaded, or templateDownloaded alone for comments.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.manager.AsyncInsertReportData;
import com.developer.homeinspecttech.dao.manager.AsyncInsertTemplateData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.syncing.GetAllCommentModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.APIService;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsAPI {

    /*--------------------------------------Update Report Status------------------------------------*/

    public void doRequestForUpdateReportStatus(final Context context, String url, boolean isNoInternetDialog, Long inspection_id, Long user_id, Long company_id, boolean isEditReport, String title, int standardType, int is_mail, boolean isFromReviewReport, final APIResponseListener apiListener) {
        JSONObject postData = HttpRequestHandler.getInstance().getUpdateReportStatusJson(inspection_id, user_id, company_id, isEditReport, title, standardType, is_mail, isFromReviewReport);
        new PutRequestWithHeader(context, SharedPreference.getInstance().getUserDetails().token, postData, url, null, true, isNoInternetDialog, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // This flag is set only on success, so a missing msg at the toast step cannot also
                // report a failure. In the failure branch msg is read before OnFailure runs, so a
                // missing msg still reaches the listener exactly once, through the catch.
                boolean isListenerNotified = false;
                try {
                    // A JSONException, for example a missing "res" or "msg", is passed to the
                    // listener as a failure unless it has already been notified.
                    JSONObject rootObject = new JSONObject(response);
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(rootObject.get("res")))) {
                        isListenerNotified = true;
                        if (apiListener != null)
                            apiListener.onSuccess("");
                    } else {
                        if (apiListener != null)
                            apiListener.OnFailure(String.valueOf(rootObject.get("msg")));
                    }
                    // The toast shows msg for success and failure alike.
                    DataTypeUtil.getInstance().showToast(context, String.valueOf(rootObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!isListenerNotified && apiListener != null)
                        apiListener.OnFailure(e.getMessage());
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                DataTypeUtil.getInstance().showToast(context, message);
                if (apiListener != null)
                    apiListener.OnFailure(message);
            }

            @Override
            public void onNoInternet(String message) {
                // No toast is shown here; only the listener receives the no-internet message.
                if (apiListener != null)
                    apiListener.OnFailure(message);
            }
        }).execute();
    }

    /*--------------------------------------Get Inspection Report Service------------------------------------*/

    public void doRequestForInspectionReport(final Context context, String token, final Inspection inspection, final Inspection_Templates inspection_templates) {

        // When offline, only the inspection template's status is reverted, because the master
        // template was never marked.
        if (ConnectionDetector.getInstance().internetCheck(context, false)) {
            String headerToken = "Bearer " + token;
            // The URL carries the inspection id and the inspection template's own id, while the
            // body names the parent master template.
            String fileURL = context.getString(R.string.get_inspection_report_url, inspection.getInspection_id(), inspection_templates.getInspection_template_id());
            Long master_inspection_template_id = inspection_templates.getParent_inspection_template_id();

            final Template template = DatabaseManager.getInstance(context).getMasterTemplateByInspectionTemplateParentId(master_inspection_template_id);
            boolean isReportHistory = false;
            if (template == null || template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.NotDownload.getId() || template.getIs_update_required() == 1)   // Template missing, not downloaded or needing an update
                isReportHistory = true;
            // isReportHistory is sent as 1 or 0. For example, a template already Downloaded with
            // is_update_required 0 sends 0.
            JSONObject postData = HttpRequestHandler.getInstance().getInspectionReportJson(master_inspection_template_id, (isReportHistory ? 1 : 0), inspection.getParent_inspection_id());

            // The template is marked and saved before the request goes out. NotDownload becomes
            // Downloading and Downloaded becomes Reload, which gives the failure paths a status to
            // revert. Other statuses are saved unchanged.
            updateTemplateStatus(template);
            // The JSON body is sent as a raw UTF-8 request body, with the token as a bearer
            // header.
            Call<ReportDetail> RetrofitCall = RetrofitClient.getClient(context).create(APIService.class).GetInspectionReportApp(headerToken, fileURL, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), postData.toString()));

            Logger.e("URL => " + RetrofitCall.request().url().toString()
                    + "\npostDate => " + postData.toString());

            RetrofitCall.enqueue(new Callback<ReportDetail>() {
                @Override
                public void onResponse(Call<ReportDetail> call, Response<ReportDetail> response) {
                    try {
                        Logger.e("GetInspectionReport => onResponse");
                        // All four conditions must hold: an HTTP success code, a body, a res that
                        // reads as success, and data present. Anything else is treated as a
                        // failure.
                        if (response.isSuccessful() && response.body() != null && DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                            storeInspectionReportInDatabase(response.body(), inspection_templates, template, context);
                        } else {
                            if (response.code() == 401 && response.errorBody() != null) {
                                // If reading the error body throws IOException, the catch below
                                // reverts the statuses and broadcasts.
                                String errorLog = response.errorBody().string();
                                Logger.e(errorLog);
                                onGetInspectionReportAppFailure(inspection_templates, template);
                                DataTypeUtil.getInstance().manageLicenseExpiration(context, errorLog);
                            } else {
                                // This covers a non-2xx code other than 401, a 401 without an
                                // error body, and a 2xx reply whose res fails or whose data is
                                // missing. A toast with msg appears only when a body exists.
                                onGetInspectionReportAppFailure(inspection_templates, template);
                                if (response.body() != null)
                                    DataTypeUtil.getInstance().showToast(context, response.body().msg);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onGetInspectionReportAppFailure(inspection_templates, template);
                    }
                }

                @Override
                public void onFailure(Call<ReportDetail> call, Throwable t) {
                    Logger.e("GetInspectionReport => onFailure " + t.getMessage());
                    // Any transport error, not only a timeout, shows the timeout message.
                    DataTypeUtil.getInstance().showToast(context, context.getString(R.string.error_msg_connection_timeout));
                    onGetInspectionReportAppFailure(inspection_templates, template);
                }
            });

        } else {
            Logger.e("GetInspectionReport => onNoInternet");
            onGetInspectionReportAppFailure(inspection_templates, null);
        }
    }

    /**
     * Reverts the in-progress status on the inspection template and, when it is known, on the
     * master template, then sends both broadcasts. For example, Reload goes back to Downloaded,
     * while Downloaded stays Downloaded.
     */
    private void onGetInspectionReportAppFailure(Inspection_Templates inspection_templates, Template template) {
        inspection_templates.setReport_sync_status(setReportSyncStatus(inspection_templates.getReport_sync_status()));
        updateDataInDb(inspection_templates);

        if (template != null) {
            template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
            updateDataInDb(template);
        }

        sendBroadcastReportDownloaded();
    }

    private void updateTemplateStatus(Template template) {
        if (template != null) {
            if (template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.NotDownload.getId())
                template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloading.getId());
            else if (template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId())
                template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Reload.getId());
            updateDataInDb(template);
        }
    }

    /**
     * On success this method changes no status itself; it only broadcasts. A failed insert reverts
     * both templates, just like a failed request.
     */
    private void storeInspectionReportInDatabase(ReportDetail reportDetail, final Inspection_Templates inspection_templates, final Template template, Context context) {
        new AsyncInsertReportData(context, reportDetail, template, new AsyncInsertReportData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                sendBroadcastReportDownloaded();
            }

            @Override
            public void onFailed() {
                onGetInspectionReportAppFailure(inspection_templates, template);
            }
        }).execute();
    }

    /**
     * Each report broadcast is followed by a template broadcast, so receivers of
     * templateDownloaded also hear about report outcomes.
     */
    private void sendBroadcastReportDownloaded() {
        Intent intent = new Intent("reportDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);

        sendBroadcastTemplateDownloaded();
    }

    /*--------------------------------------Get All Comments Service------------------------------------*/

    public void doRequestForGetAllComments(final Context context, String token, final Template template) {

        // template must be non-null, because its id builds the URL and every failure path writes
        // its status.
        if (ConnectionDetector.getInstance().internetCheck(context, false)) {
            String headerToken = "Bearer " + token;
            // This request sends no body, only the bearer header and a URL built from the
            // template's inspection_template_id.
            Call<GetAllCommentModel> RetrofitCall = RetrofitClient.getClient(context).create(APIService.class).GetAllComments(headerToken, context.getString(R.string.get_all_comments_url, template.getInspection_template_id()));

            Logger.e("URL => " + RetrofitCall.request().url().toString());

            RetrofitCall.enqueue(new Callback<GetAllCommentModel>() {
                @Override
                public void onResponse(Call<GetAllCommentModel> call, Response<GetAllCommentModel> response) {
                    try {
                        Logger.e("Retrofit => onResponse");
                        if (response.isSuccessful() && response.body() != null && DataTypeUtil.getInstance().isResponseSuccess(response.body().res) &&
                                response.body().data != null) {
                            storeTemplateInDatabase(response.body(), template, context);
                        } else {
                            // On 401 the status is reverted before the error body goes to license
                            // expiry handling. An IOException while reading the body only reverts.
                            if (response.code() == 401 && response.errorBody() != null) {
                                String errorLog = response.errorBody().string();
                                Logger.e(errorLog);
                                onGetCommentFailure(template);
                                DataTypeUtil.getInstance().manageLicenseExpiration(context, errorLog);
                            } else {
                                // Other non-success replies revert without a toast, unlike the
                                // report download.
                                onGetCommentFailure(template);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onGetCommentFailure(template);
                    }
                }

                @Override
                public void onFailure(Call<GetAllCommentModel> call, Throwable t) {
                    Logger.e("Retrofit => onFailure, " + t.getMessage());
                    // Transport failures also revert silently.
                    onGetCommentFailure(template);
                }
            });
        } else {
            Logger.e("Retrofit => onNoInternet");
            onGetCommentFailure(template);
        }
    }

    /**
     * Reverts Downloading or Reload on the template, saves it and sends only templateDownloaded.
     */
    private void onGetCommentFailure(Template template) {
        template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
        updateDataInDb(template);
        sendBroadcastTemplateDownloaded();
    }

    private void storeTemplateInDatabase(GetAllCommentModel response, Template template, Context context) {
        // Unlike the report insert, this task is built without a context. A failed insert reverts
        // the status as a failed request would.
        new AsyncInsertTemplateData(response, template, new AsyncInsertTemplateData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                sendBroadcastTemplateDownloaded();
            }

            @Override
            public void onFailed() {
                onGetCommentFailure(template);
            }
        }).execute();
    }

    private void sendBroadcastTemplateDownloaded() {
        Intent intent = new Intent("templateDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
    }

    /**
     * Maps an in-progress status back to its resting one: Downloading gives NotDownload and Reload
     * gives Downloaded. Any other status, NotDownload for example, is returned unchanged.
     */
    private int setReportSyncStatus(int reportSyncStatus) {
        if (reportSyncStatus == EnumConstant.ReportSyncStatusEnum.Downloading.getId())
            reportSyncStatus = EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        else if (reportSyncStatus == EnumConstant.ReportSyncStatusEnum.Reload.getId())
            reportSyncStatus = EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        return reportSyncStatus;
    }

    /*--------------------------------------Common Methods--------------------------------------------*/

    private void updateDataInDb(Object data) {
        // Saves the given entity as an update through the database singleton, which is obtained
        // from the global context rather than a caller's context.
        DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(data, EnumConstant.dbOperation.update);
    }

}
