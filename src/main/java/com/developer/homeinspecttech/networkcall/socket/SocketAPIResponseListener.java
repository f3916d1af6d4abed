/*
 * Socket result callbacks: implementers must supply the varargs success, failure and no-internet
 * methods, while the String success overload defaults to doing nothing.
 */
package com.developer.homeinspecttech.networkcall.socket;

public interface SocketAPIResponseListener {
    default void onSuccess(String result) {
    }

    void onSuccess(Object... object);

    void onFailure(String responseData);

    void onNoInternet(String message);
}
