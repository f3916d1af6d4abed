/*
 * Adds a brand for a title and an appliance id on a background thread, using the database
 * manager's offline add, while a progress dialog is shown. The result comes back on the main
 * thread: onSuccess gets the created brand, and onFailed runs when the call returned null or
 * threw.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AddBrandOptionTask {

    private final Context mContext;
    private final String title;
    private final Long applianceId;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private Brand brand;
    /**
     * Static, so every instance shares one worker thread and adds run one after another in the
     * order they were submitted; this executor is never shut down.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());


    public AddBrandOptionTask(Context context, String title, Long applianceId, AsyncResponseInterface mListener) {
        this.mContext = context;
        this.title = title;
        this.applianceId = applianceId;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public interface AsyncResponseInterface {
        void onSuccess(Brand brand);
        void onFailed();
    }

    public void execute() {
        // The dialog is shown before the work is queued, so it is visible for the whole database
        // call.
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                brand = DatabaseManager.getInstance(mContext).addBrandOffline(title, applianceId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the dialog is hidden and the listener is told on the
                // main thread whether the add returned or threw. A thrown exception leaves brand
                // null, which selects onFailed.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (brand != null) {
                            mListener.onSuccess(brand);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
