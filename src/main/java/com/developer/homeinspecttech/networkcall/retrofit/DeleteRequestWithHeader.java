package com.developer.homeinspecttech.networkcall.retrofit;

import android.content.Context;
import android.widget.ProgressBar;

import com.developer.homeinspecttech.networkcall.ResponseListener;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * DELETE of a JSON body with the login token as "Authorization: Bearer <token>". pb, when given,
 * is shown instead of the progress dialog.
 */
public class DeleteRequestWithHeader extends BaseRequest {

    public DeleteRequestWithHeader(Context context, String token, JSONObject postData, String url, ProgressBar pb,
                       boolean isProgressBar, boolean isNoInternetDialog, ResponseListener listener) {
        super(context, token, postData, url, pb, isProgressBar, isNoInternetDialog, false, listener);
    }

    @Override
    Call<ResponseBody> createCall(APIService apiService, String headerToken, String url, RequestBody body) {
        return apiService.deleteRequest(headerToken, url, body);
    }
}
