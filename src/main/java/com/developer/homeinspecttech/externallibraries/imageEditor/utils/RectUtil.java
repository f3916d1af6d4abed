/*
 * Changes a RectF in place: it scales the rectangle about its own center, or moves its center
 * around a pivot point. Both methods write to the rectangle they are given and return nothing.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.utils;

import android.graphics.RectF;

public class RectUtil {

    /**
     * The center stays fixed. For example, (0,0,100,50) scaled by 2 grows by 50 on each side and
     * 25 on top and bottom, giving (-50,-25,150,75).
     */
    public static void scaleRect(RectF rectF, float scale) {
        float w1 = rectF.width();
        float h1 = rectF.height();
        float w2 = scale * w1;
        float h2 = scale * h1;
        float addW = (w2 - w1) / 2;
        float addH = (h2 - h1) / 2;
        rectF.left -= addW;
        rectF.top -= addH;
        rectF.right += addW;
        rectF.bottom += addH;
    }

    /**
     * Only moves the rectangle; it stays axis-aligned and keeps its size. For example, center
     * (10,0) turned 90 degrees about (0,0) moves to (0,10), an offset of (-10,10).
     */
    public static void rotateRect(RectF rectF, float px, float py, float rotateAngle) {
        //Rect center coordinates
        float x = rectF.centerX();
        float y = rectF.centerY();

        float sinA= (float) Math.sin(Math.toRadians(rotateAngle));
        float cosA= (float) Math.cos(Math.toRadians(rotateAngle));

        //Center relative to the pivot
        float dx= x-px;
        float dy= y-py;

        // Move the center to its position rotated around the pivot
        float nx= (px + ((dx * cosA) - (dy * sinA))) - x;
        float ny= (py + ((dx * sinA) + (dy * cosA))) - y;

        rectF.offset(nx,ny);

    }

}
