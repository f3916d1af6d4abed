/*
 * Asks the database whether an inspection template's questions are incomplete, on a background
 * thread, and reports the answer through onSuccess or onFailed on the main thread while a progress
 * dialog is shown. The isFromDoneAndPublish flag is passed straight through to the query. Each
 * instance owns a single-thread executor that the running task shuts down, so an instance serves
 * one execute call.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetInCompleteTemplateQuestionTask {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final boolean isFromDoneAndPublish;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final KProgressHUD dialog;
    /**
     * Defaults to false, so an exception from the query leaves it false and the listener gets
     * onFailed.
     */
    private boolean isTemplateQuestionIncomplete;

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

    public GetInCompleteTemplateQuestionTask(Context mContext, Inspection_Templates inspectionTemplate, IDatabaseManager databaseManager, boolean isFromDoneAndPublish, AsyncResponseInterface mListener) {
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.isFromDoneAndPublish = isFromDoneAndPublish;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog,null,true);
        executor.execute(() -> {
            try {
                isTemplateQuestionIncomplete = databaseManager.isTemplateQuestionIncomplete(inspectionTemplate, isFromDoneAndPublish);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog,null);
                    if (mListener != null) {
                        // onSuccess means the query reported the questions as incomplete; a
                        // template whose questions are complete goes to onFailed.
                        if (isTemplateQuestionIncomplete) {
                            mListener.onSuccess();
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });
    }
}
