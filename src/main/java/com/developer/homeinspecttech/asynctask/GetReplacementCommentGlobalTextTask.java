/*
 * Looks up the comment master record behind one item comment on a background thread and gives it
 * to a listener on the main thread, with a progress dialog shown meanwhile. The single-thread
 * executor is shut down right after the query is queued. That lets the one run finish but rejects
 * any later execute() on this instance. The callback is posted from a finally block, so the dialog
 * closes both on success and on an exception.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetReplacementCommentGlobalTextTask {

    private final Executor executor;
    private final Handler handler;

    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final Item_Comment itemComment;
    private final IDatabaseManager databaseManager;

    /**
     * Written by the worker thread and read by the posted callback; it stays null when the lookup
     * throws or returns nothing.
     */
    private ItemCommentMasterViewModel itemCommentMasterViewModel;

    private final AsyncResponseInterface mListener;

    public GetReplacementCommentGlobalTextTask(Context mContext, Item_Comment itemComment, IDatabaseManager databaseManager,
            AsyncResponseInterface listener) {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        this.itemComment = itemComment;
        this.databaseManager = databaseManager;
        mListener = listener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                //Background work here
                itemCommentMasterViewModel = databaseManager.getItemCommentMasterByItemComment(itemComment);
            } catch (Exception e) {
                // Only logged; control goes on to the finally block, which reports onFailed
                // because the result is null.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (null != mListener) {
                        // The result is a single object, not a list, so only null means failure.
                        if (null != itemCommentMasterViewModel) {
                            mListener.onSuccess(itemCommentMasterViewModel);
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
        void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel);

        void onFailed();
    }
}
