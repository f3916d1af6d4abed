/*
 * Logs the user out by clearing local state on a background thread and then sending the app to the
 * login screen. Under a progress HUD, the worker clears notifications, cancels network requests,
 * clears preferences, closes and drops the database, clears the log file and disconnects the
 * socket, in that order. A runnable posted to the main looper then hides the HUD and starts the
 * login activity.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.fcm.NotificationUtils;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogoutTask {

    /**
     * Shut down right after execute() queues its task, so each instance can run the logout once.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;


    public LogoutTask(final Context mContext, final AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }


    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {

            NotificationUtils.getInstance().clearNotification();

            RetrofitClient.cancelAllRequest();

            SharedPreference.getInstance().clearPreferences();

            // Connections are closed before the drop on the next line; each call builds its own
            // DatabaseManager from the same context.
            new DatabaseManager(mContext).closeDbConnections();

            new DatabaseManager(mContext).dropDatabase();

            DataTypeUtil.getInstance().clearLogFile();

            SocketAPI.getInstance().socketDisconnect();

            handler.post(() -> {
                progressUtil.hideDialog(dialog, null);
                // CLEAR_TASK with NEW_TASK makes login the only activity in a fresh task, so Back
                // cannot reach earlier screens.
                mContext.startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            });
        });
        ((ExecutorService) executor).shutdown();
    }
}
