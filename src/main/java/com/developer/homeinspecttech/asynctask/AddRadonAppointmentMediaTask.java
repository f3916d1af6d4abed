/*
 * Saves a list of radon appointment media against a radon appointment off the main thread while a
 * progress HUD is shown. execute() shows the HUD and hands the insert to a one-worker pool. It
 * records in the result field whether the database call threw. It then posts back to the main
 * looper to hide the HUD and call onSuccess or onFailed on the listener.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.AddRadonAppointmentMediaDialogActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AddRadonAppointmentMediaTask {
    /**
     * No core threads and at most one worker. Because the queue is unbounded, extra submissions
     * wait in order instead of starting more threads. With a zero keep-alive, the worker ends as
     * soon as the queue is empty.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * Bound to the main looper so that hiding the HUD and the listener callbacks run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IDatabaseManager databaseManager;
    private final Radon_Appointments radonAppointments;
    private final List<Radon_Appointment_Media> radonAppointmentMediaList;
    private final AddRadonAppointmentMediaTask.AsyncResponseInterface mListener;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    /**
     * Written on the worker thread and read later in the posted main-thread callback; it is true
     * only when addRadonAppointmentMedia returned without throwing.
     */
    private boolean result;

    public AddRadonAppointmentMediaTask(AddRadonAppointmentMediaDialogActivity mContext, IDatabaseManager databaseManager, Radon_Appointments data, List<Radon_Appointment_Media> itemAppliancesMediaList,
                                       AsyncResponseInterface mListener) {
        // The weak reference is dereferenced at once and not kept, so the HUD is built from the
        // activity as passed in.
        WeakReference<AddRadonAppointmentMediaDialogActivity> activityReference = new WeakReference<>(mContext);
        this.databaseManager = databaseManager;
        this.radonAppointments = data;
        this.radonAppointmentMediaList = itemAppliancesMediaList;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(activityReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try{
                databaseManager.addRadonAppointmentMedia(radonAppointmentMediaList, radonAppointments);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally{
                // Posting from finally means the HUD is hidden after both success and an
                // exception, and a set listener gets exactly one of its two callbacks.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if(result)
                            mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
    }

    /**
     * Both methods are called on the main thread, after the HUD has been hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
