/*
 * Gathers quick comments across the template sections of an inspection template in the background
 * and reports them on the main thread. execute() shows a progress HUD, queues two dependent
 * database reads on an executor shared by all instances, and posts a callback that hides the HUD.
 * The callback then chooses success or failure by whether any comments came back. The section list
 * fetched first feeds the comment query and is also handed to the listener alongside the comments.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GetAllQuickCommentsTask {
    private final IDatabaseManager databaseManager;
    private List<ItemCommentMasterViewModel> mData;
    private List<Template_Section> templateSectionList;
    private final Inspection_Templates inspectionTemplate;
    private final EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    private final AsyncResponseInterface mListener;
    /**
     * Static and single-threaded, so runs from every instance of this task are queued one after
     * another in submission order. It is never shut down.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    public GetAllQuickCommentsTask(Context context, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.optionIdEnum = optionIdEnum;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // Sections must be read first because the comment query below is built from this
                // list.
                templateSectionList = databaseManager.getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(inspectionTemplate);
                mData = databaseManager.getQuickCommentsOfAllSectionBySection(templateSectionList, optionIdEnum.getId(), inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // A null or empty list goes to onFailed, so onSuccess only receives at
                        // least one comment. An exception thrown before mData is set on an
                        // instance's first run therefore surfaces as onFailed.
                        if (mData != null && !mData.isEmpty()) {
                            mListener.onSuccess(mData, templateSectionList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });

    }

    public interface AsyncResponseInterface {
        void onFailed();

        void onSuccess(List<ItemCommentMasterViewModel> commentList, List<Template_Section> sectionList);
    }
}
