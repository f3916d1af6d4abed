/*
 * Checks whether the logged-in user's company has an active subscription, using one authenticated
 * GET, and reduces the JSON reply to a listener outcome. The request path comes from a string
 * resource filled with the company id, and the request is sent by the execute() call at the end.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.json.JSONObject;

public class ActiveSubscriptionAPI {

    public void doRequestForGetActiveSubscriptionAPI(Context context, UserLoginDetail userDetail, APIResponseListener apiListener) {
        // userDetail must have data.company set, because its company_id fills the resource's
        // format argument.
        String getActiveSubscriptionAPI = context.getString(R.string.get_active_subscription, userDetail.data.company.company_id);
        GetRequest getStatusForCompanyRequest = new GetRequest(context, userDetail.token, getActiveSubscriptionAPI, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // res is read as a string and judged by isResponseSuccess; on success the
                        // listener gets an empty message, otherwise it gets the reply's msg text.
                        String res = String.valueOf(jsonObject.get("res"));
                        boolean isResponseSuccess = DataTypeUtil.getInstance().isResponseSuccess(res);
                        if (isResponseSuccess) {
                            if (apiListener != null) {
                                apiListener.onSuccess("");
                            }
                        } else {
                            if (apiListener != null) {
                                apiListener.OnFailure(String.valueOf(jsonObject.get("msg")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                if (apiListener != null) {
                    // An HTTP-level failure forwards only the error message; the status code is
                    // dropped.
                    apiListener.OnFailure(errorMessage);
                }
            }

            @Override
            public void onNoInternet(String noInternetMessage) {
                if (apiListener != null) {
                    apiListener.onLicenseExpire(noInternetMessage);
                }
            }

            @Override
            public void onLicenseExpire(String response) {
                if (apiListener != null) {
                    // License expiry reported by the request layer is passed straight through.
                    apiListener.onLicenseExpire(response);
                }
            }
        });
        getStatusForCompanyRequest.execute();
    }
}
