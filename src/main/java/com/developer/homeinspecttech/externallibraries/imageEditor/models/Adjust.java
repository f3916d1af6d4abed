package com.developer.homeinspecttech.externallibraries.imageEditor.models;

/**
 * An image adjustment (brightness, contrast or saturation). The value runs from 0 to 20 and 10
 * leaves the image unchanged, the scale ImageEditorView.changeFilter takes.
 */
public class Adjust {

    private final int mTitle;

    private int mValue = 10;

    public Adjust(int title) {
        mTitle = title;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

}
