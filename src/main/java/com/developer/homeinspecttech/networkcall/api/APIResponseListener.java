/*
 * Outcome callbacks for API wrappers; license expiry has an empty default.
 */
package com.developer.homeinspecttech.networkcall.api;

public interface APIResponseListener {

    void onSuccess(String message);

    void OnFailure(String message);

    default void onLicenseExpire(String message) {

    }
}
