/*
 * Loads the inspection item rows for one section pager model on a background thread and hands them
 * to a listener on the main thread. The constructor builds a progress dialog from the passed
 * activity. execute shows that dialog and runs the query on a single-thread executor that belongs
 * to this instance. It then posts a main-thread callback that hides the dialog and calls onSuccess
 * or onFailed, passing the bundle and request code through to onSuccess unchanged.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetSectionItemInspectionItemDataTask {

    private final IDatabaseManager databaseManager;
    private final SectionItemPagerModel mData;
    private final Bundle bundle;
    private final int requestCode;

    /**
     * execute shuts this executor down right after submitting its one task, so execute can run
     * only once per instance; a later call has its task rejected by the executor.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<SectionItemViewModel> sectionItemViewModelList;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public GetSectionItemInspectionItemDataTask(SectionDetailActivity context,
                                                IDatabaseManager databaseManager, SectionItemPagerModel data, Bundle bundle,
                                                int requestCode, AsyncResponseInterface listener) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        this.databaseManager = databaseManager;
        this.mData = data;
        this.bundle = bundle;
        this.requestCode = requestCode;
        this.mListener = listener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // The worker thread writes this field and the posted callback reads it; if the
                // query throws, the field stays null.
                sectionItemViewModelList = databaseManager.getAllInspectionItemDataBySectionId(mData);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posting from finally means the dialog is hidden and the listener is called even
                // when the query threw.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // An empty result is treated like a failure, so onSuccess always receives
                        // at least one item.
                        if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                            mListener.onSuccess(sectionItemViewModelList, bundle, requestCode);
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
        void onSuccess(List<SectionItemViewModel> data, Bundle bundle, int requestCode);

        void onFailed();
    }
}
