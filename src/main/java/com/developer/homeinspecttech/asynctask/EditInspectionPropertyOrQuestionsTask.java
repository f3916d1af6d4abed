/*
 * Saves edits to an inspection's property record, together with its customers, agents, question
 * answers, fees and invoice, in one database-manager call made off the main thread. execute shows
 * a blocking progress dialog and runs the update on a single worker thread. It then posts back to
 * the main looper to hide the dialog and tell the listener whether the call returned or threw. The
 * lists and models are held by reference from construction until the worker reads them, so changes
 * the caller makes before the worker runs reach the update.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditInspectionPropertyOrQuestionsTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final IDatabaseManager databaseManager;
    private final long inspection_id;
    private final Inspection_Property mInspectionProperty;
    private final List<CustomerModel> customerModelList;
    private final List<AgentModel> agentModelList;
    private final List<InspectionQuestionsModel> inspectionQuestionsModelList;
    private final List<InspectionFeesModel> inspectionFeesModelList;
    private final InspectionInvoiceModel inspectionInvoiceModel;
    private final AsyncResponseInterface mListener;

    /**
     * Set on the worker thread: true when the update returned, false when it threw.
     */
    private boolean result;

    public EditInspectionPropertyOrQuestionsTask(Context mContext, IDatabaseManager databaseManager, long inspection_id, List<CustomerModel> customerModelList, List<AgentModel> agentModelList, List<InspectionQuestionsModel> inspectionQuestionsModelList, List<InspectionFeesModel> inspectionFeesModelList, InspectionInvoiceModel inspectionInvoiceModel, Inspection_Property mInspectionProperty, AsyncResponseInterface mListener) {
        this.inspection_id = inspection_id;
        this.databaseManager = databaseManager;
        this.customerModelList = customerModelList;
        this.agentModelList = agentModelList;
        this.inspectionQuestionsModelList = inspectionQuestionsModelList;
        this.inspectionFeesModelList = inspectionFeesModelList;
        this.inspectionInvoiceModel = inspectionInvoiceModel;
        this.mInspectionProperty = mInspectionProperty;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    /**
     * Each instance can run once. The executor is shut down right after the job is queued, so a
     * second call is rejected with RejectedExecutionException, while the job already queued still
     * runs.
     */
    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                this.databaseManager.updateInspectionPropertyAndQuestionAnswer(this.inspection_id, this.mInspectionProperty, this.customerModelList, this.agentModelList, this.inspectionQuestionsModelList, this.inspectionFeesModelList, this.inspectionInvoiceModel);
                this.result = true;
            } catch (Exception e) {
                e.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    // The dialog is hidden before the listener runs, whether the update succeeded
                    // or failed.
                    this.progressUtil.hideDialog(this.dialog, null);

                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
                        }
                        else {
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
