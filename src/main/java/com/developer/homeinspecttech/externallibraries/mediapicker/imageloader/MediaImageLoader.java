/*
 * Contract for showing an image in an ImageView with a 360 marker view.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.imageloader;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public interface MediaImageLoader {
    void displayImage(Uri imageUri, ImageView imageView, View iv_360);
}
