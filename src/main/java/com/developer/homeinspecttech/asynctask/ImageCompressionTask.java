/*
 * Re-encodes a batch of images into new JPEG files off the main thread and points each media model
 * at its new file. Each source file is decoded with sampling bounded by a maximum size computed
 * once in the constructor and then passed through readPictureDegree. The result is written under
 * the app's image storage folder, and both the media and thumbnail URLs are set to the new path.
 * The list is changed in place, and that same list goes to the listener on the main thread after
 * the progress HUD is hidden.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImageCompressionTask {

    public interface AsyncResponseInterface {
        void onSuccess(List<MediaModel> mediaModels);

        void onFailed();
    }

    private final Context mContext;

    private final ArrayList<MediaModel> mediaModelList;

    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;

    private final KProgressHUD dialog;

    private final DataTypeUtil dataTypeUtil;

    private final int mMaxSize;

    /**
     * Static, so every instance shares one worker thread and batches from separate tasks run one
     * after another.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageCompressionTask(final Context mContext, final ArrayList<MediaModel> mediaModelList,
                                final AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.mediaModelList = mediaModelList;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        dataTypeUtil = DataTypeUtil.getInstance();
        // Computed from the context once per task and used as both the width and the height bound
        // for every image.
        mMaxSize = dataTypeUtil.calculateMaxBitmapSize(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                final String mediaStoragePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image";
                if (mediaModelList != null && !mediaModelList.isEmpty()) {
                    for (final MediaModel mediaModel : mediaModelList) {
                        // A failure on one image is logged and leaves that model's URLs unchanged;
                        // the loop goes on with the next model.
                        try {
                            final File sourceFile = new File(mediaModel.getMedia_url());
                            final Bitmap resizeBmp = dataTypeUtil.decodeSampledBitmapFromFile(sourceFile.getPath(), mMaxSize, mMaxSize);
                            final Bitmap processedBitmap = dataTypeUtil.readPictureDegree(resizeBmp, sourceFile.getPath());
                            // The file name comes from the current time in milliseconds with a
                            // .jpg suffix.
                            String mediaFileName = "Image_" + System.currentTimeMillis() + ".jpg";
                            String filePath = dataTypeUtil.getFilePathFromBitmap(mContext, processedBitmap, mediaFileName, mediaStoragePath);
                            mediaModel.setMedia_url(filePath);
                            mediaModel.setMedia_thumbnail_url(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // Success depends only on the list being non-empty, not on how many images
                        // were re-encoded, so onSuccess can carry models whose URLs still point at
                        // their source files.
                        if (mediaModelList != null && !mediaModelList.isEmpty()) {
                            mListener.onSuccess(mediaModelList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
