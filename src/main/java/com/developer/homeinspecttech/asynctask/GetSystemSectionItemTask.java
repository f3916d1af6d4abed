/*
 * Loads the section items that can be imported from a system template section and delivers them to
 * a listener on the main thread. The constructor builds a progress dialog from the import dialog
 * activity. execute shows that dialog and runs one database query on a single-thread executor that
 * belongs to this instance. It then posts a callback that hides the dialog and calls onSuccess or
 * onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.section.ImportSystemSectionItemDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetSystemSectionItemTask {

    private final Inspection_Templates inspectionTemplates;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;

    /**
     * execute shuts this executor down right after its first submit, so each instance supports a
     * single execute call.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<TemplateSectionItemViewModel> templateSectionItemViewModels;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public GetSystemSectionItemTask(ImportSystemSectionItemDialogActivity context, IDatabaseManager databaseManager,
                                    Inspection_Templates inspectionTemplate, Template_Section templateSection, AsyncResponseInterface listener) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        this.databaseManager = databaseManager;
        this.inspectionTemplates = inspectionTemplate;
        this.templateSection = templateSection;
        this.mListener = listener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext.get());

    }

    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // Stays null if the query throws, and the callback then reports onFailed.
                templateSectionItemViewModels = databaseManager.getImportSystemSectionItemList(inspectionTemplates, templateSection);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // Any non-null result succeeds, including an empty list, so onSuccess may
                        // receive nothing to import.
                        if (templateSectionItemViewModels != null) {
                            mListener.onSuccess(templateSectionItemViewModels);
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
        void onSuccess(List<TemplateSectionItemViewModel> templateSectionItemViewModels);

        void onFailed();
    }


}
