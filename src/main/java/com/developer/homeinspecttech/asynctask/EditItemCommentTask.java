/*
 * Writes an edited item comment, together with its media, checked summaries, checked
 * recommendations and template, through one database-manager call on a background thread. A flag
 * also tells the manager whether the master comment is updated. execute shows a blocking progress
 * dialog, queues the update on a single-thread executor and shuts that executor down. The worker
 * then posts to the main thread to hide the dialog and call onSuccess or onFailed. The two
 * constructors differ only in where the template parameter sits and set the same fields, so either
 * leads to the same update.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditItemCommentTask {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final IDatabaseManager databaseManager;
    private final Item_Comment itemComment;
    private final Inspection_Templates inspectionTemplate;
    private final List<Item_Comment_Media> itemCommentMediaList;
    /**
     * Holds Item_Comment_Summary entities and is passed to the manager right after the media list.
     */
    private final List<Item_Comment_Summary> checkedTemplateSummaryIdList;
    private final List<Item_Comment_Recommendation> checkedItemCommentRecommendationList;
    private final boolean isUpdateMasterComment;
    private final AsyncResponseInterface mListener;

    private boolean result;

    public EditItemCommentTask(Context mContext, IDatabaseManager databaseManager, Item_Comment itemComment, Inspection_Templates inspectionTemplate, List<Item_Comment_Media> itemCommentMediaList, List<Item_Comment_Summary> checkedTemplateSummaryIdList, List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, boolean isUpdateMasterComment, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.itemComment = itemComment;
        this.inspectionTemplate = inspectionTemplate;
        this.itemCommentMediaList = itemCommentMediaList;
        this.checkedTemplateSummaryIdList = checkedTemplateSummaryIdList;
        this.checkedItemCommentRecommendationList = checkedItemCommentRecommendationList;
        this.isUpdateMasterComment = isUpdateMasterComment;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs, with the
     * template after the three lists. Here the recommendation list arrives as
     * checkedRecommendationList.
     */
    public EditItemCommentTask(Context mContext, IDatabaseManager databaseManager, Item_Comment itemComment, List<Item_Comment_Media> itemCommentMediaList, List<Item_Comment_Summary> checkedTemplateSummaryIdList, List<Item_Comment_Recommendation> checkedRecommendationList, Inspection_Templates inspectionTemplate, boolean isUpdateMasterComment, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.itemComment = itemComment;
        this.itemCommentMediaList = itemCommentMediaList;
        this.checkedTemplateSummaryIdList = checkedTemplateSummaryIdList;
        this.checkedItemCommentRecommendationList = checkedRecommendationList;
        this.inspectionTemplate = inspectionTemplate;
        this.isUpdateMasterComment = isUpdateMasterComment;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    /**
     * One run per instance: after shutdown, further calls are rejected by the executor, though the
     * job queued here still completes.
     */
    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                // The update either returns, which counts as success, or throws, and any exception
                // becomes onFailed.
                this.databaseManager.updateItemCommentAndItemCommentMedia(this.itemComment, this.itemCommentMediaList, this.checkedTemplateSummaryIdList, this.checkedItemCommentRecommendationList, this.inspectionTemplate, this.isUpdateMasterComment);
                this.result = true;
            } catch (Exception e) {
                e.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);

                    // With no listener, the dialog is still hidden and the outcome is dropped.
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
                        }
                        else {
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
