package com.developer.homeinspecttech;

import android.app.Application;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;

import io.socket.client.IO;

/**
 * Creates what every screen reads before the first one starts: the Globals context (the media
 * storage path of AppConstant is built from it), the Logger adapter, the shared preferences, the
 * greenDAO database and the chat socket.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // First, as AppConstant and the enum labels read it.
        Globals.setContext(getApplicationContext());

        Logger.addLogAdapter(new AndroidLogAdapter());

        SharedPreference.getInstance().setSharedPref(this);
        SharedPreference.getInstance().setEditor(this);

        // Opens the database and runs its migrations.
        DatabaseManager.getInstance(this);

        // Created here and connected by SocketAPI once a user is logged in.
        try {
            Globals.socket = IO.socket(getString(R.string.base_url));
        } catch (URISyntaxException e) {
            Logger.e("Socket URL is not valid => " + e.getMessage());
        }
    }
}
