/*
 * Fetches summary detail rows for an inspection template and returns them to a listener on the
 * main thread. An enum chooses between the priority, recommendation and summary queries. The
 * constructor stores every filter object and flag and builds the progress dialog from the
 * activity. execute shows the dialog and queues the chosen query. It then posts a callback that
 * hides the dialog and reports the outcome. Because the executor is never shut down, one instance
 * may call execute more than once.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.summary.SummaryDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GetSummaryDetailTask {

    private final EnumConstant.SummaryDetailTypeEnum summaryDetailTypeEnum;
    /**
     * Each flag goes only to the query that matches its own type; for any one run the other two
     * are ignored.
     */
    private final boolean isAllSummary, isAllPriority, isAllRecommendation;
    private final Template_Summary templateSummary;
    private final Template_Priority templatePriority;
    private final Template_Recommendation templateRecommendation;
    private final Inspection_Templates inspectionTemplate;
    private final IDatabaseManager databaseManager;

    /**
     * Being static and never shut down, its single worker thread stays alive and runs queued
     * queries one at a time, in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<SummaryDetailViewModel> summaryDetailViewModelList;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public GetSummaryDetailTask(SummaryDetailActivity context, IDatabaseManager databaseManager,
                                Template_Summary templateSummary, Template_Priority templatePriority,
                                Template_Recommendation templateRecommendation, Inspection_Templates inspectionTemplate,
                                boolean isAllSummary, boolean isAllPriority, boolean isAllRecommendation,
                                EnumConstant.SummaryDetailTypeEnum summaryDetailTypeEnum, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.templateSummary = templateSummary;
        this.templatePriority = templatePriority;
        this.templateRecommendation = templateRecommendation;
        this.inspectionTemplate = inspectionTemplate;
        this.isAllSummary = isAllSummary;
        this.isAllPriority = isAllPriority;
        this.isAllRecommendation = isAllRecommendation;
        this.summaryDetailTypeEnum = summaryDetailTypeEnum;
        this.mListener = listener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    /**
     * Shows the progress dialog first, then queries on the single-thread executor that all
     * instances share.
     */
    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // Priority and Recommendation each pick their own query; every other value,
                // including null because == is used, falls through to the summary query. For
                // example, type Recommendation with isAllRecommendation true passes
                // templateRecommendation, inspectionTemplate and true, while templateSummary and
                // templatePriority go unused.
                if (summaryDetailTypeEnum == EnumConstant.SummaryDetailTypeEnum.Priority) {
                    summaryDetailViewModelList = databaseManager.getSummaryDetailByPriority(templatePriority, inspectionTemplate, isAllPriority);
                } else if (summaryDetailTypeEnum == EnumConstant.SummaryDetailTypeEnum.Recommendation) {
                    summaryDetailViewModelList = databaseManager.getSummaryDetailByRecommendation(templateRecommendation, inspectionTemplate, isAllRecommendation);
                } else {
                    summaryDetailViewModelList = databaseManager.getSummaryDetail(templateSummary, inspectionTemplate, isAllSummary);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The callback runs on the main looper whether or not the query threw, so the
                // dialog is hidden before the listener hears back.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // Only null counts as failure here, so an empty list from the query still
                        // goes to onSuccess; null arises when the query throws before the field is
                        // assigned.
                        if (summaryDetailViewModelList != null) {
                            mListener.onSuccess(summaryDetailViewModelList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<SummaryDetailViewModel> data);

        void onFailed();
    }
}
