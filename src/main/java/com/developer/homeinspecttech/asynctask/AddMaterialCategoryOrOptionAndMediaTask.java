/*
 * Creates a material category together with its options and media through one database call on a
 * background thread, then hands the stored category back on the main thread. The constructor
 * captures the form values and builds a progress HUD. execute() shows the HUD, passes every
 * captured value to databaseManager.addMaterialCategory, and posts a runnable that hides the HUD
 * and calls onSuccess with the category or onFailed. Success is judged by whether a non-null
 * category came back, not by a separate flag.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddMaterialCategoryOrOptionAndMediaTask {
    /**
     * Per-instance executor, unlike the shared static one in AddMaterialCategoryMediaTask; it is
     * shut down at the end of execute(), so each instance can run execute() once and a second call
     * is refused by the executor.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final String title;
    private final String desc;
    private final int materialSelectionFormatId;
    private final Long inspectionTemplateId;
    private final Long templateSectionId;
    private final List<Pair<String, Boolean>> materialOptionList;
    /**
     * Set on the worker thread and read by the posted callback; it stays null if the add throws or
     * returns null, and both cases report onFailed().
     */
    private Material_Categories materialCategories;
    private final List<MediaModel> mediaModelList;
    private final IDatabaseManager databaseManager;
    private final boolean isIncludeInLibrary;
    private final boolean isDisplayInReport;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public AddMaterialCategoryOrOptionAndMediaTask(AddNewMaterialCategoryDialogActivity mContext, String title, String desc, int materialSelectionFormatId, Long inspectionTemplateId, Long templateSectionId, List<Pair<String, Boolean>> materialOptionList, List<MediaModel> mediaModelList, IDatabaseManager mDatabaseManager, boolean isIncludeInLibrary, boolean isDisplayInReport, AsyncResponseInterface mListener_) {
        WeakReference<AddNewMaterialCategoryDialogActivity> activityWeakReference = new WeakReference<>(mContext);
        this.mListener = mListener_;
        this.title = title;
        this.desc = desc;
        this.materialSelectionFormatId = materialSelectionFormatId;
        this.inspectionTemplateId = inspectionTemplateId;
        this.templateSectionId = templateSectionId;
        this.materialOptionList = materialOptionList;
        this.mediaModelList = mediaModelList;
        this.databaseManager = mDatabaseManager;
        this.isIncludeInLibrary = isIncludeInLibrary;
        this.isDisplayInReport = isDisplayInReport;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(activityWeakReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // Background work here
            try {
                materialCategories = databaseManager.addMaterialCategory(title, desc, materialSelectionFormatId, inspectionTemplateId, templateSectionId, materialOptionList, mediaModelList, isIncludeInLibrary, isDisplayInReport);
            } catch (Exception e) {
                // The exception is only printed; the failure reaches the caller through the null
                // check in the posted callback.
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (materialCategories != null) mListener.onSuccess(materialCategories);
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * onSuccess receives the category returned by the database layer; both methods run on the main
     * thread after the HUD is hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess(Material_Categories materialCategories);

        void onFailed();
    }
}
