/*
 * Saves one bitmap as a full-quality JPEG on a background thread and reports back on the main
 * thread. The target file is fixed when the task is built, not when it runs. All tasks share one
 * static single-thread executor, so saves run one at a time in the order execute was called. A
 * successful save is also handed to the media scanner; a failure with no listener produces no
 * message.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Writes an edited bitmap as a JPEG, off the main thread, to the given file or else to a new
 * "Image_<time>.jpg" in the app's Pictures folder. The listener gets the file's Uri, or onFailed,
 * on the main thread; without a listener a toast tells the user the image was saved.
 */
public class ImageSaveTask {

    public interface OnImageSaveListener {
        void onImageSaved(Uri uri);

        void onFailed();
    }

    private final Context mContext;
    private final Bitmap mBitmap;
    private final File mFile;
    private final OnImageSaveListener mListener;
    /**
     * Static, so it is shared by every instance; a save queued behind another waits for it to
     * finish.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageSaveTask(Context context, Bitmap bitmap) {
        this(context, bitmap, null, null);
    }

    public ImageSaveTask(Context context, Bitmap bitmap, OnImageSaveListener listener) {
        this(context, bitmap, null, listener);
    }

    public ImageSaveTask(Context context, Bitmap bitmap, File file, OnImageSaveListener listener) {
        this.mContext = context;
        this.mBitmap = bitmap;
        // The default name takes its time stamp now, at construction, not when execute runs.
        this.mFile = file != null ? file : newImageFile(context);
        this.mListener = listener;
    }

    private static File newImageFile(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, so the private
        // files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "Image_" + System.currentTimeMillis() + ".jpg");
    }

    public void execute() {
        executor.execute(() -> {
            boolean saved = false;
            final File parent = mFile.getParentFile();
            // The Pictures folder may not exist yet on first use.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(mFile)) {
                // A null bitmap or a failed compress leaves saved false, even though the file was
                // already opened for writing.
                saved = mBitmap != null && mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                Logger.e("Unable to save edited image: " + e.getMessage());
            }
            final boolean isSaved = saved;
            handler.post(() -> {
                if (isSaved) {
                    // Scanning registers the new JPEG with the media store so other apps can list
                    // it.
                    MediaScannerConnection.scanFile(mContext, new String[]{mFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                    if (mListener != null) {
                        mListener.onImageSaved(Uri.fromFile(mFile));
                    } else {
                        DataTypeUtil.getInstance().showToast(mContext, mContext.getString(R.string.text_image_saved));
                    }
                } else if (mListener != null) {
                    mListener.onFailed();
                }
            });
        });
    }
}
