/*
 * Loads the documents attached to one inspection template off the main thread and reports them
 * back on the main thread. The constructor builds a progress dialog from the activity.
 * executeAsync shows that dialog, runs the database query on a single worker thread, then posts to
 * the main looper to hide the dialog and call the listener. The list field is the state shared
 * between the worker and the posted callback, and whether it is null decides between onSuccess and
 * onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.report_attachment.ReportAttachmentActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetReportAttachmentTask {

    /**
     * Single-thread executor that is shut down right after its first submit, so each instance can
     * run executeAsync only once; a later call is rejected by the shut-down executor.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Bound to the main looper so the dialog and the listener are only touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final long inspectionTemplateId;
    private final IDatabaseManager databaseManager;
    private List<Template_Documents> templateDocumentsList;
    private final KProgressHUD dialog;

    public GetReportAttachmentTask(ReportAttachmentActivity mContext, long inspectionTemplateId, IDatabaseManager databaseManager,
                                   AsyncResponseInterface mListener) {
        // The weak reference is read straight away, only to build the dialog, and is not kept as a
        // field.
        WeakReference<ReportAttachmentActivity> mActivity = new WeakReference(mContext);
        this.inspectionTemplateId = inspectionTemplateId;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar((Context) mActivity.get());
    }

    public void executeAsync() {
        progressUtil.showDialog(dialog, null, true);

        // If the query throws, the list stays null and the listener gets onFailed; the finally
        // block hides the dialog either way.
        executor.execute(() -> {
            // do your background tasks here
            try {
                templateDocumentsList = databaseManager.getTemplateDocumentsByInspectionTemplateId(inspectionTemplateId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    // make any updates here of your ui controls or activity stuff..
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (templateDocumentsList != null) {
                            mListener.onSuccess(templateDocumentsList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Documents> templateDocumentsList);

        void onFailed();
    }
}
