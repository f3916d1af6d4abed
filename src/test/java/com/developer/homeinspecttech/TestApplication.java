package com.developer.homeinspecttech;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.lang.reflect.Field;

/**
 * The app's Application for tests: the app keeps process-wide singletons, and every Robolectric
 * test is a new process of the app, so they are dropped before MainApplication creates them again.
 */
public class TestApplication extends MainApplication {

    @Override
    public void onCreate() {
        for (Class<?> singleton : new Class<?>[]{SharedPreference.class, DatabaseManager.class, DataTypeUtil.class}) {
            try {
                Field field = singleton.getDeclaredField("mInstance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
