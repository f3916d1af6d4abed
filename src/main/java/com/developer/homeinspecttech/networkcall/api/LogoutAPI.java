/*
 * Tells the server that the stored session token is ending, then runs the local LogoutTask
 * whatever the server answers.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.LogoutTask;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import org.json.JSONObject;

public class LogoutAPI {

    /*--------------------------------------Logout Service------------------------------------*/

    public void doRequestForLogout(final Context mContext) {
        // The token is read from the stored user details while the request is built, before any
        // local logout work starts.
        final JSONObject postData = HttpRequestHandler.getInstance().getLogoutJson(SharedPreference.getInstance().getUserDetails().token);
        String url = mContext.getString(R.string.logout_url);
        new PostRequest(mContext, postData, url, true, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Each of the three callbacks runs the same local task, so a failed call or a
                // missing connection never stops the local logout.
                LogoutTask(mContext);
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                LogoutTask(mContext);
            }

            @Override
            public void onNoInternet(String message) {
                LogoutTask(mContext);
            }
        }).execute();
    }

    /*--------------------------------------Logout AsyncTask------------------------------------*/

    private void LogoutTask(Context mContext) {
        // Passes null as the second argument, so no callback here learns when the task finishes.
        new LogoutTask(mContext, null).execute();
    }
}
