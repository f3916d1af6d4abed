/*
 * Records a time-clock check-in offline on a background thread while a progress dialog is shown,
 * then reports success or failure to the caller on the main thread. The constructor captures every
 * input and builds the dialog from the given context. execute() shows the dialog, runs one insert
 * through the database manager on a single-thread executor, and from the finally block posts the
 * dialog dismissal and the listener callback to the main looper. The result flag carries the
 * outcome from the worker thread to that posted runnable.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddNewCheckInTaskAsyncTask {

    /**
     * Each instance gets its own worker thread, and execute() shuts it down, so each instance can
     * be run only once.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that hiding the dialog and calling the listener happen on the UI
     * thread rather than on the worker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String description;
    private final NotePropertyModel.Data inspectionProperty;
    private final double checkInLatitude;
    private final double checkInLongitude;
    private final IDatabaseManager databaseManager;
    private final DateTimeUtil dateTimeUtil;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Written by the worker before the finally block posts, and read inside the posted runnable to
     * choose between onSuccess and onFailed.
     */
    private boolean result;

    public AddNewCheckInTaskAsyncTask(Context mContext, String description, NotePropertyModel.Data inspectionProperty, double checkInLatitude, double checkInLongitude, IDatabaseManager databaseManager, DateTimeUtil dateTimeUtil, AsyncResponseInterface listener) {
        this.description = description;
        this.inspectionProperty = inspectionProperty;
        this.checkInLatitude = checkInLatitude;
        this.checkInLongitude = checkInLongitude;
        this.databaseManager = databaseManager;
        this.dateTimeUtil = dateTimeUtil;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {

            try {
                // The current date and timestamp are read when the worker runs, not when the task
                // was built.
                databaseManager.addTimeClockTaskOffline(description, inspectionProperty, dateTimeUtil.getCurrentDate(), dateTimeUtil.getCurrentTimestamp(), "", checkInLatitude, checkInLongitude);
                result = true;
            } catch (Exception e) {
                // Any exception, including one from the date utility, becomes an onFailed callback
                // instead of escaping the worker thread.
                result = false;
                e.printStackTrace();
            } finally {
                // Posting from finally dismisses the dialog on both success and failure.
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

    /**
     * Exactly one of these methods is called on the main thread per execute(), and only when a
     * non-null listener was supplied.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
