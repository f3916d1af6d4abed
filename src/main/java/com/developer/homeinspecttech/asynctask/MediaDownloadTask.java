/*
 * Resolves an image URL to a local file path on a background thread. Under a progress HUD, the
 * worker takes one of three paths: a fixed placeholder URL yields no path, an existing local copy
 * is reused, and otherwise Glide downloads the file. A runnable posted to the main looper then
 * hides the HUD and passes a non-empty path to onSuccess, or calls onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaDownloadTask {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Set only by the worker; it stays null for the placeholder, a failed download or any
     * exception, and each of these ends in onFailed.
     */
    private String downloadedOrLocalPath;
    private final String  url;

    private final AsyncResponseInterface mListener;

    public MediaDownloadTask(final Context mContext, final String url, final AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.url = url;
        this.mListener = mListener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);

    }

    public interface AsyncResponseInterface {
        void onSuccess(String path);

        void onFailed();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {

            try {

                // The placeholder image is never downloaded; it reports failure instead
                if (url != null && !url.isEmpty() &&
                        url.equals("https://s3-us-west-2.amazonaws.com/home-inspection/General/placeholder_damage_image.png")) {
                    downloadedOrLocalPath = null;
                } else {

                    // A non-empty return is used as the path of an existing copy, which skips the
                    // network.
                    String localFile = DataTypeUtil.getInstance().getLocalFileExists(url);

                    if (localFile != null && !localFile.isEmpty()) {
                        downloadedOrLocalPath = localFile;
                    } else {
                        // submit().get() blocks until Glide finishes or throws, which is why this
                        // runs on the executor; a failed load arrives as an exception and is
                        // caught below.
                        File file = Glide.with(mContext).downloadOnly().load(url).submit().get();

                        if (file != null) {
                            downloadedOrLocalPath = file.getAbsolutePath();
                        }

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally so the HUD is dismissed and the listener answered even after
                // an exception.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (downloadedOrLocalPath != null && !downloadedOrLocalPath.isEmpty()) {
                            mListener.onSuccess(downloadedOrLocalPath);
                        } else {
                            mListener.onFailed();
                        }
                    }

                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }
}
