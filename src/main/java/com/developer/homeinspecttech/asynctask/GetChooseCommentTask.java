/*
 * Loads the comment choices for one section item option on a background thread and hands them to a
 * listener on the main thread, with a progress dialog shown meanwhile. The constructor captures
 * every query argument and builds the dialog. execute shows the dialog, runs the database query on
 * this instance's single-thread executor, then posts back to the main looper, hides the dialog and
 * calls either onSuccess or onFailed. The result field is the only state shared between the worker
 * thread and the main-thread callback.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetChooseCommentTask {

    /**
     * Each instance owns its own pool, so separate instances do not queue behind one another.
     */
    private final Executor executor = newIdleTimeoutExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final Template_Section_Item sectionItem;
    private final Long optionId;
    private final Long templateIdOrSectionItemId;
    private final List<Long> parentIdList;
    private final Inspection_Templates inspectionTemplate;
    private final KProgressHUD dialog;
    /**
     * Written on the worker thread and read only inside the runnable posted to the main looper
     * after that write; stays null if the query throws.
     */
    private List<ItemCommentMasterViewModel> itemCommentMasterViewModelList;

    /**
     * Both callbacks run on the main thread, after the dialog has been hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList);

        void onFailed();
    }

    /**
     * The dialog is built from mContext here, so the context must be able to host a dialog when
     * the task is created, not only when it runs.
     */
    public GetChooseCommentTask(Context mContext,Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId, List<Long> parentIdList, Inspection_Templates inspectionTemplate, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.sectionItem = sectionItem;
        this.optionId = optionId;
        this.templateIdOrSectionItemId = templateIdOrSectionItemId;
        this.parentIdList = parentIdList;
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        // The dialog is shown before the work is queued, so it is already visible while the worker
        // thread starts.
        progressUtil.showDialog(dialog,null,true);
        executor.execute(() -> {
            try {
                itemCommentMasterViewModelList = databaseManager.getItemCommentsByOptionIdAndParentId(sectionItem, optionId, parentIdList, templateIdOrSectionItemId, inspectionTemplate);
            } catch (Exception e) {
                // The exception is printed and not rethrown, so the finally block still reports a
                // result to the listener.
                e.printStackTrace();
            } finally {
                // Posting from finally gives one callback per execute whether the query returned
                // or threw.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog,null);
                    if (mListener != null) {
                        // A null list (the query threw or returned null) and an empty list both
                        // count as failure; a query that finds zero comments calls onFailed, not
                        // onSuccess with an empty list.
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

    /**
     * One core and one maximum thread with an unbounded queue runs tasks strictly one after
     * another; letting the core thread time out ends the thread after 60 seconds idle, so an
     * unused task does not keep a thread alive.
     */
    private static Executor newIdleTimeoutExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
