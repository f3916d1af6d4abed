/*
 * Downsamples and rotation-corrects one image file into a new timestamp-named JPEG under the image
 * storage folder on a background thread. It then reports the resulting path on the main thread.
 * execute shows a progress dialog, does the work on this instance's own single-thread executor and
 * posts the outcome back through AsyncResponseInterface.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PropertyImageCompressionTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    /**
     * Starts as the source path and is replaced by the saved copy's path once compression
     * completes; the main-thread callback reads it afterwards.
     */
    private String path;
    private final AsyncResponseInterface mListener;

    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final DataTypeUtil dataTypeUtil;

    private int mMaxSize;

    public PropertyImageCompressionTask(Context mContext, String path, AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.path = path;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Meant to be called once per instance. The executor is shut down right after the task is
     * queued, which still lets that task finish but rejects any later one.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            mMaxSize = dataTypeUtil.calculateMaxBitmapSize(mContext);
            try {
                // Step 1: Do some background processing
                String storagePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/" + "image";

                if (path != null && !path.isEmpty()) {
                    File photo = new File(path);

                    Bitmap bitmap = dataTypeUtil.decodeSampledBitmapFromFile(photo.getPath(), mMaxSize, mMaxSize);
                    bitmap = dataTypeUtil.readPictureDegree(bitmap, photo.getPath());

                    String image = "Image_" + System.currentTimeMillis() + ".jpg";
                    String cameraImage = dataTypeUtil.getFilePathFromBitmap(mContext, bitmap, image, storagePath);
                    // If any step above throws, this assignment never happens and path keeps the
                    // source path, so the listener still gets onSuccess with the uncompressed
                    // file.
                    path = cameraImage;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    // onFailed is reached only when the given path was null or empty.
                    if (path != null && !path.isEmpty()) {
                        mListener.onSuccess(path);
                    } else {
                        mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess(String path);

        void onFailed();
    }
}
