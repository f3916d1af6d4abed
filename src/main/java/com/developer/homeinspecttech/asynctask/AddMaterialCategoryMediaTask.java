/*
 * Saves a list of media records against a material category on a background thread while a
 * progress HUD is shown, then reports the outcome on the main thread. The constructors capture the
 * inputs and build the HUD from the given activity. execute() shows the HUD, runs
 * databaseManager.addMaterialCategoryMedia on the shared executor, and posts back a runnable that
 * hides the HUD and calls onSuccess() or onFailed() on the listener. The two constructors differ
 * only in which activity type supplies the HUD.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AddMaterialCategoryMediaTask {
    /**
     * All tasks share one single-thread executor, so writes, including two execute() calls on one
     * instance, run one after another, never at the same time.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so the completion runnable, including the HUD dismissal, runs on
     * the UI thread whichever worker thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Material_Categories_Media> materialCategoriesMediaList;
    private final IDatabaseManager databaseManager;
    /**
     * Written by the background runnable and read by the posted main-thread runnable; it is true
     * only when addMaterialCategoryMedia returned without throwing.
     */
    private boolean result;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Material_Categories materialCategories;

    public AddMaterialCategoryMediaTask(AddMaterialCategoryMediaDialogActivity mContext, IDatabaseManager mDatabaseManager, Material_Categories mMaterialCategories, List<Material_Categories_Media> materialCategoriesMediaList, AsyncResponseInterface mListener) {
        WeakReference<AddMaterialCategoryMediaDialogActivity> activityWeakReference = new WeakReference<>(mContext);
        this.databaseManager = mDatabaseManager;
        this.materialCategories = mMaterialCategories;
        this.materialCategoriesMediaList = materialCategoriesMediaList;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        // The HUD is only created here; it is not shown until execute() runs.
        dialog = progressUtil.initProgressBar(activityWeakReference.get());
    }

    public AddMaterialCategoryMediaTask(MaterialOptionsDialogActivity mContext, IDatabaseManager mDatabaseManager, Material_Categories mMaterialCategories, List<Material_Categories_Media> materialCategoriesMediaList, AsyncResponseInterface mListener) {
        WeakReference<MaterialOptionsDialogActivity> activityWeakReference = new WeakReference<>(mContext);
        this.databaseManager = mDatabaseManager;
        this.materialCategories = mMaterialCategories;
        this.materialCategoriesMediaList = materialCategoriesMediaList;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(activityWeakReference.get());
    }

    public void execute() {
        // The HUD is shown before the work is submitted; if an earlier task still holds the shared
        // thread, it stays up while this write waits in the queue.
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // Background work here
            try {
                databaseManager.addMaterialCategoryMedia(materialCategoriesMediaList, materialCategories);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception is printed and turned into a failure result, so nothing propagates
                // out of the worker thread.
                result = false;
            } finally {
                // Posting from finally means the HUD is hidden and the listener notified on both
                // paths; with a null listener only the HUD is hidden.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
    }

    /**
     * One of these two methods is invoked per execute() call, on the main thread, after the HUD is
     * hidden, unless the listener is null.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
