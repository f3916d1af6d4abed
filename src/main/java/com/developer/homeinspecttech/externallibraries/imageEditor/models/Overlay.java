package com.developer.homeinspecttech.externallibraries.imageEditor.models;

/**
 * A tint laid over the whole image, as a plain ARGB color whose alpha sets its strength.
 */
public class Overlay {

    private final int mTitle;

    private final int mColor;

    public Overlay(int title, int color) {
        mTitle = title;
        mColor = color;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getColor() {
        return mColor;
    }

}
