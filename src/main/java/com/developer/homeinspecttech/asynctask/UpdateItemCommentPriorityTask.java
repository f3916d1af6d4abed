/*
 * Saves the checked priority list for one item comment with a single database call on a background
 * thread, showing a progress dialog meanwhile. When the call returns or throws, the dialog is
 * hidden on the main thread and the listener gets onSuccess or onFailed. The executor is shut down
 * as soon as the work is queued, so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateItemCommentPriorityTask {

    private final IDatabaseManager databaseManager;
    private final List<Template_Priority> checkedItemCommentPriorityList;
    private final Item_Comment itemComment;
    private final Inspection_Templates inspectionTemplates;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Set on the worker thread before the result callback is posted; true only when the database
     * call returned without throwing.
     */
    private boolean result;
    /**
     * Private to this instance and shut down at the end of execute.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateItemCommentPriorityTask(Context mContext, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplates, List<Template_Priority> checkedItemCommentPriorityList,
                                         Item_Comment itemComment, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.checkedItemCommentPriorityList = checkedItemCommentPriorityList;
        this.itemComment = itemComment;
        this.inspectionTemplates = inspectionTemplates;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                this.databaseManager.updateItemCommentPriorityOffline(this.checkedItemCommentPriorityList, this.itemComment, this.inspectionTemplates);
                this.result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);
                    if (this.result) {
                        // The listener is called without a null check, so the constructor must
                        // receive one.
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
