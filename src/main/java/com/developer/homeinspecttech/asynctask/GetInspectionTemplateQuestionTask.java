/*
 * Loads the questions of one inspection template off the main thread and delivers them to a
 * listener on the main thread. execute() shows a progress dialog and runs the database query on a
 * single-thread executor. A finally block then posts a main-thread callback that hides the dialog
 * and calls onSuccess or onFailed. The result field is written by the worker and read by the
 * posted callback. Each instance runs only once, because the executor is shut down right after the
 * task is queued.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetInspectionTemplateQuestionTask {

    private final Executor executor;
    private final Handler handler;

    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final Inspection_Templates inspectionTemplates;
    private final IDatabaseManager databaseManager;

    /**
     * Stays null if the query throws, which sends the callback to onFailed.
     */
    private List<ReportQuestionViewModel> reportQuestionViewModelList;

    private final AsyncResponseInterface mListener;

    public GetInspectionTemplateQuestionTask(Context mContext, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplates, AsyncResponseInterface listener) {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        this.databaseManager = databaseManager;
        this.inspectionTemplates = inspectionTemplates;
        mListener = listener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                //Background work here
                reportQuestionViewModelList = databaseManager.getInspectionTemplateQuestions(inspectionTemplates.getInspection_template_id());
            } catch (Exception e) {
                // The exception is only logged; the finally block still runs, so the dialog is
                // hidden and the listener hears onFailed.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (null != mListener) {
                        // Only null counts as failure here; an empty list still goes to onSuccess.
                        if (null != reportQuestionViewModelList) {
                            mListener.onSuccess(reportQuestionViewModelList);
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
        void onSuccess(List<ReportQuestionViewModel> reportQuestionViewModelList);

        void onFailed();
    }
}
