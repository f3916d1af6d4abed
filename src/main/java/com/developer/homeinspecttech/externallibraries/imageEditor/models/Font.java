package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import android.graphics.Typeface;

/**
 * A typeface offered for text, with its title as a string resource.
 */
public class Font {

    private final int mTitle;

    private final Typeface mTypeface;

    public Font(int title, Typeface typeface) {
        mTitle = title;
        mTypeface = typeface;
    }

    public int getTitle() {
        return mTitle;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

}
