/*
 * Loads quick comments for one template section and option of an inspection template in the
 * background and passes them to a listener on the main thread. execute() shows a progress dialog,
 * queues the query on a one-thread executor and shuts the executor down at once. The queued run
 * therefore finishes, but a second execute() on the same instance is rejected. A finally block
 * posts the callback, so the dialog is hidden whether the query returns or throws.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetQuickCommentsBySectionTask {

    private final Executor executor;
    private final Handler handler;

    private final KProgressHUD dialog;
    /**
     * A boxed Long, passed to the query as given; null is not checked here.
     */
    private final Long optionId;
    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    private final ProgressUtil progressUtil;
    private final IDatabaseManager databaseManager;

    private List<ItemCommentMasterViewModel> itemCommentMasterViewModelList;

    private final AsyncResponseInterface mListener;

    public GetQuickCommentsBySectionTask(Context mContext, Inspection_Templates inspectionTemplate, Long optionId, Template_Section templateSection,
            IDatabaseManager databaseManager, AsyncResponseInterface listener) {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        this.inspectionTemplate = inspectionTemplate;
        this.optionId = optionId;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        mListener = listener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                //Background work here
                itemCommentMasterViewModelList = databaseManager.getQuickCommentsBySection(inspectionTemplate, templateSection, optionId);
            } catch (Exception e) {
                // On an exception the list stays null and the listener is told onFailed.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    // The dialog is hidden before either callback, so listeners run with it
                    // already dismissed.
                    progressUtil.hideDialog(dialog, null);
                    if (null != mListener) {
                        // An empty comment list counts as failure, just like null.
                        if (null != itemCommentMasterViewModelList && !itemCommentMasterViewModelList.isEmpty()) {
                            mListener.onSuccess(itemCommentMasterViewModelList);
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
        void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList);

        void onFailed();
    }
}
