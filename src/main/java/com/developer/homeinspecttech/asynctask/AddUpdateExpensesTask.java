/*
 * Writes a batch of inspector expense records from an InspectorExpenseModel into the local
 * database on a background thread, with a progress HUD shown. execute() passes the model's data to
 * insertInspectorExpenseFromApi and records whether it threw. It then posts to the main looper to
 * hide the HUD and call onSuccess or onFailed. The executor is shut down after submission, so each
 * instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ManageExpensesActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddUpdateExpensesTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final IDatabaseManager databaseManager;
    private final AddUpdateExpensesTask.AsyncResponseInterface mListener;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final InspectorExpenseModel inspectorExpenseModel;
    private boolean result;

    public AddUpdateExpensesTask(ManageExpensesActivity mContext, IDatabaseManager databaseManager, InspectorExpenseModel inspectorExpenseModel,
                                 AddUpdateExpensesTask.AsyncResponseInterface mListener) {
        // Dereferenced immediately to build the HUD and not stored in a field.
        WeakReference<Context> contextReference = new WeakReference<>(mContext);
        this.inspectorExpenseModel = inspectorExpenseModel;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(contextReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try{
                // If data is not an ArrayList, the cast throws ClassCastException, and a null
                // model throws NullPointerException. Both reach the catch and end in onFailed.
                databaseManager.insertInspectorExpenseFromApi((ArrayList) inspectorExpenseModel.data);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally{
                // Hiding the HUD and choosing the callback both happen on the main thread, after
                // the worker has set result.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if(result)
                            mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Delivered on the main thread; neither callback carries data, so callers reload expenses
     * themselves if needed.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
