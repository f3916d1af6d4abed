/*
 * Sorts raw orientation degrees into four buckets: 0 upright, 1 near 90, 2 near 180, 3 near 270.
 * Subclasses receive the bucket through the abstract onSimpleOrientationChanged. Readings in the
 * gaps between buckets, such as 45, change nothing.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class CustomOrientationEventListener extends OrientationEventListener {
    private int rotation = 0;
    private int prevOrientation = -1;

    public CustomOrientationEventListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int currentOrientation = -1;
        // Example: 85 sets rotation 1 and reports 1; a following 95 matches no branch because
        // rotation is already 1. The -1 unknown reading is never reported.
        if (orientation >= 340 || (orientation >= 0 && orientation < 20 && rotation != 0)) {
            rotation = 0;
            currentOrientation = 0;
        } else if (orientation >= 70 && orientation < 110 && rotation != 1) {
            rotation = 1;
            currentOrientation = 1;
        } else if (orientation >= 160 && orientation < 200 && rotation != 2) {
            rotation = 2;
            currentOrientation = 2;
        } else if (orientation >= 250 && orientation < 290 && rotation != 3) {
            rotation = 3;
            currentOrientation = 3;
        }

        if (prevOrientation != currentOrientation && orientation != -1) {
            prevOrientation = currentOrientation;
            if (currentOrientation != -1)
                onSimpleOrientationChanged(rotation);
        }
    }

    public abstract void onSimpleOrientationChanged(int orientation);
}
