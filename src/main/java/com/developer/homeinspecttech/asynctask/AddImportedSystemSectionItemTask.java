/*
 * Copies imported system section items and material categories into one template section, on a
 * background thread while a progress dialog is shown. Both inserts receive a one-element list
 * holding that section's id, with items inserted first and categories second. result turns true
 * only after both inserts return. The main thread then gets onSuccess, or onFailed if either
 * insert threw.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.modules.inspector.section.ImportSystemSectionItemDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddImportedSystemSectionItemTask {

    private final List<TemplateSectionItemsModel> templateSectionItemsModelList;
    private final List<MaterialCategoriesModel> materialCategoriesModelList;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Starts false and is set only by the background work, so any exception leaves it false.
     */
    private boolean result = false;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AddImportedSystemSectionItemTask(ImportSystemSectionItemDialogActivity context,
                                          List<TemplateSectionItemsModel> templateSectionItemsModelList,
                                          List<MaterialCategoriesModel> materialCategoriesModelList,
                                          Template_Section templateSection, IDatabaseManager databaseManager,
                                          AsyncResponseInterface mListener) {
        // The activity is read back at once to build the dialog and is not kept.
        WeakReference<ImportSystemSectionItemDialogActivity> mContext = new WeakReference<>(context);
        this.templateSectionItemsModelList = templateSectionItemsModelList;
        this.materialCategoriesModelList = materialCategoriesModelList;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    public interface AsyncResponseInterface {
        void onSuccess();
        void onFailed();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // If this insert throws, the categories are never inserted. If the categories
                // insert throws instead, nothing here undoes the items already written, and the
                // listener still gets onFailed.
                databaseManager.insertTemplateSectionItems(templateSectionItemsModelList,
                        Collections.singletonList(templateSection.getTemplate_section_id()));
                databaseManager.insertMaterialCategories(materialCategoriesModelList,
                        Collections.singletonList(templateSection.getTemplate_section_id()));
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the dialog closes on the main thread on both the success
                // path and the failure path.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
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
