/*
 * Builds the global-text comment list for a set of selected comments on a background thread and
 * reports it to a listener on the main thread under a progress dialog. The constructor chosen
 * fixes the mode: the six-argument form can enable the replace path, which also passes an
 * Item_Comment to the query, and the four-argument form always uses the selection-only query.
 * execute shows the dialog, runs the chosen query on a one-thread pool, then posts back to hide
 * the dialog and call onSuccess or onFailed. The result field is written by the worker and read in
 * the posted callback.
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

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetCommentGlobalTextTask {

    /**
     * With a core size of 0 and an unbounded queue, ThreadPoolExecutor still starts one worker
     * when none exists, and because the queue never fills the pool never grows past that thread; a
     * keep-alive of zero lets the worker end as soon as the queue is empty.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final List<ItemCommentMasterViewModel> selectedCommentList;
    private final KProgressHUD dialog;
    private List<ItemCommentMasterViewModel> itemCommentMasterViewModelList;
    /**
     * Set only by the six-argument constructor; stays null with the four-argument one.
     */
    private Item_Comment itemComment;
    /**
     * Defaults to false, so the four-argument constructor always selects the selection-only query.
     */
    private boolean isFromReplaceCommentGlobalTextSelectedOption;

    public interface AsyncResponseInterface {
        void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList);

        void onFailed();
    }

    public GetCommentGlobalTextTask(Context mContext, List<ItemCommentMasterViewModel> selectedCommentList, Item_Comment itemComment, boolean isFromReplaceCommentGlobalTextSelectedOption, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.selectedCommentList = selectedCommentList;
        this.itemComment = itemComment;
        this.isFromReplaceCommentGlobalTextSelectedOption = isFromReplaceCommentGlobalTextSelectedOption;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public GetCommentGlobalTextTask(Context mContext, List<ItemCommentMasterViewModel> selectedCommentList, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.selectedCommentList = selectedCommentList;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog,null,true);
        executor.execute(() -> {
            try {
                // Chooses between the two query overloads; the replace path also needs
                // itemComment.
                if (isFromReplaceCommentGlobalTextSelectedOption) {
                    itemCommentMasterViewModelList = databaseManager.getItemCommentsGlobalText(selectedCommentList, itemComment);
                } else {
                    itemCommentMasterViewModelList = databaseManager.getItemCommentsGlobalText(selectedCommentList);
                }
            } catch (Exception e) {
                // The exception is swallowed after printing; the result stays null and the
                // listener gets onFailed.
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog,null);
                    if (mListener != null) {
                        // Null and empty are both failure: a query that returns no global text
                        // calls onFailed.
                        if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                            mListener.onSuccess(itemCommentMasterViewModelList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
