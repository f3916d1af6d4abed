// Stand-in for the Monetra Uniterm library (not served by any registry; a card payment device): the service that
// drives the card terminal. No terminal is attached here, so every transaction is declined.
package com.monetra.uniterm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class UnitermService extends Service {

    private final Bundle mConfig = new Bundle();

    private final IUnitermService.Stub mBinder = new IUnitermService.Stub() {
        @Override
        public void modifyConfig(Bundle config) {
            synchronized (mConfig) {
                mConfig.putAll(config);
            }
        }

        @Override
        public Bundle runTrans(Bundle request) {
            Bundle response = new Bundle();
            if (request.containsKey("u_id"))
                response.putString("u_id", request.getString("u_id"));
            response.putString("code", "DENY");
            response.putString("u_errorcode", "DECLINED");
            response.putString("verbiage", "No card terminal attached: declined");
            return response;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
