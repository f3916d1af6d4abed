/*
 * Loads the item rows of one template section and returns them to a listener on the main thread,
 * together with the caller's bundle and request code. The constructor stores the template, the
 * section and the grid flag, and builds a progress dialog from the activity. execute shows the
 * dialog and runs the query on its own single-thread executor. It then posts a callback that hides
 * the dialog and reports success or failure.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetTemplateSectionDetailsTask {

    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only forwarded to getTemplateSectionDetails; nothing else in this class reads it.
     */
    private final boolean isHideGridButton;

    private List<SectionItemViewModel> sectionItemViewModelList;

    private final AsyncResponseInterface mListener;

    /**
     * The query does not read bundle or requestCode; they go back unchanged in onSuccess and are
     * dropped on failure.
     */
    private final Bundle bundle;
    private final int requestCode;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public GetTemplateSectionDetailsTask(TemplateSectionDetailsActivity context, Bundle bundle, int requestCode,
                                         Inspection_Templates inspectionTemplate, Template_Section templateSection,
                                         IDatabaseManager databaseManager, boolean isHideGridButton,
                                         AsyncResponseInterface listener) {
        this.bundle = bundle;
        this.requestCode = requestCode;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.isHideGridButton = isHideGridButton;
        this.mListener = listener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                sectionItemViewModelList = databaseManager.getTemplateSectionDetails(inspectionTemplate, templateSection, isHideGridButton);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the dialog closes on the main thread even when the query
                // threw and left the list null.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // Null and empty results both go to onFailed, so onSuccess never receives
                        // an empty list.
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
