package com.developer.homeinspecttech.externallibraries.imageEditor.models;

/**
 * A sticker, given by its drawable resource.
 */
public class Sticker {

    private final int mDrawable;

    public Sticker(int drawable) {
        mDrawable = drawable;
    }

    public int getDrawable() {
        return mDrawable;
    }

}
