/*
 * Loads an inspector's expense media from the database off the main thread. execute() shows a
 * progress HUD, runs one query on a one-thread executor, then posts to the main looper to hide the
 * HUD and answer the listener. The result sits in a field written by the worker and read in the
 * posted runnable, and a null result, including one left by an exception, is reported as failure.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InspectorExpenseMediaTask {

    /**
     * The executor is shut down right after execute() queues its task, so a second execute() on
     * the same instance is rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so the HUD and the listener callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IDatabaseManager databaseManager;
    private List<ExpensesMediaViewModel> expensesMediaViewModelList;

    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final long company_id, user_id, startTimestamp, endTimestamp;
    private final boolean isAllExpenses;


    public InspectorExpenseMediaTask(final Context mContext,
                                     final IDatabaseManager iDatabaseManager,
                                     final long company_id,
                                     final long user_id,
                                     final long startTimestamp,
                                     final long endTimestamp,
                                     final boolean isAllExpenses,
                                     final AsyncResponseInterface mListener) {
        this.databaseManager = iDatabaseManager;
        this.company_id = company_id;
        this.user_id = user_id;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.isAllExpenses = isAllExpenses;
        this.mListener = mListener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<ExpensesMediaViewModel> list);

        void onFailed();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {

            try {

                // The timestamps, ids and isAllExpenses flag go unchanged to the database manager,
                // which does the filtering.
                expensesMediaViewModelList = databaseManager.getInspectorExpenseMedia(startTimestamp, endTimestamp, company_id, user_id, isAllExpenses);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally so the HUD is hidden and the listener answered even when the
                // query throws.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // An empty list is non-null and still goes to onSuccess; only null, such
                        // as after an exception, gives onFailed.
                        if (expensesMediaViewModelList != null) {
                            mListener.onSuccess(expensesMediaViewModelList);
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
