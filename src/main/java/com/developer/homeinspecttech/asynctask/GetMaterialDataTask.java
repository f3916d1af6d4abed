/*
 * Loads the material items of one template section in the background and hands them to a listener
 * on the main thread, with an optional progress dialog. The isAll flag goes straight to the
 * database query. isLoaderRequired decides whether the dialog is shown and hidden. Unlike the
 * sibling tasks, the executor is shut down from inside the worker, after the callback has been
 * posted.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetMaterialDataTask {

    private final Executor executor;
    private final Handler handler;

    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    /**
     * Both flags are fixed at construction. isLoaderRequired is checked on both sides, so the
     * dialog is never hidden unless it was shown.
     */
    private final boolean isAll, isLoaderRequired;

    private List<SectionItemViewModel> sectionItemViewModelList;

    private final AsyncResponseInterface mListener;

    public GetMaterialDataTask(Context mContext, Template_Section section, IDatabaseManager databaseManager, boolean isAll, boolean isLoaderRequired, AsyncResponseInterface listener) {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        this.templateSection = section;
        this.databaseManager = databaseManager;
        this.isAll = isAll;
        this.isLoaderRequired = isLoaderRequired;
        mListener = listener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        if (isLoaderRequired) {
            progressUtil.showDialog(dialog, null, true);
        }
        executor.execute(() -> {
            try {
                //Background work here
                sectionItemViewModelList = databaseManager.getSectionMaterialsList(templateSection.getTemplate_section_id(), isAll);
            } catch (Exception e) {
                // A failed query leaves the list null, which reaches onFailed below.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    if (isLoaderRequired) {
                        progressUtil.hideDialog(dialog, null);
                    }
                    // With a null listener the query and dialog still run, but the result is
                    // dropped.
                    if (null != mListener) {
                        // Null and empty are treated alike; for example, a section with zero
                        // materials is reported through onFailed rather than as an empty success.
                        if (null != sectionItemViewModelList && !sectionItemViewModelList.isEmpty()) {
                            mListener.onSuccess(sectionItemViewModelList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<SectionItemViewModel> sectionItemViewModelList);

        void onFailed();
    }
}
