/*
 * Loads review materials for a template on a worker thread while a progress dialog is shown, then
 * hands them back on the main thread. execute shows the dialog and asks the database manager for a
 * pair made of a section list and a section item list. The request is scoped by the given section
 * and by whether bookmarked materials are wanted. A posted runnable then hides the dialog and
 * calls onSuccess when the pair is non-null, or onFailed otherwise.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetReviewMaterialsTask {

    /**
     * One worker thread per instance; because it is shut down after the first submit, execute can
     * run only once per instance.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Template_Section templateSection;
    private final Inspection_Templates inspectionTemplate;
    private final boolean isFromBookmarkMaterial;

    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    /**
     * Written on the worker thread; it stays null if the query throws, which sends the callback to
     * onFailed.
     */
    Pair<List<Template_Section>, List<SectionItemViewModel>> pair;
    private final KProgressHUD dialog;

    public GetReviewMaterialsTask(ReviewMaterialsActivity mContext, Inspection_Templates inspectionTemplate,
                                  IDatabaseManager databaseManager, Template_Section templateSection, boolean isFromBookmarkMaterial,
                                  AsyncResponseInterface mListener) {
        // The weak reference is read straight away, only to build the dialog, and is not kept.
        WeakReference<ReviewMaterialsActivity> mActivity = new WeakReference(mContext);
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.templateSection = templateSection;
        this.isFromBookmarkMaterial = isFromBookmarkMaterial;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar((Context) mActivity.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        // The finally block hides the dialog and posts a callback whether or not the query threw.
        executor.execute(() -> {
            // do your background tasks here
            try {
                pair = databaseManager.getReviewSectionMaterialsList(inspectionTemplate, templateSection, isFromBookmarkMaterial);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    // make any updates here of your ui controls or activity stuff..
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (pair != null) {
                            mListener.onSuccess(pair);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        // The submitted work still runs; the worker thread ends once it is done.
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        /**
         * first holds the sections and second the section items, in the order the database manager
         * returns them.
         */
        void onSuccess(Pair<List<Template_Section>, List<SectionItemViewModel>> Pair);

        void onFailed();
    }
}
