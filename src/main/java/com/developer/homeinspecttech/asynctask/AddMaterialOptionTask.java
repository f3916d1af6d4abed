/*
 * Adds one material option with the given title to a material category on a worker thread, wraps
 * it in a MaterialOptionsViewModel and returns it on the main thread. execute() shows the HUD,
 * resolves which Material_Categories record to use, calls addMaterialOptionOffline, and posts a
 * runnable. That runnable hides the HUD and passes the view model to onSuccess, or calls onFailed
 * when the model is null.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddMaterialOptionTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final IDatabaseManager databaseManager;
    private final String title;
    private final SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private final boolean isIncludeInMainTemplate;
    /**
     * Non-null at callback time only when the whole try block finished.
     */
    private MaterialOptionsViewModel materialOptionsViewModel;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public AddMaterialOptionTask(Context mContext, IDatabaseManager mDatabaseManager, String title, SectionItemMaterialsViewModel sectionItemMaterialsViewModel, boolean isIncludeInMainTemplate, AsyncResponseInterface mListener_) {
        this.databaseManager = mDatabaseManager;
        this.title = title;
        this.sectionItemMaterialsViewModel = sectionItemMaterialsViewModel;
        this.isIncludeInMainTemplate = isIncludeInMainTemplate;
        this.mListener = mListener_;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // Background work here
            try {
                // A null or zero material_category_id means the category is fetched by its app id
                // instead. If that lookup returns null, adding the option below throws
                // NullPointerException, which is caught.
                Material_Categories materialCategories = ((sectionItemMaterialsViewModel.getMaterialCategories().getMaterial_category_id() != null && sectionItemMaterialsViewModel.getMaterialCategories().getMaterial_category_id() != 0) ? sectionItemMaterialsViewModel.getMaterialCategories() : databaseManager.getMaterialCategoriesByMaterialCategoryAppId(sectionItemMaterialsViewModel.getMaterialCategories()));
                // Any exception clears this in the catch below, so a failed lookup or add reports
                // onFailed().
                materialOptionsViewModel = new MaterialOptionsViewModel();
                // isIncludeInMainTemplate is passed straight through to the database layer, and
                // the option is added to the resolved category, which may be a different object
                // from the one held by the view model.
                materialOptionsViewModel.setMaterialOptions(databaseManager.addMaterialOptionOffline(title, materialCategories, isIncludeInMainTemplate));
                // New options carry no info links, and the list is set to null rather than to an
                // empty list, so receivers see null.
                materialOptionsViewModel.setMaterialInfoLinkList(null);
            } catch (Exception e) {
                e.printStackTrace();
                materialOptionsViewModel = null;
            } finally {
                ((ExecutorService) executor).shutdown();
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (materialOptionsViewModel != null) mListener.onSuccess(materialOptionsViewModel);
                        else mListener.onFailed();
                    }
                });
            }
        });
    }

    /**
     * onSuccess receives the populated view model; each callback runs on the main thread after the
     * HUD is hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess(MaterialOptionsViewModel materialOptionsViewModel);

        void onFailed();
    }
}
