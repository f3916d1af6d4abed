/*
 * Loads, off the main thread, the limitation items, the important-information items and the
 * unanswered item view models of one template section, then reports them on the main thread.
 * execute shows a progress HUD and runs three database queries on a one-thread executor. It then
 * posts a callback to the main looper that hides the HUD and calls the listener. The result fields
 * are written by the worker and read by that posted callback. The bundle and request code given to
 * the constructor come back unchanged with a successful result.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Gets a list of items of a section that have not been answered yet.
 */
public class GetUnansweredSectionItemTask {

    /**
     * Called on the main thread; onSuccess is chosen only when the unanswered item list is
     * non-null and non-empty, and the bundle and request code travel with it so the caller can
     * tell requests apart.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<SectionItemViewModel> sectionItemViewModelList,
                       List<Template_Section_Item> limitationSectionItems,
                       List<Template_Section_Item> importantInformationSectionItems,
                       Bundle bundle, int requestCode);

        void onFailed();
    }

    private Template_Section templateSection;

    private final Inspection_Templates inspectionTemplate;

    private IDatabaseManager databaseManager;

    private AsyncResponseInterface mListener;

    private List<SectionItemViewModel> sectionItemViewModelList;

    private List<Template_Section_Item> importantInformationSectionItems;

    private List<Template_Section_Item> limitationSectionItems;

    /**
     * Core size zero, at most one thread and an unbounded queue: repeated execute calls run one
     * after another on a single worker, which ends as soon as the queue is empty because
     * keep-alive is zero.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;

    private final KProgressHUD dialog;

    private final Bundle bundle;
    private final int requestCode;

    public GetUnansweredSectionItemTask(final UnansweredSectionItemActivity mContext,
                                        Template_Section templateSection,
                                        final Bundle bundle, final int requestCode,
                                        IDatabaseManager databaseManager,
                                        final Inspection_Templates inspectionTemplate,
                                        AsyncResponseInterface mListener) {
        // The weak reference is read back at once, so the HUD is built from the activity passed
        // in; no field keeps the reference.
        WeakReference<UnansweredSectionItemActivity> weakReference = new WeakReference<>(mContext);
        this.bundle = bundle;
        this.requestCode = requestCode;
        this.inspectionTemplate = inspectionTemplate;
        setData(templateSection, databaseManager, mListener);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(weakReference.get());
    }

    /**
     * Lets the section, database manager and listener be swapped between runs; the listener is
     * read when the result is delivered, not when execute is called.
     */
    public void setData(Template_Section templateSection,
                        IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // Clearing the results first keeps a repeated run from reporting lists left over from
            // an earlier run if a query throws.
            limitationSectionItems = null;
            importantInformationSectionItems = null;
            sectionItemViewModelList = null;
            try {
                // The limitation and important-information lists load before the unanswered items.
                limitationSectionItems = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(),
                        EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                importantInformationSectionItems = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(),
                        EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
                // If this query throws after the first two succeeded, the list stays null and the
                // caller gets onFailed even though the other two lists were loaded.
                sectionItemViewModelList = databaseManager.getUnansweredSectionItemDataBySectionId(templateSection, inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the HUD is hidden and one callback is delivered whether
                // or not a query threw; with a null listener the result is dropped after the HUD
                // is hidden.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // An empty list from the query is treated the same as a thrown exception
                        // and leads to onFailed.
                        if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                            mListener.onSuccess(sectionItemViewModelList, limitationSectionItems, importantInformationSectionItems, bundle, requestCode);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
