// Stand-in for the Google VR SDK panorama widget (not served by any registry; a 3D renderer): a
// plain view that shows the panorama image flat, scaled to fit; it has no buttons to enable.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VrPanoramaView extends ImageView {

    public static class Options {
    }

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        setImageBitmap(bitmap);
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    // No renderer runs here, so there is nothing to pause, resume or release.
    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }
}
