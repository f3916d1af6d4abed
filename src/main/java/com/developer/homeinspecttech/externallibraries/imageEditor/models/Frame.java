package com.developer.homeinspecttech.externallibraries.imageEditor.models;

/**
 * A border drawn around the image, as a plain color; the width is a fraction of the shorter side
 * of the image, e.g. 0.05 on a 1000 x 800 image gives 40 px.
 */
public class Frame {

    private final int mTitle;

    private final int mColor;

    private final float mWidthFraction;

    public Frame(int title, int color, float widthFraction) {
        mTitle = title;
        mColor = color;
        mWidthFraction = widthFraction;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getColor() {
        return mColor;
    }

    public float getWidthFraction() {
        return mWidthFraction;
    }

}
