package com.developer.homeinspecttech.externallibraries.videocompressor;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A plain stand-in for video compression (named in README): makes the copy of a video that is
 * uploaded. No video codec is available to the app, so the video is passed through: the source is copied to the destination unchanged. The listener
 * hears onStart, onProgress (0 to 100) while copying, then onSuccess or onFail, all on the main
 * thread.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the destination's folders as needed; a missing or unreadable source ends in onFail.
     */
    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        executor.execute(() -> {
            boolean copied = false;
            final File source = new File(srcPath);
            final File destination = new File(destPath);
            if (destination.getParentFile() != null && !destination.getParentFile().exists()) {
                destination.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                final long total = Math.max(1, source.length());
                final byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int read;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Reported once per whole percent.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(() -> listener.onProgress(percent));
                    }
                }
                copied = true;
            } catch (IOException e) {
                Logger.e("Video copy failed: " + e.getMessage());
            }
            final boolean isCopied = copied;
            handler.post(() -> {
                if (isCopied) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        });
    }
}
