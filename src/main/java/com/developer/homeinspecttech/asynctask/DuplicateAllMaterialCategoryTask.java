/*
 * Duplicates all material categories of one template section within an inspection template,
 * optionally copying their media. The work runs on a single background thread while a progress
 * dialog is shown. execute() shows the dialog and hands the database manager the template id, the
 * section id and the media flag. A runnable posted to the main looper hides the dialog and reports
 * the outcome stored in result. Any exception from the manager or from reading the ids ends in
 * onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DuplicateAllMaterialCategoryTask {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    private final Inspection_Templates inspectionTemplates;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    private final boolean isDuplicateMedia;
    private final AsyncResponseInterface mListener;

    public DuplicateAllMaterialCategoryTask(Context context, Inspection_Templates inspectionTemplates, Template_Section templateSection,
                                            IDatabaseManager databaseManager, boolean isDuplicateMedia, AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        this.inspectionTemplates = inspectionTemplates;
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        // Passed through unchanged to decide whether media are duplicated along with the
        // categories.
        this.isDuplicateMedia = isDuplicateMedia;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        // The dialog is shown on the calling thread before the work is queued, and it is hidden
        // only by the posted runnable.
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // The ids are read on the worker thread, so a null template or section throws
                // NullPointerException there, which is caught and reported through onFailed.
                databaseManager.duplicateAllMaterialCategory(inspectionTemplates.getInspection_template_id(),
                        templateSection.getTemplate_section_id(), isDuplicateMedia);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    // The dialog is hidden first, then the listener gets onSuccess or onFailed
                    // according to result; with a null listener only the dialog is closed.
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
        // The queued work still runs; the worker thread ends once it is done.
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
