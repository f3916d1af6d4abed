/*
 * Writes a list of appliance records to the database on a background thread and reports success or
 * failure to an optional listener on the main thread. execute hands one task to this instance's
 * single-thread executor. The task gets the shared DatabaseManager, stores the list and posts the
 * outcome through a Handler on the main looper. Any exception counts as a failure.
 */
package com.developer.homeinspecttech.dao.manager;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.utility.Globals;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncInsertApplianceAndBrandData {
    /**
     * Each instance owns this executor, and execute shuts it down right after submitting, so an
     * instance can run execute only once; a second call is rejected by the shut-down executor.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Appliance> data;
    private final AsyncResponseInterface mListener;
    private boolean result;

    public AsyncInsertApplianceAndBrandData(List<Appliance> data,
                                            AsyncResponseInterface listener) {
        this.data = data;
        this.mListener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                DatabaseManager databaseManager = DatabaseManager.getInstance(Globals.getContext());
                result = databaseManager.storeAllMasterAppliancesAndBrands(data);
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                // Deliver the result to the listener on the main thread
                handler.post(() -> {
                    // With a null listener the store still runs, but nobody is told the outcome.
                    if (mListener != null) {

                        if (result)
                            mListener.onSuccess();
                        else
                            mListener.onFailed();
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
