/*
 * Callback contract for raw requests: a success body, a failure with status code, no internet, and
 * an optional license expiry.
 */
package com.developer.homeinspecttech.networkcall;

public interface ResponseListener {
    void onSucceedToPostCall(String response);

    void onFailedToPostCall(int statusCode, String errorMessage);

    void onNoInternet(String noInternetMessage);

    default void onLicenseExpire(String response) {

    }
}
