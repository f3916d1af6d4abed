/*
 * Provides the geometry used for gestures: a diagonal length, and the distance and angle between
 * the first two pointers of a touch event. The two event helpers need at least two pointers in the
 * event.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.utils;

import android.view.MotionEvent;

public class MotionEventUtil {

    /**
     * Returns the diagonal length, e.g. width 3 and height 4 give 5.
     */
    public static float getDisplayDistance(int width, int height) {
        return (float) Math.sqrt(width * width + height * height);
    }

    public static float getDelta(MotionEvent event) {
        //distance between two fingers
        float x = event.getX(0);
        float y = event.getY(0);
        float rawX = event.getX(1);
        float rawY = event.getY(1);
        // The branch only changes the sign of both differences, and the result squares them, so
        // the distance is the same either way.
        if (x < rawX) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } else {
            x = event.getX(1) - event.getX(0);
            y = event.getY(1) - event.getY(0);
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Measures the direction from pointer 1 to pointer 0 in degrees, from -180 to 180. For
     * example, pointer 0 at (0,0) and pointer 1 at (10,10) gives atan2(-10,-10), which is -135.
     */
    public static float getAngle(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

}
