/*
 * Stores a template document model against an inspection template on a background thread, behind a
 * progress HUD. execute() shows the HUD and runs addTemplateDocumentsOffline on a single-thread
 * executor. A thrown exception becomes a false result. It then posts back to the main looper to
 * hide the HUD and notify the listener. The executor is shut down right after the work is
 * submitted, so a second execute() on the same instance is rejected by the executor.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.modules.inspector.report_attachment.AddReportAttachmentDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddReportAttachmentTask {
    /**
     * One worker per task instance; it finishes the queued job and then stops, because of the
     * shutdown at the end of execute().
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplates;
    private final TemplateDocumentModel templateDocumentModel;
    private final AddReportAttachmentTask.AsyncResponseInterface mListener;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    /**
     * Set on the worker thread and read in the main-thread callback; false whenever the database
     * call threw.
     */
    private boolean result;

    public AddReportAttachmentTask(AddReportAttachmentDialogActivity mContext, Inspection_Templates inspectionTemplates, TemplateDocumentModel templateDocumentModel,
                                   IDatabaseManager databaseManager,
                                   AddReportAttachmentTask.AsyncResponseInterface mListener) {
        // Only used to pass the activity to initProgressBar; the reference is not stored in a
        // field.
        WeakReference<AddReportAttachmentDialogActivity> activityReference = new WeakReference<>(mContext);
        this.inspectionTemplates = inspectionTemplates;
        this.templateDocumentModel = templateDocumentModel;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(activityReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try{
                databaseManager.addTemplateDocumentsOffline(inspectionTemplates, templateDocumentModel);

                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally{
                // Runs whether or not the insert failed, so the HUD never stays on screen after
                // the job ends.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if(result)
                            mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Callbacks arrive on the main thread once the HUD is hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
