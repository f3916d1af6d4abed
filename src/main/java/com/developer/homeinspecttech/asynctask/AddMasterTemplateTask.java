/*
 * Inserts or updates a list of inspection templates on a single background thread and reports the
 * outcome on the main thread. execute() shows a progress dialog and hands the whole list to
 * insertOrUpdateTemplate. It then posts a callback that hides the dialog and calls onSuccess or
 * onFailed. The context is used only to build the dialog and is not kept.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddMasterTemplateTask {

    // Background executor and main-thread handler
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AsyncResponseInterface mListener;

    // Instance fields
    private final IDatabaseManager databaseManager;
    /**
     * The whole list goes to one database call, so one outcome is reported for all templates
     * rather than one per template.
     */
    private final List<InspectionTemplatesModel> inspectionTemplatesModelList;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    /**
     * Set true only when insertOrUpdateTemplate returned without throwing; any exception leaves it
     * false and produces onFailed.
     */
    private boolean result;

    public AddMasterTemplateTask(Context mContext, IDatabaseManager databaseManager, List<InspectionTemplatesModel> inspectionTemplatesModelList, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplatesModelList = inspectionTemplatesModelList;
        this.mListener = listener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    // Define the interface to handle async task responses
    public interface AsyncResponseInterface {
        void onSuccess();
        void onFailed();
    }

    public void execute() {

        progressUtil.showDialog(dialog, null,true);

        executor.execute(() -> {
            try {
                databaseManager.insertOrUpdateTemplate(inspectionTemplatesModelList);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    // With a null listener the templates are still saved; only the report is
                    // skipped.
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
        // The queued save still runs; the worker thread ends once it finishes.
        ((ExecutorService) executor).shutdown();
    }
}
