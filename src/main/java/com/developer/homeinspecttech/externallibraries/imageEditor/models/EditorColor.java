package com.developer.homeinspecttech.externallibraries.imageEditor.models;

/**
 * One ARGB color of the editor palette.
 */
public class EditorColor {

    private final int mColor;

    public EditorColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

}
