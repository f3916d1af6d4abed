/*
 * Fetches summary detail view models for a template's review comments on a worker thread behind a
 * progress dialog, then returns them on the main thread. The two constructors set different flags:
 * one sets only isFromReviewNotes, and the other sets isFromBookmarkComment and isFromFinalReview.
 * Any flag a constructor does not set keeps its default of false, and all three flags go to the
 * same query. The result field stays null after a thrown exception, which sends the listener
 * onFailed instead of onSuccess.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetReviewSectionCommentDetailTask {

    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Inspection_Templates inspectionTemplate;

    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    /**
     * Not final because each constructor assigns only some of the three flags; the rest stay
     * false.
     */
    private boolean isFromBookmarkComment;
    private boolean isFromFinalReview;
    private boolean isFromReviewNotes;
    private final IDatabaseManager databaseManager;
    private List<SummaryDetailViewModel> summaryDetailViewModelList;
    private final KProgressHUD dialog;

    /**
     * Review-notes variant: the bookmark and final-review flags stay false.
     */
    public GetReviewSectionCommentDetailTask(Context mContext,IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, boolean isFromReviewNotes
            , AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.isFromReviewNotes = isFromReviewNotes;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    /**
     * Bookmark and final-review variant: isFromReviewNotes stays false.
     */
    public GetReviewSectionCommentDetailTask(Context mContext, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate,
                                            boolean isFromBookmarkComment,boolean isFromFinalReview, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.isFromBookmarkComment=isFromBookmarkComment;
        this.isFromFinalReview = isFromFinalReview;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        // Unlike the other tasks, shutdown runs inside the worker's finally block after the UI
        // callback is posted, so the executor keeps accepting work until the query has finished.
        executor.execute(() -> {
            // do your background tasks here
            try {
                summaryDetailViewModelList = databaseManager.getReviewSectionCommentList(inspectionTemplate, isFromBookmarkComment, isFromReviewNotes,isFromFinalReview);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    // make any updates here of your ui controls or activity stuff..
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (summaryDetailViewModelList != null) {
                            mListener.onSuccess(summaryDetailViewModelList);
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
        void onSuccess(List<SummaryDetailViewModel> summaryDetailViewModelList);

        void onFailed();
    }
}
