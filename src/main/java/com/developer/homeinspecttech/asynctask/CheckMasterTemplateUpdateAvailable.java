/*
 * Runs the database manager's master template update check on a list of templates on a single
 * background thread, then reports onSuccess or onFailed on the main thread. The worker writes
 * result and the runnable posted to the main looper reads it; because the post comes after the
 * write, the read sees the value. execute() shuts the executor down right after queuing its job.
 * Call it at most once per instance, since a second call is rejected by the shut-down executor.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CheckMasterTemplateUpdateAvailable {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final List<InspectionTemplatesModel> inspectionTemplatesModelList;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;

    public CheckMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> inspectionTemplatesModelList,
                                              IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        this.inspectionTemplatesModelList = inspectionTemplatesModelList;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                databaseManager.checkMasterTemplateUpdateAvailable(inspectionTemplatesModelList);
                // Set to true only when the check returns without throwing; any Exception leads to
                // onFailed instead.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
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
        void onSuccess();

        void onFailed();
    }

}
