/*
 * Sends the device's FCM token to the server for the signed-in user as a PUT through
 * PutRequestWithHeader, and only when stored user details exist. The outcome is only logged, and
 * nothing is returned to the caller.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class UpdateDeviceTokenAPI {

    public void doRequestForUpdateDeviceToken(Context context, String fcm_token) {

        // Without stored user details there is no user id or token to use, so nothing is sent.
        if (SharedPreference.getInstance().getUserDetails() != null) {
            //get all input
            String api_url = context.getString(R.string.update_device_token_url, SharedPreference.getInstance().getUserDetails().data.user.user_id);
            // The URL is a string resource formatted with the user id, and HttpRequestHandler
            // builds the JSON body from fcm_token.
            JSONObject postModel = HttpRequestHandler.getInstance().getUpdateDeviceTokenJson(fcm_token);

            //startRequest
            PutRequestWithHeader putRequestWithToken = new PutRequestWithHeader(context, SharedPreference.getInstance().getUserDetails().token, postModel, api_url, null, false, false, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    Logger.e("doRequestForUpdateDeviceToken Success =>" + response);
                }

                @Override
                public void onFailedToPostCall(int errorCode, String response) {
                    Logger.e("doRequestForUpdateDeviceToken Fail");
                }

                // A failed connection check is neither logged nor retried.
                @Override
                public void onNoInternet(String msg) {

                }
            });
            // Starts the request; its result reaches this class only through the listener above.
            putRequestWithToken.execute();
        }
    }
}
