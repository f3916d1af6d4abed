/*
 * Shows an image from a Uri in an ImageView through Glide. When two preference flags are both on,
 * it also reads the image header to decide whether the marker view is visible. A 360 image is
 * recognised only by its proportions, width exactly twice the height, with no pixel decoding.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;

import java.io.IOException;
import java.io.InputStream;

public class MediaImageLoaderImpl implements MediaImageLoader {
    public MediaImageLoaderImpl(Context context) {
    }

    @Override
    public void displayImage(Uri imageUri, ImageView imageView, View iv_360) {
        // Glide loads asynchronously, caches on disk, and shows a color placeholder until the
        // image arrives.
        GlideApp.with(imageView.getContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.picker_imageloading).into(imageView);
        // If either flag is off, the marker's visibility is left as it was.
        if (SharedPreference.getInstance().getBooleanInPref("Enable360ImageFeature") && SharedPreference.getInstance().getBooleanInPref("Enable360ImageIdentification")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the dimensions are read, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            try (InputStream input = Globals.getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(input, null, options);
                // A 360° image is twice as wide as it is tall
                int imageHeight = options.outHeight;
                // For 4000×2000, 4000/2 = 2000 equals the height, so the marker shows; 4000×3000
                // hides it. Integer division makes 4001×2000 count too. On a failed decode both
                // values are -1, and -1/2 = 0 ≠ -1, so the marker is hidden.
                int imageWidth = options.outWidth / 2;
                if (imageWidth == imageHeight) {
                    iv_360.setVisibility(View.VISIBLE);
                } else {
                    iv_360.setVisibility(View.GONE);
                }
            } catch (IOException e) {
                iv_360.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }
}
