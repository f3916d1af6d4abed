/*
 * Saves a duplicated template section together with the given section list on one background
 * thread while a progress HUD is shown. It then calls onSuccess or onFailed on the main thread.
 * Database access goes through the DatabaseManager singleton, obtained with the context from
 * Globals.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveDuplicateTemplateSectionTask {
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Written on the worker thread and read in the main-thread runnable. It is false both when the
     * save returns false and when it throws.
     */
    private boolean result;
    private final SectionsModel data;
    private final List<SectionsModel> sectionsModelList;
    private final AsyncResponseInterface mListener;

    public SaveDuplicateTemplateSectionTask(ReportDetailsActivity mContext, SectionsModel data, List<SectionsModel> sectionsModelList, AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(mContext);

        this.data = data;
        this.sectionsModelList = sectionsModelList;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());
    }

    /**
     * Can run once per instance, because the executor is shut down right after this job is queued.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                result = DatabaseManager.getInstance(Globals.getContext()).saveDuplicateTemplateSection(data, sectionsModelList);
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            } finally {
                // Runs from finally, so the HUD is always hidden and exactly one callback fires.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (result)
                        mListener.onSuccess();
                    else
                        mListener.onFailed();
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
