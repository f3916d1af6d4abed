package com.developer.homeinspecttech.networkcall.retrofit;

import android.content.Context;
import android.widget.ProgressBar;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared flow of the request classes. execute() checks the connection, shows the loader when asked,
 * sends the call asynchronously and reports on the main thread:
 * - 2xx: onSucceedToPostCall with the body text, whatever its "res" says;
 * - 401: onFailedToPostCall(401, ...), then manageLicenseExpiration with the error body (skipped for
 * calls made from the subscription/licence screens), then onLicenseExpire with the error body;
 * - other codes: onFailedToPostCall with the code and the body's "msg", or the server error text;
 * - no connection: onNoInternet; transport failure: onFailedToPostCall(400, connection timeout text).
 */
public abstract class BaseRequest {
    private final Context context;
    private final String token;
    private final JSONObject postData;
    private final String url;
    private final ProgressBar pb;
    private final boolean isProgressBar;
    private final boolean isNoInternetDialog;
    private final boolean isFromSubscription;
    private final ResponseListener listener;
    private final ProgressUtil progressUtil = ProgressUtil.getInstance();
    private KProgressHUD dialog = null;

    BaseRequest(Context context, String token, JSONObject postData, String url, ProgressBar pb,
                boolean isProgressBar, boolean isNoInternetDialog, boolean isFromSubscription,
                ResponseListener listener) {
        this.context = context;
        this.token = token;
        this.postData = postData;
        this.url = url;
        this.pb = pb;
        this.isProgressBar = isProgressBar;
        this.isNoInternetDialog = isNoInternetDialog;
        this.isFromSubscription = isFromSubscription;
        this.listener = listener;
    }

    /**
     * Builds the call of one HTTP method. body is null for requests without post data.
     */
    abstract Call<ResponseBody> createCall(APIService apiService, String headerToken, String url, RequestBody body);

    /**
     * The parameters are ignored; the varargs form keeps callers written as execute(new Void[0])
     * working.
     */
    public void execute(Void... params) {
        if (!ConnectionDetector.getInstance().internetCheck(context, isNoInternetDialog)) {
            if (listener != null) {
                listener.onNoInternet(context.getString(R.string.msg_no_internet_connection));
            }
            return;
        }

        RequestBody body = postData == null ? null
                : RequestBody.create(MediaType.parse(AppConstant.HI_MediaType), postData.toString());
        String headerToken = token == null ? null : "Bearer " + token;
        Call<ResponseBody> call = createCall(RetrofitClient.getClient(context).create(APIService.class), headerToken, url, body);

        if (isProgressBar) {
            if (pb == null) {
                dialog = progressUtil.initProgressBar(context);
            }
            progressUtil.showDialog(dialog, pb, true);
        }

        //log request without the bearer token
        Logger.e("URL => " + call.request().method() + " " + call.request().url()
                + (postData != null ? "\npostData => " + postData : ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (listener == null) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        String result = responseBody != null ? responseBody.string() : null;
                        listener.onSucceedToPostCall(result);
                    } else if (response.code() == 401 && response.errorBody() != null) {
                        //the error body can be read only once
                        String jsonString = response.errorBody().string();
                        Logger.e(jsonString);
                        if (isFromSubscription) {
                            listener.onFailedToPostCall(response.code(), getServerMessage(jsonString));
                        } else {
                            listener.onFailedToPostCall(response.code(), "");
                            DataTypeUtil.getInstance().manageLicenseExpiration(context, jsonString);
                        }
                        listener.onLicenseExpire(jsonString);
                    } else {
                        String errorString = response.errorBody() != null ? response.errorBody().string() : "";
                        Logger.e(response.code() + " " + errorString);
                        listener.onFailedToPostCall(response.code(), getServerMessage(errorString));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailedToPostCall(400, context.getString(R.string.error_msg_connection_timeout));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                Logger.e("Request failed => " + t.getMessage());
                // A call cancelled on logout reports nothing to a screen that is going away.
                if (call.isCanceled()) {
                    return;
                }
                if (listener != null) {
                    listener.onFailedToPostCall(400, context.getString(R.string.error_msg_connection_timeout));
                }
            }
        });
    }

    private void hideLoader() {
        if (isProgressBar) {
            progressUtil.hideDialog(dialog, pb);
        }
    }

    /**
     * The "msg" of a JSON error body, or the generic server error text.
     */
    private String getServerMessage(String errorString) {
        try {
            JSONObject jsonObject = new JSONObject(errorString);
            if (jsonObject.has("msg")) {
                return String.valueOf(jsonObject.get("msg"));
            }
        } catch (Exception e) {
            Logger.e("Error body is not JSON");
        }
        return context.getString(R.string.msg_server_error);
    }
}
