/*
 * Restores the stored data of the selected template sections for one inspection template on a
 * background thread, then reports success or failure to the listener on the main thread.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateSectionDataTask {

    /**
     * Per-instance executor that execute shuts down right after queuing its one job. The queued
     * job still runs, but a second execute on the same instance is rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Long> selectedTemplateSectionIdList;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final AsyncResponseInterface mListener;

    /**
     * Set on the worker thread, then read in the runnable posted to the main thread.
     */
    private boolean result;

    public UpdateSectionDataTask(List<Long> selectedTemplateSectionIdList, IDatabaseManager databaseManager,
                                 Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        this.selectedTemplateSectionIdList = selectedTemplateSectionIdList;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = mListener;
    }

    public void execute() {
        // Any exception thrown by the restore turns into onFailed, and the listener is skipped
        // when null.
        executor.execute(() -> {
            try {
                databaseManager.restoreSectionDataOnDB(selectedTemplateSectionIdList, inspectionTemplate);
                result = true;
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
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
