/*
 * Deletes all stored data of one inspection template on a background thread and shows a progress
 * dialog meanwhile. execute() shows the dialog and then queues the deletion. The worker records
 * success in result, or false when an exception is thrown. A runnable posted to the main looper
 * hides the dialog and calls onSuccess or onFailed. The executor is shut down right after queuing,
 * so each instance runs its deletion once.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeleteInspectionReportTask {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final AsyncResponseInterface mListener;

    public DeleteInspectionReportTask(ReportActivity mContext, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate,
                                      AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        // The reference exists only inside this constructor, and get() is called immediately while
        // the parameter still holds the activity. It therefore returns the activity that was
        // passed in, and the task keeps no field for it.
        WeakReference<ReportActivity> reference = new WeakReference<>(mContext);

        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(reference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // The manager's method works on a list, so the single template is wrapped in an
                // immutable one-element list.
                databaseManager.deleteAllTemplatesDataByInspectionTemplate(Collections.singletonList(inspectionTemplate));
                // Set only when the deletion returns normally; any Exception leads to onFailed.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    // The dialog is closed before the listener is told the outcome, whichever
                    // branch runs.
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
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
        void onSuccess();

        void onFailed();
    }

}
