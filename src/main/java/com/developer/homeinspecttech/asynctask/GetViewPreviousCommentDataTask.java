/*
 * Fetches previously used comment data as section item view models and delivers it on the main
 * thread, either for a whole section or for a given list of section items. The constructor stores
 * every input and builds the progress HUD. execute shows the HUD, queues one query on a
 * single-thread executor, then shuts that executor down. A callback posted to the main looper
 * hides the HUD and calls the listener with the list, the bundle and the request code. The result
 * field is written by the worker and read in that callback.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets the previously used comments of a section or of the given section items.
 */
public class GetViewPreviousCommentDataTask {

    /**
     * onSuccess fires only for a non-empty list; the bundle and request code are passed back
     * unchanged so the caller can match the result to its request.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<SectionItemViewModel> sectionItemViewModelList, Bundle bundle, int requestCode);

        void onFailed();
    }

    private List<SectionItemViewModel> sectionItemViewModelList;

    private final Bundle bundle;

    private final int requestCode;

    private final EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;

    private final Inspection_Templates inspectionTemplate;

    private final Template_Section templateSection;

    private final IDatabaseManager databaseManager;

    private final List<Template_Section_Item> templateSectionItemList;

    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;

    private final KProgressHUD dialog;

    /**
     * One executor per task instance; execute shuts it down after queuing, so each instance runs
     * its query once.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public GetViewPreviousCommentDataTask(final Context context, final Bundle bundle, final int requestCode,
                                          EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum,
                                          Inspection_Templates inspectionTemplate,
                                          Template_Section templateSection,
                                          IDatabaseManager databaseManager,
                                          List<Template_Section_Item> templateSectionItemList,
                                          final AsyncResponseInterface mListener) {
        this.bundle = bundle;
        this.requestCode = requestCode;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.templateSectionItemList = templateSectionItemList;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // Inspection items are looked up from the template and section, so
                // templateSectionItemList is not used on this branch.
                if (sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.InspectionItem) {
                    sectionItemViewModelList = databaseManager.getViewPreviousItemCommentData(inspectionTemplate, templateSection);
                } else {
                    // Limitation, important information and standard items use the section item list
                    sectionItemViewModelList = databaseManager.getLimitationInfoAndSectionStandardItemPreviousCommentsData(templateSectionItemList,
                            inspectionTemplate.getInspection_template_id(), sectionItemOptionIdEnum,
                            inspectionTemplate.getIs_included_recommendation());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the HUD is hidden even when the query throws.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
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
}
