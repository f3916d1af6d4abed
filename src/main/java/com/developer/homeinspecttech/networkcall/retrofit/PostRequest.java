/*
 * Sends an unauthenticated POST through BaseRequest's shared flow.
 */
package com.developer.homeinspecttech.networkcall.retrofit;

import android.content.Context;

import com.developer.homeinspecttech.networkcall.ResponseListener;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * POST of a JSON body without the login token (login, forgot password, logout, licence code).
 */
public class PostRequest extends BaseRequest {

    public PostRequest(Context context, JSONObject postData, String url, boolean isProgressBar,
                       boolean isNoInternetDialog, ResponseListener listener) {
        // The null token makes BaseRequest pass a null header, so no Authorization header is sent.
        // The null pb makes it use the progress dialog when isProgressBar is set.
        super(context, null, postData, url, null, isProgressBar, isNoInternetDialog, false, listener);
    }

    @Override
    Call<ResponseBody> createCall(APIService apiService, String headerToken, String url, RequestBody body) {
        // headerToken is always null for this class.
        return apiService.postRequest(headerToken, url, body);
    }
}
