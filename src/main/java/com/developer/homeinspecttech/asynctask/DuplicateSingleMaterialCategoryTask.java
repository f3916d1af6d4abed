/*
 * Runs the material category duplication on one background thread while a blocking progress dialog
 * is shown, then reports success or failure on the main thread. The caller builds the task with
 * the copy's title, the target template and section, the category to copy and whether media is
 * copied too, then calls execute. The worker sets result and posts a runnable to the main-thread
 * handler, which hides the dialog and calls the listener. Any exception from the database manager
 * becomes onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DuplicateSingleMaterialCategoryTask {
    private final Executor executor = createExecutor();

    /**
     * The pool has exactly one thread and an unbounded queue, so repeated execute calls on the
     * same instance run one after another in call order. Allowing the core thread to time out lets
     * it end after 60 seconds idle without an explicit shutdown.
     */
    private static Executor createExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final IDatabaseManager databaseManager;
    private final String title;
    private final Inspection_Templates inspectionTemplates;
    private final Template_Section templateSection;
    private final Material_Categories materialCategories;
    private final boolean isDuplicateMedia;

    private final AsyncResponseInterface mListener;

    /**
     * Written on the worker before the main-thread runnable is posted, and read only inside that
     * runnable.
     */
    private boolean result;

    public DuplicateSingleMaterialCategoryTask(Context context, String title, Material_Categories materialCategories, Inspection_Templates inspectionTemplates, Template_Section templateSection, IDatabaseManager databaseManager, boolean isDuplicateMedia, AsyncResponseInterface mListener) {
        this.title = title;
        this.materialCategories = materialCategories;
        this.inspectionTemplates = inspectionTemplates;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.isDuplicateMedia = isDuplicateMedia;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(context);
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                // Only the ids of the template and section are passed, while the category entity
                // is passed whole.
                this.databaseManager.duplicateMaterialCategory(this.title, this.inspectionTemplates.getInspection_template_id(), this.templateSection.getTemplate_section_id(), materialCategories, this.isDuplicateMedia);
                this.result = true;
            } catch (Exception e) {
                e.printStackTrace();
                this.result = false;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);

                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
                        }
                        else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess();
        void onFailed();
    }
}
