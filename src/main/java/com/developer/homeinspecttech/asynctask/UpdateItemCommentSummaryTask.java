/*
 * Saves the checked summary list for one item comment under a template id in a background database
 * call, with a progress dialog shown for its duration. Afterward the dialog is hidden on the main
 * thread and the listener is told onSuccess or onFailed. Shutting the executor down right after
 * queuing limits each instance to one run.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateItemCommentSummaryTask {

    private final IDatabaseManager databaseManager;
    private final Long inspectionTemplateId;
    private final List<Item_Comment_Summary> checkedItemCommentSummaryList;
    private final Item_Comment itemComment;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Set by the worker before the callback is posted; true only if the database call did not
     * throw.
     */
    private boolean result;
    /**
     * Created per instance and shut down at the end of execute.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateItemCommentSummaryTask(Context mContext, IDatabaseManager databaseManager, Long inspectionTemplateId, List<Item_Comment_Summary> checkedItemCommentSummaryList,
                                        Item_Comment itemComment, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplateId = inspectionTemplateId;
        this.checkedItemCommentSummaryList = checkedItemCommentSummaryList;
        this.itemComment = itemComment;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                this.databaseManager.updateItemCommentSummaryOffline(this.inspectionTemplateId, this.checkedItemCommentSummaryList, this.itemComment);
                this.result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);
                    if (this.result) {
                        // The listener is used without a null check, so one must be supplied.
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
