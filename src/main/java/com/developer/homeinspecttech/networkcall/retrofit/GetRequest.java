package com.developer.homeinspecttech.networkcall.retrofit;

import android.content.Context;

import com.developer.homeinspecttech.networkcall.ResponseListener;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * GET with the login token, or without any header when token is null (e.g. map directions).
 */
public class GetRequest extends BaseRequest {

    public GetRequest(Context context, String token, String url, boolean isProgressBar,
                      boolean isNoInternetDialog, ResponseListener listener) {
        this(context, token, url, isProgressBar, isNoInternetDialog, false, listener);
    }

    /**
     * isFromSubscription: called from the subscription/licence screens, where a 401 is reported
     * without redirecting to the licence expiration screen.
     */
    public GetRequest(Context context, String token, String url, boolean isProgressBar,
                      boolean isNoInternetDialog, boolean isFromSubscription, ResponseListener listener) {
        super(context, token, null, url, null, isProgressBar, isNoInternetDialog, isFromSubscription, listener);
    }

    @Override
    Call<ResponseBody> createCall(APIService apiService, String headerToken, String url, RequestBody body) {
        return apiService.getRequest(headerToken, url);
    }
}
