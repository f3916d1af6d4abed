// Stand-in for the Monetra Uniterm library (not served by any registry; a card payment device): the service's
// binder interface, in the form AIDL gives it (in-process only).
package com.monetra.uniterm.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUnitermService extends IInterface {

    void modifyConfig(Bundle config) throws RemoteException;

    Bundle runTrans(Bundle request) throws RemoteException;

    abstract class Stub extends Binder implements IUnitermService {

        private static final String DESCRIPTOR = "com.monetra.uniterm.service.IUnitermService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own interface when it runs in this process, else null (not connected).
         */
        public static IUnitermService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUnitermService ? (IUnitermService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
