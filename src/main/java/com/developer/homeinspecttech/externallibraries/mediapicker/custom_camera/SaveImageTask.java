/*
 * Decodes raw camera JPEG bytes, mirrors and rotates them, and saves the result as a JPEG. The
 * work runs on one background thread shared by every instance. On Android 11 and later the image
 * goes into Pictures through MediaStore; on older versions it is written into storageDir. The
 * worker sets the path and file fields, then posts a callback to the main thread. That callback
 * reports path to the listener as success when it is non-empty and as failure when it is empty.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveImageTask {
    /**
     * All tasks share one background thread, so decoding and writing stay off the main thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so listener callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final byte[] data;
    private final File storageDir;
    private final saveImageListener mListener;
    private final boolean isLandscape;
    /**
     * Only 180 (portrait) and 90 (landscape) change the rotation; any other value takes the
     * default branch in manageBitmapRotation.
     */
    private final int rotationAngle;
    private final EnumConstant.CameraResolutionEnum defaultCameraResolution;
    private final CameraPreview mPreview;
    private final boolean isLogEnable;
    /**
     * An empty string marks failure; it is only read by the callback posted at the end of execute.
     */
    private String path;
    /**
     * Set by persistImage or saveBitmap; persistImage clears it to null when writing fails.
     */
    private File file;

    SaveImageTask(Activity activity, byte[] data, File storageDir, boolean isLandscape, int rotationAngle,
                  EnumConstant.CameraResolutionEnum defaultCameraResolution, CameraPreview mPreview, boolean isLogEnable, saveImageListener mListener) {
        this.activity = activity;
        this.data = data;
        this.storageDir = storageDir;
        this.mListener = mListener;
        this.isLandscape = isLandscape;
        this.rotationAngle = rotationAngle;
        this.defaultCameraResolution = defaultCameraResolution;
        this.mPreview = mPreview;
        this.isLogEnable = isLogEnable;
    }


    /**
     * Returns at once; decoding, saving and optional logging run in order on the shared executor.
     */
    public void execute() {
        executor.execute(() -> {
            if (data != null) {
                try {
                    Bitmap bitmap = manageBitmapRotation(data);
                    String filename = "Image_" + System.currentTimeMillis() + ".jpg";
                    if (bitmap != null) {
                        // API 30 (R) and later write through MediaStore; older versions write the
                        // file straight into storageDir.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            saveBitmap(bitmap, filename);
                        } else {
                            persistImage(bitmap, filename);
                        }
                        // saveBitmap reports failure by throwing, which skips this step, while
                        // persistImage reports it by leaving file null.
                        if (file != null) {
                            path = file.getAbsolutePath();
                        } else {
                            path = "";
                        }
                    } else {
                        path = "";
                    }
                    if (isLogEnable) {
                        // Logging gets its own executor. shutdown still lets the one submitted
                        // task finish, then lets that thread end.
                        ExecutorService logExecutor = Executors.newSingleThreadExecutor();
                        logExecutor.execute(() -> {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("Camera Resolution :-" + " ");
                            stringBuilder.append(mPreview.size.width + "*" + mPreview.size.height + "\n");
                            if (bitmap != null && file != null) {
                                stringBuilder.append("Image size in bytes :-" + " ");
                                stringBuilder.append(file.length());
                            }
                            DataTypeUtil.getInstance().setAppLogFile(stringBuilder.toString().trim());
                        });
                        logExecutor.shutdown();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
            } else {
                path = "";
            }
            // Posted after the save steps finish, so path has its final value when the main thread
            // reads it.
            handler.post(() -> {
                if (mListener != null) {
                    if (path != null && !path.isEmpty()) {
                        mListener.onSuccess(path);
                    } else {
                        mListener.onFailed();
                    }
                }
                System.gc();
            });
        });
    }

    /**
     * Compresses the whole image in memory first, then writes it under the given name. An
     * IOException is printed, and file is cleared.
     */
    private void persistImage(Bitmap bitmap, String name) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG quality comes from the chosen resolution setting, not a fixed value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, defaultCameraResolution.getCompressQuality(), bytes);
        file = new File(storageDir, name);
        try {
            // The return value is ignored; the FileOutputStream creates or truncates the file
            // either way.
            file.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
    }

    /**
     * Returns a transformed copy, or null if it runs out of memory. Mirroring is appended before
     * rotation. Portrait with angle 180 rotates 270°, other portrait angles rotate 90°. Landscape
     * with angle 90 rotates 180°, and other landscape angles leave the orientation unchanged. If
     * the bytes cannot be decoded, original is null and the resulting exception reaches the catch
     * in execute.
     */
    public Bitmap manageBitmapRotation(@NonNull byte[] data) {
        try {
            Matrix matrix = new Matrix();
            Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (AppConstant.cameraFront) {
                // Mirror horizontally for the front camera
                Matrix mx = new Matrix();
                // A -1 in the first entry negates x, flipping the image left to right.
                mx.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
                matrix.postConcat(mx);
            }
            if (!this.isLandscape) {
                if (rotationAngle == 180) {
                    matrix.postRotate(270);
                } else {
                    matrix.postRotate(90);
                }
            } else {
                if (rotationAngle == 90) {
                    matrix.postRotate(180);
                }
            }
            // Filtering is off; mirroring and quarter turns map pixels one to one, so none is
            // needed.
            return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts a MediaStore image row under Pictures, resolves its file path, then streams the
     * compressed JPEG into it. Any IOException deletes the inserted row so no empty entry remains,
     * then rethrows to execute.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void saveBitmap(@NonNull Bitmap bitmap, @NonNull String filename) throws IOException {
        final String displayName = filename;
        final String picturesDir = Environment.DIRECTORY_PICTURES;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, picturesDir);
        ContentResolver resolver = activity.getContentResolver();
        OutputStream stream = null;
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null insert leaves nothing to delete, because uri is still null in the catch.
            if (uri == null) throw new IOException("Failed to create new MediaStore record.");
            Uri finalUri = uri;
            // The path lookup and the assignment to file run on this thread, so file is set before
            // the result is reported.
            file = new File(DataTypeUtil.getInstance().getRealImagePathFromURI(resolver, finalUri));
            stream = resolver.openOutputStream(uri);
            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }
            // compress returns false instead of throwing, so it is turned into an IOException to
            // trigger the row cleanup.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, defaultCameraResolution.getCompressQuality(), stream)) {
                throw new IOException("Failed to save bitmap.");
            }
        } catch (IOException e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            // Closes the stream on both success and failure; an IOException from close also
            // propagates to execute.
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Both methods are called on the main thread, and only one of them per save.
     */
    public interface saveImageListener {
        void onSuccess(String path);

        void onFailed();
    }
}
