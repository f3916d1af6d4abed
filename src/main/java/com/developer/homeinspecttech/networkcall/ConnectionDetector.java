/*
 * Checks connectivity through a single shared instance. internetCheck asks isConnectingToInternet,
 * which reads the active network from ConnectivityManager. Only when that network is missing, the
 * flag is set and the context is non-null does it call showNoInternetMessage. It returns the
 * connection state either way.
 */
package com.developer.homeinspecttech.networkcall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.DataTypeUtil;

/**
 * Tells whether the device has a network connection. When asked, it also tells the user that there
 * is none: a dialog on a running Activity, a toast on any other context.
 */
public class ConnectionDetector {
    private static ConnectionDetector mInstance;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ConnectionDetector getInstance() {
        if (mInstance == null) {
            mInstance = new ConnectionDetector();
        }
        return mInstance;
    }

    public boolean internetCheck(Context context, boolean isShowNoInternetDialog) {
        boolean isConnected = isConnectingToInternet(context);
        // A null context yields false, with no message shown.
        if (!isConnected && isShowNoInternetDialog && context != null) {
            showNoInternetMessage(context);
        }
        return isConnected;
    }

    private boolean isConnectingToInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A missing active network, or one that is not yet connected, counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void showNoInternetMessage(Context context) {
        String message = context.getString(R.string.msg_no_internet_connection);
        // A finishing Activity cannot host a new dialog, so the toast is used for it instead.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            DataTypeUtil.getInstance().showToast(context, message);
        }
    }
}
