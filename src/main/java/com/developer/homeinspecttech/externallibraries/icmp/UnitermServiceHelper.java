/*
 * A retained fragment with no UI that sends requests to a bound Uniterm payment service and hands
 * each reply to the host activity, which must implement the callback interface. Each Do method
 * sets "u_action" on a string map and calls sendRequest. sendRequest runs the request on its own
 * worker thread, which binds the service if needed, waits for the connection, calls runTrans, and
 * posts the reply to the main thread. There, callCallback picks the callback by request type.
 * mRunningTxn holds the credentials and u_id of the single transaction allowed at a time:
 * DoTxnrequest or DoTxnstart fill it, status and cancel read it, and some replies clear it.
 */
package com.developer.homeinspecttech.externallibraries.icmp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.monetra.uniterm.service.IUnitermService;
import com.monetra.uniterm.service.UnitermService;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnitermServiceHelper extends Fragment {

    /**
     * Replies reach these methods on the main thread, through the handler in UnitermRequest. The
     * pending-transaction DENY reply is the exception: it arrives on the caller's thread. The two
     * DataBlock methods get only the reply's "DataBlock" value, which is null if the service sent
     * none.
     */
    public interface UnitermServiceHelperCallbacks {
        void TxnrequestResponse(HashMap<String, String> data);
        void TxnstartResponse(HashMap<String, String> data);
        void TxnfinishResponse(HashMap<String, String> data);
        void TxnrequestStatusResponse(HashMap<String, String> data);
        void TxnrequestCancelResponse(HashMap<String, String> data);
        void DeviceloadResponse(HashMap<String, String> data);
        void PassthroughResponse(HashMap<String, String> data);
        void VersionResponse(HashMap<String, String> data);
        void BluetoothlistResponse(String datablock);
        void DevicetypesResponse(String datablock);
        void RawKVS(HashMap<String, String> data);
    }


    /**
     * The type travels beside the map, not in it, and only selects the callback. No shown call
     * sends NONE.
     */
    private enum RequestType {NONE, TXNREQUEST, TXNSTART, TXNFINISH, STATUS, CANCEL, DEVICELOAD, PASSTHROUGH, VERSION, BLUETOOTHLIST, DEVICETYPES, RAWKVS};

    /**
     * Set in onAttach and nulled in onDetach, so every use checks for null first.
     */
    private UnitermServiceHelperCallbacks mCallbacks;

    private UnitermServiceHelperImp mHelperImp;

    /**
     * Doubles as the lock for every read and write of itself. Being non-empty means a transaction
     * is in flight; the keys are username, password and u_id.
     */
    private HashMap<String, String> mRunningTxn = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the helper, its service binding and mRunningTxn alive
        // across activity recreation, so a transaction survives a rotation.
        setRetainInstance(true);

        // Create the background service imp.
        mHelperImp = new UnitermServiceHelperImp(getActivity().getApplicationContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // UnitermServiceHelperCallbacks.
        mCallbacks = (UnitermServiceHelperCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // While detached, callCallback drops every reply before its switch. A transaction reply
        // arriving then still clears mRunningTxn as it would when attached.
        mCallbacks = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens here rather than in onDetach, so the binding outlives the host
        // activity while the fragment is retained.
        mHelperImp.disconnectUniterm();
    }

    public boolean IsTxnrequestRunning() {
        synchronized (mRunningTxn) {
            return !mRunningTxn.isEmpty();
        }
    }

    /**
     * If a transaction is already running, this replies at once with DENY/PENDING_TRAN and the
     * running u_id, and sends nothing to the service. Otherwise it records the credentials and
     * u_id before sending, so status polls can start right away.
     */
    public void DoTxnrequest(HashMap<String, String> data, boolean autostatus) {
        synchronized (mRunningTxn) {
            if (!mRunningTxn.isEmpty()) {
                HashMap<String, String> deny = new HashMap<String, String>();

                deny.put("code", "DENY");
                deny.put("u_errorcode", "PENDING_TRAN");
                deny.put("verbiage", "Transaction Running");
                deny.put("u_id", mRunningTxn.get("u_id"));

                if (mCallbacks != null)
                    mCallbacks.TxnrequestResponse(deny);

                // Already a pending transaction running
                return;
            }

            mRunningTxn.clear();

            mRunningTxn.put("username", data.get("username"));
            mRunningTxn.put("password", data.get("password"));

            if(!data.containsKey("u_id")) {
                // A missing u_id becomes six random bytes formatted by Arrays.toString, for
                // example "[12, -3, 0, 77, -128, 5]". It is written into the caller's map, so the
                // caller can read it afterwards.
                SecureRandom random = new SecureRandom();
                byte bytes[] = new byte[6];
                random.nextBytes(bytes);

                data.put("u_id", Arrays.toString(bytes));
            }

            mRunningTxn.put("u_id", data.get("u_id"));
        }

        data.put("u_action", "txnrequest");
        // Returns before the service answers; the reply comes later through TxnrequestResponse.
        mHelperImp.sendRequest(RequestType.TXNREQUEST, data);

        // The polling thread stops on its own once a reply clears mRunningTxn.
        if(autostatus)
            statusLoop();
    }

    /**
     * Blocked by the same check as DoTxnrequest. A TXNSTART reply whose u_errorcode is "SUCCESS"
     * leaves mRunningTxn set, so the transaction stays pending until a TXNFINISH or CANCEL reply
     * clears it.
     */
    public void DoTxnstart(HashMap<String, String> data, boolean autostatus) {
        synchronized (mRunningTxn) {
            if (!mRunningTxn.isEmpty()) {
                HashMap<String, String> deny = new HashMap<String, String>();

                deny.put("code", "DENY");
                deny.put("u_errorcode", "PENDING_TRAN");
                deny.put("verbiage", "Transaction Running");
                deny.put("u_id", mRunningTxn.get("u_id"));

                if (mCallbacks != null)
                    mCallbacks.TxnstartResponse(deny);

                // Already a pending transaction running
                return;
            }

            mRunningTxn.clear();

            mRunningTxn.put("username", data.get("username"));
            mRunningTxn.put("password", data.get("password"));

            if(!data.containsKey("u_id")) {
                SecureRandom random = new SecureRandom();
                byte bytes[] = new byte[6];
                random.nextBytes(bytes);

                data.put("u_id", Arrays.toString(bytes));
            }

            mRunningTxn.put("u_id", data.get("u_id"));
        }

        data.put("u_action", "txnstart");
        mHelperImp.sendRequest(RequestType.TXNSTART, data);

        if(autostatus)
            statusLoop();
    }

    /**
     * No pending check here. When a transaction is running, its stored u_id overwrites any u_id in
     * data; otherwise data is sent as given.
     */
    public void DoTxnFinish(HashMap<String, String> data, boolean autostatus) {
        synchronized (mRunningTxn) {
            if (!mRunningTxn.isEmpty()) {
                data.put("u_id", mRunningTxn.get("u_id"));
            }
        }

        data.put("u_action", "txnfinish");
        mHelperImp.sendRequest(RequestType.TXNFINISH, data);

        if(autostatus)
            statusLoop();
    }

    /**
     * Does nothing when no transaction is running. Otherwise it builds the request only from
     * stored values, so the caller supplies nothing.
     */
    public void DoTxnrequestStatus() {
        HashMap<String, String> status = new HashMap<String, String>();

        synchronized (mRunningTxn) {
            if(mRunningTxn.isEmpty())
                return;

            status.put("username", mRunningTxn.get("username"));
            status.put("password", mRunningTxn.get("password"));
            status.put("u_id", mRunningTxn.get("u_id"));
        }

        status.put("u_action", "status");
        mHelperImp.sendRequest(RequestType.STATUS, status);
    }

    /**
     * Same as the status request, but the CANCEL reply clears mRunningTxn.
     */
    public void DoTxnrequestCancel() {
        HashMap<String, String> status = new HashMap<String, String>();

        synchronized (mRunningTxn) {
            if(mRunningTxn.isEmpty())
                return;

            status.put("username", mRunningTxn.get("username"));
            status.put("password", mRunningTxn.get("password"));
            status.put("u_id", mRunningTxn.get("u_id"));
        }

        status.put("u_action", "cancel");
        mHelperImp.sendRequest(RequestType.CANCEL, status);
    }

    public void DoDeviceload(HashMap<String, String> data, boolean forced) {
        // The forced flag only adds u_forceload=yes; a u_forceload the caller already set is kept
        // as it is.
        if(forced) {
            if(!data.containsKey("u_forceload"))
                data.put("u_forceload", "yes");
        }

        data.put("u_action", "deviceload");
        mHelperImp.sendRequest(RequestType.DEVICELOAD, data);
    }

    public void DoPassthrough(HashMap<String, String> data) {
        data.put("u_action", "passthrough");
        mHelperImp.sendRequest(RequestType.PASSTHROUGH, data);
    }

    public void DoVersion() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("u_action", "version");
        mHelperImp.sendRequest(RequestType.VERSION, data);
    }

    public void DoBluetoothlist() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("u_action", "bluetoothlist");
        mHelperImp.sendRequest(RequestType.BLUETOOTHLIST, data);
    }

    public void DoDevicetypes() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("u_action", "devicetypes");
        mHelperImp.sendRequest(RequestType.DEVICETYPES, data);
    }

    /**
     * Sends data exactly as given, with no u_action added, and does not touch mRunningTxn. With
     * autostatus, polling runs only if a transaction was already pending; otherwise the loop exits
     * on its first check.
     */
    public void DoRawKVS(HashMap<String, String> data, boolean autostatus) {
        mHelperImp.sendRequest(RequestType.RAWKVS, data);

        if(autostatus)
            statusLoop();
    }

    /**
     * Each call starts a separate thread. Every 500 ms it checks mRunningTxn under its lock and
     * sends a status request. Each request gets its own worker, so a poll does not wait for the
     * previous reply.
     */
    private void statusLoop() {
        Thread statusTread = new Thread() {
            public void run() {

                while(true) {
                    synchronized (mRunningTxn) {
                        if(mRunningTxn.isEmpty())
                            return; // No transaction running, return from status
                    }

                    try {
                        Thread.sleep(500);
                    } catch (Exception ignore) {
                        // An interrupt during the sleep ends polling.
                        return;
                    }

                    DoTxnrequestStatus();
                }

            }
        };

        statusTread.start();
    }

    /**
     * Owns the service binding and runs each request off the main thread.
     */
    private class UnitermServiceHelperImp {

        private Context mContext;

        /**
         * Volatile because the ServiceConnection writes it on the main thread while worker threads
         * read it in their wait loop.
         */
        private volatile IUnitermService mUnitermService = null;

        private final ServiceConnection mUnitermServiceConnection = new ServiceConnection() {
            // Runs on the main thread once bindService connects. The config bundle is pushed on
            // every connect, so a reconnect applies the host setting again.
            public void onServiceConnected(ComponentName className, IBinder iservice) {
                synchronized (this) {
                    mUnitermService = IUnitermService.Stub.asInterface(iservice);

                    Bundle config = new Bundle();

                    // Add our default service settings
                    config.putString("monetra.host", "payments.example");

                    try {
                        mUnitermService.modifyConfig(config);
                    }catch( Exception e ) {
                        // A config failure is only printed; the connection is kept and requests
                        // still go through.
                        e.printStackTrace();
                    }
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                synchronized (this) {
                    // Nulling the field makes later requests see no service; they bind again or
                    // time out with DENY.
                    mUnitermService = null;
                }
            }
        };

        public UnitermServiceHelperImp(Context context) {
            mContext = context;
        }

        /**
         * bindService returns at once and the connection arrives later through onServiceConnected.
         * That is why the caller polls mUnitermService instead of expecting it to be set when this
         * returns.
         */
        private void connectUniterm() {
            synchronized (this) {

                synchronized (this) {
                    if(mUnitermService != null)
                        return;
                }

                // runTrans is a blocking call so the bind calls and other
                // direct calls to the interface need to be in its own thread.
                // If this thread needs to wait for some action to happen
                // on the main thread then a deadlock will occur.
                final Intent intent = new Intent(mContext, UnitermService.class);
                mContext.bindService(intent, mUnitermServiceConnection, Context.BIND_AUTO_CREATE);

            }
        }

        private void disconnectUniterm() {
            synchronized (this) {
                try {
                    // unbindService throws IllegalArgumentException when nothing is bound; that
                    // and any other error are ignored.
                    mContext.unbindService(mUnitermServiceConnection);
                } catch (Exception ignore) {
                }
                mUnitermService = null;
            }
        }

        /**
         * Also unbinds when this object is garbage collected. Any error from unbindService is
         * ignored.
         */
        @Override
        protected void finalize() {
            try {
                if (mUnitermServiceConnection != null) {
                    mContext.unbindService(mUnitermServiceConnection);
                }
            } catch (Exception ignore) {
            }

            // The context is dropped after the unbind attempt.
            mContext = null;
        }

        public void callCallback(RequestType type, HashMap<String, String> data) {
            if(mCallbacks == null) {
                if(type == RequestType.TXNREQUEST || type == RequestType.TXNFINISH || type == RequestType.CANCEL
                        || (type == RequestType.TXNSTART && !"SUCCESS".equals(data.get("u_errorcode")))) {
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                }
                return;
            }

            // TXNREQUEST, TXNSTART and TXNFINISH clear the state before their callback, so the
            // callback can start a new transaction at once. CANCEL clears it only after, so inside
            // TxnrequestCancelResponse IsTxnrequestRunning is still true and a new DoTxnrequest
            // would be denied.
            switch(type) {
                case TXNREQUEST:
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    mCallbacks.TxnrequestResponse(data);
                    break;
                case TXNSTART:
                    // Any u_errorcode other than "SUCCESS", a missing key included, ends the
                    // transaction.
                    if(!"SUCCESS".equals(data.get("u_errorcode"))) {
                        synchronized (mRunningTxn) {
                            mRunningTxn.clear();
                        }
                    }
                    mCallbacks.TxnstartResponse(data);
                    break;
                case TXNFINISH:
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    mCallbacks.TxnfinishResponse(data);
                    break;
                // Status replies never change mRunningTxn, so polling goes on until another reply
                // ends the transaction.
                case STATUS:
                    mCallbacks.TxnrequestStatusResponse(data);
                    break;
                case CANCEL:
                    mCallbacks.TxnrequestCancelResponse(data);
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    break;
                case DEVICELOAD:
                    mCallbacks.DeviceloadResponse(data);
                    break;
                case PASSTHROUGH:
                    mCallbacks.PassthroughResponse(data);
                    break;
                case VERSION:
                    mCallbacks.VersionResponse(data);
                    break;
                case BLUETOOTHLIST:
                    mCallbacks.BluetoothlistResponse(data.get("DataBlock"));
                    break;
                case DEVICETYPES:
                    mCallbacks.DevicetypesResponse(data.get("DataBlock"));
                    break;
                case RAWKVS:
                    mCallbacks.RawKVS(data);
                    break;
                case NONE:
                default:
                    break;
            }
        }

        /**
         * One is made per sendRequest, each with its own single-thread executor that is shut down
         * after its one task. Requests therefore run in parallel and are not queued.
         */
        private class UnitermRequest {
            private final Executor executor = Executors.newSingleThreadExecutor();
            private final Handler handler = new Handler(Looper.getMainLooper());
            /**
             * Written by the worker and read by the runnable posted to the main thread. It stays
             * null if an exception escapes before it is set, and then no callback fires.
             */
            private Pair<RequestType, HashMap<String, String>> pair;

            public void execute(Pair<RequestType, HashMap<String, String>> type) {

                executor.execute(() -> {
                    try {
                        RequestType operation = type.first;
                        HashMap<String, String> data = type.second;

                        Bundle request = new Bundle();
                        HashMap<String, String> response = new HashMap<String, String>();

                        connectUniterm();

                        // The u_id is copied into the reply first, so even DENY replies carry it.
                        if(data.containsKey("u_id"))
                            response.put("u_id", data.get("u_id"));

                        int wait = 0;

                        while(mUnitermService == null && wait < 10) { // wait a max of 5 seconds for a connect
                            try {
                                Thread.sleep(500);
                            } catch (Exception ignore) { ; }
                            wait++;
                        }

                        synchronized (this) {
                            // On timeout the reply is DENY plus the echoed u_id. The return still
                            // runs the finally block, so the callback is posted.
                            if(mUnitermService == null) {
                                response.put("code", "DENY");
                                response.put("verbiage", "Not connected to Uniterm Service!");

                                pair = new Pair<RequestType, HashMap<String, String>>(operation, response);
                                return;
                            }
                        }

                        // Form the request we will send to service
                        for(String key : data.keySet())
                            request.putString(key, data.get(key));

                        // Call the service and collect the results
                        try {
                            // Blocks this worker until the service answers. Each reply value is
                            // read with getString, so a value that is not a string arrives as
                            // null.
                            Bundle serviceresponse = mUnitermService.runTrans(request);

                            for(String key : serviceresponse.keySet())
                                response.put(key, serviceresponse.getString(key));
                        }catch( Exception e ) {
                            // Clearing drops the echoed u_id too, so an exception reply has only
                            // code and the exception text as verbiage.
                            response.clear();

                            response.put("code", "DENY");
                            response.put("verbiage", e.toString());
                        }
                        pair = new Pair<RequestType, HashMap<String, String>>(operation, response);
                    }catch(Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Posting from finally sends a reply to the main thread on every path that
                        // set pair, the early DENY return included.
                        handler.post(() -> {
                            if(pair != null)
                                callCallback(pair.first, pair.second);
                        });
                        ((ExecutorService) executor).shutdown();
                    }
                });

            }
        }

        /**
         * Wraps the type and map and hands them to a new UnitermRequest; it returns before the
         * service is contacted.
         */
        public void sendRequest(RequestType type, HashMap<String, String> data) {
            UnitermRequest req = new UnitermRequest();

            Pair<RequestType, HashMap<String, String>> pair = new Pair<RequestType, HashMap<String, String>>(type, data);

            req.execute(pair);
        }
    }
}
