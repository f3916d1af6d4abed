/*
 * Saves the checked recommendation list for one item comment under a template id in a background
 * database call, with a progress dialog shown until it ends. On the main thread the dialog is then
 * hidden and the listener hears onSuccess or onFailed. The executor shuts down right after
 * queuing, so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateItemCommentRecommendationTask {

    private final IDatabaseManager databaseManager;
    private final List<Item_Comment_Recommendation> checkedItemCommentRecommendationList;
    private final Long inspectionTemplateId;
    private final Item_Comment itemComment;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Written by the worker in try or catch, then read by the posted main-thread callback; false
     * means the database call threw.
     */
    private boolean result;
    /**
     * Each instance owns this executor and shuts it down inside execute.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateItemCommentRecommendationTask(Context mContext, IDatabaseManager databaseManager, List<Item_Comment_Recommendation> checkedItemCommentRecommendationList,
                                               Item_Comment itemComment, Long inspectionTemplateId, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.checkedItemCommentRecommendationList = checkedItemCommentRecommendationList;
        this.itemComment = itemComment;
        this.inspectionTemplateId = inspectionTemplateId;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                this.databaseManager.updateItemCommentRecommendationOffline(this.checkedItemCommentRecommendationList, this.itemComment, this.inspectionTemplateId);
                this.result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);
                    if (this.result) {
                        // No null check on the listener, so a non-null one is required.
                        this.mListener.onSuccess();
                    } else {
                        this.mListener.onFailed();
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
