/*
 * Removes stale data for one company on a background thread by calling removeOldData on the
 * database manager. When storage permission was granted, it also deletes files older than seven
 * days from the image and video media folders and from the AppLog folder under the files
 * directory. execute shows a progress dialog and runs the work on the instance's single-thread
 * executor. It then posts to the main thread to hide the dialog and call onSuccess or onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoveOldDataTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final long companyId;
    private final AsyncResponseInterface mListener;

    private final boolean hasStoragePermission;
    private final IDatabaseManager databaseManager;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    /**
     * Fixed when the object is built, not when execute runs, so a task created earlier compares
     * files against an earlier cut-off.
     */
    private final Date oldDate;
    /**
     * Written on the worker thread and read in the main-thread callback; it stays false if
     * removeOldData or any deletion throws.
     */
    private boolean result = false;

    public RemoveOldDataTask(Context mContext, long companyId, boolean hasStoragePermission, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.companyId = companyId;
        this.mListener = mListener;
        this.hasStoragePermission = hasStoragePermission;
        this.databaseManager = databaseManager;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);

        // Cut-off date: seven days before now
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        Date oldDate = calendar.getTime();
        this.oldDate = oldDate;
    }

    /**
     * Call once per instance: the executor is shut down after this task is queued, so a second
     * call would be rejected.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // Step 1: Do some background processing
                databaseManager.removeOldData(companyId);

                // Without permission only the database cleanup runs, and success is still
                // reported.
                if (hasStoragePermission) {
                    deleteFiles(new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/" + "image"));
                    deleteFiles(new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/" + "video"));
                    deleteFiles(new File(Globals.getContext().getFilesDir(), "AppLog"));
                }

                // Reached only when every step above returned without throwing.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (result) {
                        mListener.onSuccess();
                    } else {
                        mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Checks only the direct entries of dir; a path that does not exist or is not a directory is
     * skipped and nothing is deleted. Example: with the cut-off seven days back, a file last
     * modified eight days ago is deleted and one modified six days ago is kept.
     */
    private void deleteFiles(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null && children.length > 0) {
                for (String child : children) {
                    File file = new File(dir, child);

                    // Skips an entry that no longer exists by the time it is checked after list()
                    // returned it.
                    if (file.exists()) {
                        Date lastModified = new Date(file.lastModified());

                        // Get the desired date
                        Date desiredDate = oldDate;

                        // Compare the file's lastModified date to the desired date
                        if (lastModified.before(desiredDate)) {
                            // The file is older than the cut-off date
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
