/*
 * Loads all comment media for an inspection template on a background thread and delivers it to a
 * listener on the main thread under a progress dialog. execute shows the dialog, runs the query on
 * this instance's single-thread executor, and posts back to hide the dialog and call onSuccess or
 * onFailed. The executor is shut down right after the task is queued, so each instance serves one
 * execute call.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetInspectionReportMediaTask {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplates;
    private final KProgressHUD dialog;
    /**
     * Written by the worker and read in the posted callback; stays null if the query throws.
     */
    private List<ItemCommentMediaViewModel> commentMediaViewModelList;

    public interface AsyncResponseInterface {
        void onSuccess(List<ItemCommentMediaViewModel> commentMediaViewModelList);

        void onFailed();
    }

    public GetInspectionReportMediaTask(Context mContext, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplates, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplates = inspectionTemplates;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog,null,true);
        executor.execute(() -> {
            try {
                commentMediaViewModelList = databaseManager.getAllItemCommentMediaByInspectionTemplate(inspectionTemplates);
            } catch (Exception e) {
                // The exception is printed and swallowed; the list stays null and the listener
                // gets onFailed.
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog,null);
                    if (mListener != null) {
                        // Only null means failure here; an empty media list goes to onSuccess,
                        // while the comment tasks treat empty as failure.
                        if (commentMediaViewModelList != null) {
                            mListener.onSuccess(commentMediaViewModelList);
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
