/*
 * Converts dp to pixels using the screen density, taken from the context that
 * EditorActivity.getAppComponent() supplies.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.utils;

import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

public class SizeUtil {
    /**
     * Scales by the density, e.g. 8 at density 2.0 gives 16 pixels.
     */
    public static float dp2px(float value) {
        return value * getDensity();
    }

    private static float getDensity() {
        // The app component must already be available, because the density is read again on every
        // call.
        return EditorActivity.getAppComponent().getContext().getResources().getDisplayMetrics().density;
    }
}
