package com.developer.homeinspecttech.networkcall.retrofit;

import android.content.Context;
import android.widget.ProgressBar;

import com.developer.homeinspecttech.networkcall.ResponseListener;

import org.json.JSONObject;

/**
 * The PUT that the offline sync sends to offline_sync_url with the login token. It runs from the
 * application context, so callers pass no loader and no no-internet dialog; results come back
 * only through the listener.
 */
public class PutRequestWithHeaderOfflineSync extends PutRequestWithHeader {

    public PutRequestWithHeaderOfflineSync(Context context, String token, JSONObject postData, String url,
                                           ProgressBar pb, boolean isProgressBar, boolean isNoInternetDialog,
                                           ResponseListener listener) {
        super(context, token, postData, url, pb, isProgressBar, isNoInternetDialog, listener);
    }
}
