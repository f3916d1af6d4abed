/*
 * Saves which material categories of a template section are included, optionally duplicates all of
 * the section's categories, and reports back on the main thread. execute() optionally shows a HUD,
 * then on a worker thread walks the filtered view models, collecting each item's
 * Material_Categories and marking the item visible when that category's id is in isIncludedIdList.
 * The collected list and both id lists go to updateMaterialCategoryOffline, and
 * duplicateAllMaterialCategory runs afterwards only when isDuplicate is set. The posted callback
 * hides the HUD if it was shown and calls onSuccess or onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddMaterialCategoryTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplates;
    private final Template_Section templateSection;
    private final boolean isDuplicate;
    private final boolean isDuplicateWithMedia;
    /**
     * When false, the HUD is neither shown nor hidden, so callers can run the save without a
     * loader; the dialog is still constructed.
     */
    private final boolean isLoaderRequired;
    /**
     * Every element is cast to SectionItemMaterialsViewModel in the loop, so an element of any
     * other SectionItemViewModel subtype throws ClassCastException and the task reports
     * onFailed().
     */
    private final List<SectionItemViewModel> filteredSectionMaterialsList;
    private final List<Long> isIncludedIdList;
    private final List<Long> newUpdateMaterialIdList;
    private boolean result;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public AddMaterialCategoryTask(Context mContext, IDatabaseManager mDatabaseManager, Inspection_Templates mInspectionTemplates, Template_Section mTemplateSection, boolean isDuplicate, boolean isDuplicateWithMedia, boolean isLoaderRequired, List<SectionItemViewModel> filteredSectionMaterialsList, List<Long> isIncludedIdList, List<Long> newUpdateMaterialIdList,
                                   AsyncResponseInterface mListener) {
        this.databaseManager = mDatabaseManager;
        this.inspectionTemplates = mInspectionTemplates;
        this.templateSection = mTemplateSection;
        this.isDuplicate = isDuplicate;
        this.isDuplicateWithMedia = isDuplicateWithMedia;
        this.isLoaderRequired = isLoaderRequired;
        this.filteredSectionMaterialsList = filteredSectionMaterialsList;
        this.isIncludedIdList = isIncludedIdList;
        this.newUpdateMaterialIdList = newUpdateMaterialIdList;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        if (isLoaderRequired) {
            progressUtil.showDialog(dialog, null, true);
        }
        executor.execute(() -> {
            // Background work here
            try {
                List<Material_Categories> materialCategoriesList = new ArrayList<>();
                for (SectionItemViewModel sectionItemViewModel : filteredSectionMaterialsList) {
                    materialCategoriesList.add(((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories());
                    // Example: with isIncludedIdList [5, 9], items whose category ids are 5, 7 and
                    // 9 become visible, hidden and visible. These setVisible calls happen on the
                    // worker thread and are not undone if the later database call fails.
                    sectionItemViewModel.setVisible(isIncludedIdList.contains(((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getId()));
                }
                databaseManager.updateMaterialCategoryOffline(materialCategoriesList, isIncludedIdList, newUpdateMaterialIdList, templateSection, inspectionTemplates);
                // Duplication starts only after the update has returned, so an exception from the
                // update skips it and reports onFailed().
                if (isDuplicate) {
                    databaseManager.duplicateAllMaterialCategory(inspectionTemplates.getInspection_template_id(), templateSection.getTemplate_section_id(), isDuplicateWithMedia);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    if (isLoaderRequired) {
                        progressUtil.hideDialog(dialog, null);
                    }
                    if (mListener != null) {
                        if (result) mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
