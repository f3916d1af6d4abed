package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import android.graphics.Typeface;

/**
 * Text to place on the image: the words, their color and typeface. Line breaks start new lines.
 */
public class Text {

    private final String mText;

    private final int mColor;

    private final Typeface mTypeface;

    public Text(String text, int color, Typeface typeface) {
        mText = text;
        mColor = color;
        mTypeface = typeface;
    }

    public String getText() {
        return mText;
    }

    public int getColor() {
        return mColor;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

}
