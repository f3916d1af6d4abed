/*
 * Resolves an Android Address on a background thread through DataTypeUtil, from either a Places
 * Place or an address string, and passes it to the listener on the main thread. Each constructor
 * fills only one of place and address. execute shows a blocking progress dialog and runs the
 * lookup on a single-thread executor that is shut down right after queuing. The posted runnable
 * hides the dialog, then calls onSuccess with the address or onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.android.libraries.places.api.model.Place;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetAddressTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final Context mContext;
    private String address;
    /**
     * Left null by the string constructor, which is how execute picks the string lookup.
     */
    private Place place;

    private final AsyncResponseInterface mListener;

    /**
     * Null when the lookup throws, since the catch does not set it, or when DataTypeUtil returns
     * null; both give onFailed.
     */
    private Address result;

    public GetAddressTask(Context mContext, Place place, AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.place = place;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    public GetAddressTask(Context mContext, String address, AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.address = address;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                // The Place is checked first. The string overload is used only when no Place was
                // given, even if that string is itself null.
                if (place != null) {
                    this.result = DataTypeUtil.getInstance().getLocationFromAddress(this.mContext, this.place);
                }
                else {
                    this.result = DataTypeUtil.getInstance().getLocationFromAddress(this.mContext, this.address);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);

                    if (mListener != null) {
                        if (result != null) {
                            mListener.onSuccess(result);
                        }
                        else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess(Address address);
        void onFailed();
    }
}
