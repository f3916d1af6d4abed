/*
 * Applies the selected system sections to an inspection template on a background thread, while a
 * progress HUD is shown for the calling activity. When the work ends, the main thread hides the
 * HUD and tells the listener whether the update succeeded. Each instance runs at most once,
 * because execute shuts down the instance's executor after queuing the job.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.SystemSectionDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateSystemSectionTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Long> selectedTemplateSectionIdList;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private boolean result;

    public UpdateSystemSectionTask(SystemSectionDialogActivity context, List<Long> selectedTemplateSectionIdList, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, AsyncResponseInterface listener) {
        // The weak reference is read once, at once, while the caller still holds the activity, and
        // it is not kept. The dialog built from the activity is what the task keeps.
        WeakReference<SystemSectionDialogActivity> weakContextReference = new WeakReference<>(context);
        this.selectedTemplateSectionIdList = selectedTemplateSectionIdList;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = listener;

        this.progressUtil = ProgressUtil.getInstance();
        dialog = this.progressUtil.initProgressBar(weakContextReference.get());
    }

    public void execute() {
        // The HUD appears before the job is queued and is hidden in the runnable posted from
        // finally, whether the update succeeds or fails.
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // One call does all the work; any exception it throws becomes result false.
                databaseManager.updateSystemTemplateSections(inspectionTemplate, selectedTemplateSectionIdList);
                result = true;
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            } finally {
                // Runs on the main thread, so the HUD is hidden before exactly one callback is
                // made.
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

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
