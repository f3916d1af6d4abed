/*
 * Sends subscription requests to the server through Retrofit: a GET for the current subscription
 * details, and two JSON POSTs, one for a payment and one for a plan renewal. Each method adds a
 * Bearer token and returns early through onNoInternet when the connectivity check fails. It then
 * logs the URL and headers with Authorization removed and enqueues the call. The asynchronous
 * callbacks turn each outcome into listener calls: success, failure, or for HTTP 401 a failure
 * followed by license-expiration handling. The two POST methods share the dialog field with their
 * callbacks to show and then hide a progress indicator.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;
import android.widget.ProgressBar;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.retrofit.APIService;
import com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionAPI {

    /**
     * Holds the progress HUD that the POST methods create when isProgressBar is true and pb is
     * null. Their callbacks read this same field to hide it, and nothing here sets it back to
     * null.
     */
    private KProgressHUD dialog = null;

    /**
     * Every method here reports through this contract. onNoInternet fires synchronously before any
     * call is enqueued, and the rest fire from the Retrofit callbacks.
     */
    public interface SubscriptionAPIResponseListener {
        void onSucceedToPostCall(SubscriptionsModel response);

        /**
         * errorCode is the HTTP status when a response arrived, or the fixed 400 when none did.
         * response is the body's msg, a string resource, or an empty string.
         */
        void onFailedToPostCall(int errorCode, String response);

        void onNoInternet(String msg);

        /**
         * Does nothing by default, so only listeners that react to a 401 need to override it. It
         * is always called after onFailedToPostCall for that status.
         */
        default void onLicenseExpire(String response) {
        }
    }

    /**
     * Fetches the subscription details by passing url and the Bearer token to
     * APIService.GetSubscriptionDetails. No progress indicator is used.
     */
    public void doRequestForGetSubscriptionDetails(final Context context, final String url, final boolean showNoInternetDialog, String token, final SubscriptionAPIResponseListener listener) {
        String finalToken = "Bearer " + token;
        //check internet
        if (!ConnectionDetector.getInstance().internetCheck(context, showNoInternetDialog) && listener != null) {
            // The early return needs both a failed check and a non-null listener, so with a null
            // listener the request is still sent.
            listener.onNoInternet(context.getString(R.string.msg_server_error));
            return;
        }

        //create api service
        APIService apiService = RetrofitClient.getClient(context).create(APIService.class);
        // If the service could not be created, nothing is sent and no listener method is called.
        if (apiService != null) {
            //prepare call in Retrofit 2.0
            Call<SubscriptionsModel> call = apiService.GetSubscriptionDetails(finalToken, url);

            //log request before fetching data in case of error, without the bearer token
            Logger.e("URL => " + call.request().url().toString() + "\nheaders => " + call.request().headers().newBuilder().removeAll("Authorization").build().toString());


            //making call
            call.enqueue(new Callback<SubscriptionsModel>() {
                @Override
                public void onResponse(Call<SubscriptionsModel> call, Response<SubscriptionsModel> response) {
                    // Only errorBody().string() in the 401 branch can throw IOException here. When
                    // it does, the stack trace is printed and the listener gets no callback at
                    // all.
                    try {
                        if (listener != null) {
                            // Success needs four checks to pass in order: a 2xx status, a parsed
                            // body, a res value that isResponseSuccess accepts, and non-null data.
                            // For example, HTTP 200 with a rejected res, or with null data, calls
                            // onFailedToPostCall(200, body.msg).
                            if (response.isSuccessful() && response.body() != null) {
                                if (DataTypeUtil.getInstance().isResponseSuccess(response.body().res)) {
                                    if (response.body().data != null) {
                                        listener.onSucceedToPostCall(response.body());
                                    } else {
                                        listener.onFailedToPostCall(response.code(), response.body().msg);
                                    }
                                } else {
                                    listener.onFailedToPostCall(response.code(), response.body().msg);
                                }
                            } else if (response.code() == 401 && response.errorBody() != null) {
                                //response.errorBody() is only available for codes outside of the 200..300 range
                                String jsonString = response.errorBody().string();
                                Logger.e(jsonString);
                                // A 401 runs three steps in this order. The listener hears a
                                // failure with code 401 and an empty message. The raw error JSON
                                // then goes to manageLicenseExpiration. Finally onLicenseExpire is
                                // called with an empty string.
                                listener.onFailedToPostCall(response.code(), "");
                                DataTypeUtil.getInstance().manageLicenseExpiration(context, jsonString);
                                listener.onLicenseExpire("");
                            } else {
                                Logger.e(response.message());
                                // Covers every other case, such as 500, a 2xx with no body, or a
                                // 401 without an error body. Only the reason phrase is logged, and
                                // the listener gets the code with the generic server-error string.
                                listener.onFailedToPostCall(response.code(), context.getString(R.string.msg_server_error));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionsModel> call, Throwable t) {
                    Logger.e("subscription call failed");
                    // Reached when no HTTP response arrived. Whatever the Throwable was, the
                    // listener gets the fixed code 400 and the connection-timeout message.
                    if (listener != null)
                        listener.onFailedToPostCall(400, context.getString(R.string.error_msg_connection_timeout));
                }
            });
        }
    }

    /**
     * Posts postModel as a UTF-8 JSON body through RequestMakePayment with the Bearer token.
     * postModel must be non-null, because its toString runs before the connectivity check. pb and
     * the HUD are both handed to ProgressUtil to show and hide.
     */
    public void doRequestForMakePayment(final Context context, final String url, final JSONObject postModel, final ProgressBar pb, final boolean showNoInternetDialog, final boolean isProgressBar, String token, final SubscriptionAPIResponseListener listener) {
        final ProgressUtil progressUtil = ProgressUtil.getInstance();

        //create api service
        APIService apiService = RetrofitClient.getClient(context).create(APIService.class);

        //post json
        RequestBody postReq = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), postModel.toString());

        //bearer token
        String finalToken = "Bearer " + token;

        //check internet
        if (!ConnectionDetector.getInstance().internetCheck(context, showNoInternetDialog) && listener != null) {
            // Same early-return rule as the GET. It comes before any progress UI is set up, so no
            // indicator is left showing.
            listener.onNoInternet(context.getString(R.string.msg_server_error));
            return;
        }

        //configure progress bar if required
        if (isProgressBar && pb == null)
            dialog = progressUtil.initProgressBar(context);

        // When the service is null, a HUD created just above is never shown and no callback runs.
        if (apiService != null) {
            //prepare call in Retrofit 2.0
            Call<SubscriptionsModel> call = apiService.RequestMakePayment(finalToken, url, postReq);

            //show progress bar
            progressUtil.showDialog(dialog, pb, isProgressBar);

            //log request before fetching data in case of error, without the bearer token
            Logger.e("URL => " + call.request().url().toString() + "\nheaders => " + call.request().headers().newBuilder().removeAll("Authorization").build().toString() + "\npostDate => " + postModel.toString());

            //making call
            call.enqueue(new Callback<SubscriptionsModel>() {
                @Override
                public void onResponse(Call<SubscriptionsModel> call, Response<SubscriptionsModel> response) {
                    // The indicator is hidden before any listener call. It is therefore gone even
                    // if reading the error body fails or a listener method throws.
                    try {
                        //hide progressbar
                        progressUtil.hideDialog(dialog, pb);
                        if (listener != null) {
                            if (response.isSuccessful() && response.body() != null) {
                                // Unlike the GET, res and data are checked in one condition. A
                                // rejected res and null data both report body.msg with the HTTP
                                // code.
                                if (DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                                    listener.onSucceedToPostCall(response.body());
                                } else {
                                    listener.onFailedToPostCall(response.code(), response.body().msg);
                                }
                            } else if (response.code() == 401 && response.errorBody() != null) {
                                //response.errorBody() is only available for codes outside of the 200..300 range
                                String jsonString = response.errorBody().string();
                                Logger.e(jsonString);
                                // Same 401 order as the GET: a failure with an empty message, then
                                // license handling with the raw error JSON, then onLicenseExpire.
                                listener.onFailedToPostCall(response.code(), "");
                                DataTypeUtil.getInstance().manageLicenseExpiration(context, jsonString);
                                listener.onLicenseExpire("");
                            } else {
                                Logger.e(response.message());
                                listener.onFailedToPostCall(response.code(), context.getString(R.string.msg_server_error));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionsModel> call, Throwable t) {
                    // Hiding here as well keeps the indicator from staying up after a transport
                    // failure.
                    progressUtil.hideDialog(dialog, pb);
                    Logger.e("");
                    if (listener != null)
                        listener.onFailedToPostCall(400, context.getString(R.string.error_msg_connection_timeout));
                }
            });
        }

    }

    /**
     * Same flow and outcomes as doRequestForMakePayment; only the service method,
     * RequestRenewPlan, differs. On the same instance, both methods write and read the one dialog
     * field.
     */
    public void doRequestForRenewPlan(final Context context, final String url, final JSONObject postModel, final ProgressBar pb, final boolean showNoInternetDialog, final boolean isProgressBar, String token, final SubscriptionAPIResponseListener listener) {
        final ProgressUtil progressUtil = ProgressUtil.getInstance();

        //create api service
        APIService apiService = RetrofitClient.getClient(context).create(APIService.class);

        //post json
        RequestBody postReq = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), postModel.toString());

        //bearer token
        String finalToken = "Bearer " + token;

        //check internet
        if (!ConnectionDetector.getInstance().internetCheck(context, showNoInternetDialog) && listener != null) {
            listener.onNoInternet(context.getString(R.string.msg_server_error));
            return;
        }

        //configure progress bar if required
        if (isProgressBar && pb == null)
            dialog = progressUtil.initProgressBar(context);

        if (apiService != null) {
            //prepare call in Retrofit 2.0
            Call<SubscriptionsModel> call = apiService.RequestRenewPlan(finalToken, url, postReq);

            //show progress bar
            progressUtil.showDialog(dialog, pb, isProgressBar);

            //log request before fetching data in case of error, without the bearer token
            Logger.e("URL => " + call.request().url().toString() + "\nheaders => " + call.request().headers().newBuilder().removeAll("Authorization").build().toString() + "\npostDate => " + postModel.toString());

            //making call
            call.enqueue(new Callback<SubscriptionsModel>() {
                @Override
                public void onResponse(Call<SubscriptionsModel> call, Response<SubscriptionsModel> response) {
                    try {
                        //hide progressbar
                        progressUtil.hideDialog(dialog, pb);
                        if (listener != null) {
                            if (response.isSuccessful() && response.body() != null) {
                                if (DataTypeUtil.getInstance().isResponseSuccess(response.body().res) && response.body().data != null) {
                                    listener.onSucceedToPostCall(response.body());
                                } else {
                                    listener.onFailedToPostCall(response.code(), response.body().msg);
                                }
                            } else if (response.code() == 401 && response.errorBody() != null) {
                                //response.errorBody() is only available for codes outside of the 200..300 range
                                String jsonString = response.errorBody().string();
                                Logger.e(jsonString);
                                // For 401 the listener hears the failure first, then
                                // manageLicenseExpiration receives the raw error JSON, then
                                // onLicenseExpire runs.
                                listener.onFailedToPostCall(response.code(), "");
                                DataTypeUtil.getInstance().manageLicenseExpiration(context, jsonString);
                                listener.onLicenseExpire("");
                            } else {
                                Logger.e(response.message());
                                listener.onFailedToPostCall(response.code(), context.getString(R.string.msg_server_error));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionsModel> call, Throwable t) {
                    // A transport failure hides the indicator before reporting 400 with the
                    // timeout message.
                    progressUtil.hideDialog(dialog, pb);
                    Logger.e("");
                    if (listener != null)
                        listener.onFailedToPostCall(400, context.getString(R.string.error_msg_connection_timeout));
                }
            });
        }

    }
}
