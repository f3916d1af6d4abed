package com.developer.homeinspecttech.externallibraries.imageEditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Draws the drawable resource into a new bitmap of its intrinsic size, so vector drawables work
     * too. A drawable with no intrinsic size is drawn 1 x 1.
     */
    public static Bitmap drawable2Bitmap(Context context, int drawableId) {
        final Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        final int width = Math.max(1, drawable.getIntrinsicWidth());
        final int height = Math.max(1, drawable.getIntrinsicHeight());
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder, named "temp_<time>.jpeg" so that
     * EditorActivity.trimCache removes it later, and returns its file Uri; null if it can't be
     * written.
     */
    public static Uri getUriOfBitmap(Context context, Bitmap bitmap) {
        final File file = new File(context.getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Logger.e("Unable to write temporary bitmap: " + e.getMessage());
            return null;
        }
    }
}
