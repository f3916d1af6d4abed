// Stand-in for CameraX (not served by any registry; a camera is a device): still capture. The
// stand-in camera has no sensor: a capture writes a plain grey placeholder JPEG where asked.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Only the target aspect ratio reaches a capture, giving 320x180 for 16:9 and 320x240 otherwise.
 * Capture mode, flash mode and target rotation are accepted and dropped, unlike CameraX, which
 * applies them.
 */
public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    private final int mAspectRatio;

    private ImageCapture(int aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            if (getCamera() == null) {
                callback.onError(new ImageCaptureException("Not bound to a valid Camera", null));
                return;
            }
            File file = options.getFile();
            Bitmap placeholder = mAspectRatio == AspectRatio.RATIO_16_9
                    ? Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            placeholder.eraseColor(Color.GRAY);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists())
                dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                placeholder.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(e.getMessage(), e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
        });
    }

    public static final class Builder {

        private int mAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            mAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(mAspectRatio);
        }
    }

    /**
     * Where a capture goes: a file, or a MediaStore entry, which lands (as on a device) at
     * RELATIVE_PATH/DISPLAY_NAME under the shared storage.
     */
    public static final class OutputFileOptions {

        private final File mFile;

        private OutputFileOptions(File file) {
            mFile = file;
        }

        File getFile() {
            return mFile;
        }

        public static final class Builder {

            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            /**
             * The resolver and collection are ignored, unlike CameraX, which inserts a MediaStore
             * row through them. Here the capture goes to a plain file under the external storage
             * directory.
             */
            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                String relativePath = contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
                File dir = relativePath == null ? Environment.getExternalStorageDirectory()
                        : new File(Environment.getExternalStorageDirectory(), relativePath);
                mFile = new File(dir, contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    public static final class OutputFileResults {

        private final Uri mSavedUri;

        OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }
}
