/*
 * Writes a list of time clock task models through the database manager on a background thread,
 * then calls the listener on the main thread. The caller builds the task and then calls execute().
 * The callback is posted from a finally block, so the listener gets onSuccess whether the write
 * returned normally or threw. A null listener is allowed and just skips the callback.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncInsertTimeClockTaskData {

    private final Executor executor;
    private final Handler handler;

    private final boolean performDelete;
    private final IDatabaseManager databaseManager;
    private final List<TimeClockTaskModel> timeClockTaskModels;
    private final AsyncInsertDataInterface mListener;

    public AsyncInsertTimeClockTaskData(boolean performDelete, IDatabaseManager databaseManager,
                                        List<TimeClockTaskModel> timeClockTaskModels, AsyncInsertDataInterface mListener) {
        // With zero core threads, a maximum of one thread and a 0 ms keep-alive, jobs wait in the
        // unbounded queue and run one at a time on a single worker. That worker ends as soon as
        // the queue is empty, so repeated execute() calls never overlap.
        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        // Bound to the main looper so that whatever this handler posts runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        this.performDelete = performDelete;
        this.databaseManager = databaseManager;
        this.timeClockTaskModels = timeClockTaskModels;
        this.mListener = mListener;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                // performDelete is passed through unchanged; what it does is decided inside
                // addTimeClockTask.
                databaseManager.addTimeClockTask(timeClockTaskModels, performDelete);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                });
            }
        });
    }

    public interface AsyncInsertDataInterface {
        void onSuccess();
    }
}
