package com.developer.homeinspecttech.externallibraries.imageEditor.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Decodes an image (a file path, content Uri or URL) scaled down to fit the screen, turned upright
 * by its EXIF orientation, e.g. a 4000 x 3000 photo on a 1080 x 1920 screen comes back at most
 * 1920 px on its long side. The listener hears onStarted before and onFinished after, both on the
 * main thread; onFinished gets null when the image can't be decoded.
 */
public class DecodeScaledImageAsyncTask {

    public interface OnProgressListener {
        void onStarted();

        void onFinished(Bitmap bitmap);
    }

    private final Context mContext;
    private final ProgressUtil progressUtil;
    private final KProgressHUD mProgressHUD;
    private final OnProgressListener mListener;
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DecodeScaledImageAsyncTask(Context context, ProgressUtil progressUtil, KProgressHUD progressHUD,
                                      OnProgressListener listener) {
        this.mContext = context;
        this.progressUtil = progressUtil;
        this.mProgressHUD = progressHUD;
        this.mListener = listener;
    }

    public void execute(String imagePath) {
        progressUtil.showDialog(mProgressHUD, null, false);
        mListener.onStarted();
        final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit(maxSize, maxSize)
                        .get();
            } catch (Exception e) {
                Logger.e("Unable to decode " + imagePath + ": " + e.getMessage());
            }
            final Bitmap result = bitmap;
            handler.post(() -> {
                progressUtil.hideDialog(mProgressHUD, null);
                mListener.onFinished(result);
            });
        });
    }
}
