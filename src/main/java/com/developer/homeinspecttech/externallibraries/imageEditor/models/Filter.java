package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import android.graphics.ColorMatrix;

/**
 * A named color filter. An identity matrix leaves the image unchanged.
 */
public class Filter {

    private final int mTitle;

    private final ColorMatrix mColorMatrix;

    public Filter(int title, ColorMatrix colorMatrix) {
        mTitle = title;
        mColorMatrix = colorMatrix;
    }

    public int getTitle() {
        return mTitle;
    }

    public ColorMatrix getColorMatrix() {
        return mColorMatrix;
    }

}
