package com.developer.homeinspecttech;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.offlinemanager.HomeEnergyOfflineManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application for tests: the app keeps process-wide singletons, and every Robolectric
 * test is a new process of the app, so they are dropped before MainApplication creates them again.
 */
public class TestApplication extends MainApplication {

    @Override
    public void onCreate() {
        // The last test's chat socket and HTTP client would keep calling into this one.
        if (Globals.socket != null) {
            Globals.socket.off();
            Globals.socket.disconnect();
        }
        if (SocketAPI.mInstance != null) {
            SocketAPI.mInstance.socketDisconnect();
        }
        SocketAPI.mInstance = null;
        SocketAPI.socket = null;
        RetrofitClient.cancelAllRequest();
        for (String field : new String[]{"retrofit", "okHttpClient"}) {
            reset(RetrofitClient.class, field);
        }
        // The last test's screens stay subscribed to the default bus and keep its sticky events.
        reset(EventBus.class, "defaultInstance");
        // A click that the last test left pending keeps ButterKnife's click guard shut.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Background tasks of the last test must not hold up this test's tasks.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        for (Class<?> singleton : new Class<?>[]{SharedPreference.class, DatabaseManager.class, DataTypeUtil.class,
                AppOfflineManager.class, DownloadInspectionManager.class, DownloadMasterTemplateManager.class,
                HomeEnergyOfflineManager.class}) {
            reset(singleton, "mInstance");
        }
        super.onCreate();
    }

    private static void reset(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
