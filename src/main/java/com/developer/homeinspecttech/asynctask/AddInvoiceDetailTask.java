/*
 * Saves one invoice model for an inspection on a single background thread and reports the outcome
 * on the main thread. execute() shows a progress dialog, runs the insert through the database
 * manager, hides the dialog and posts onSuccess or onFailed depending on whether the insert threw.
 * The executor is shut down right after the job is queued, so the job still runs but the executor
 * takes no further jobs.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddInvoiceDetailTask {
    // Background executor and main-thread handler
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AsyncResponseInterface mListener;

    // Instance fields
    private final Context mContext;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final InspectionInvoiceModel inspectionInvoiceModel;
    private final Long inspectionId;
    /**
     * True only when insertInspectionInvoiceFromApi returned without throwing; read later by the
     * posted callback.
     */
    private boolean result;

    public AddInvoiceDetailTask(Context mContext, InspectionInvoiceModel inspectionInvoiceModel, Long inspectionId, AsyncResponseInterface listener) {
        this.mContext = mContext;
        this.inspectionInvoiceModel = inspectionInvoiceModel;
        this.inspectionId = inspectionId;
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
                final DatabaseManager databaseManager = DatabaseManager.getInstance(mContext);
                // Any exception here is caught below and turns into onFailed rather than reaching
                // the caller of execute().
                databaseManager.insertInspectionInvoiceFromApi(inspectionInvoiceModel, inspectionId);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                progressUtil.hideDialog(dialog, null);

                handler.post(() -> {
                    // A null listener is allowed; the invoice is still saved, but no outcome is
                    // reported.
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
}
