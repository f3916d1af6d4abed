/*
 * Loads the limitation comments offered for one template section item off the main thread and
 * hands them back on the main thread. execute() shows a progress HUD, runs the database query on a
 * cached thread pool owned by this instance, then posts a main-thread callback that hides the HUD
 * and calls onSuccess. The result travels between the two threads through the mData field, which
 * the worker writes and the posted callback reads.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GetAllLimitationsCommentsTask {
    private final IDatabaseManager databaseManager;
    private List<ItemCommentMasterViewModel> mData;
    private final List<Template_Section_Item> templateSectionItemList;
    private final Template_Section_Item currentTemplateSectionItem;
    private final EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    private final AsyncResponseInterface mListener;
    /**
     * A cached pool owned by each task instance that is not shut down anywhere in this class, so
     * execute() can be called again on the same instance.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Inspection_Templates inspectionTemplate;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    public GetAllLimitationsCommentsTask(Context context, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, List<Template_Section_Item> templateSectionItemList, Template_Section_Item currentTemplateSectionItem, EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSectionItemList = templateSectionItemList;
        this.currentTemplateSectionItem = currentTemplateSectionItem;
        this.optionIdEnum = optionIdEnum;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        // The HUD is a UI element shown on the calling thread before work is queued, so execute()
        // should be called from the main thread.
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // The option enum is reduced to its numeric id for the query, and the item list
                // and current item are passed through as given.
                mData = databaseManager.getLimitationsChooseCommentsBySectionItem(inspectionTemplate, templateSectionItemList, optionIdEnum.getId(), currentTemplateSectionItem);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posting from finally means the HUD is hidden and the listener called whether the
                // query succeeded or threw. After an exception mData keeps its earlier value,
                // which is null on a first run, and that is what onSuccess receives.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        mListener.onSuccess(mData);
                    }
                });
            }
        });

    }

    /**
     * execute() only ever calls onSuccess, so callers see a failed query as a null or stale list
     * rather than through onFailed.
     */
    public interface AsyncResponseInterface {
        void onFailed();

        void onSuccess(List<ItemCommentMasterViewModel> itemCommentList);
    }
}
