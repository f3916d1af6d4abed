/*
 * Holds one brush size as a float that is set once at construction and read through getSize().
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.models;

public class BrushSize {

    private final float mSize;

    public BrushSize(float size) {
        mSize = size;
    }

    public float getSize() {
        return mSize;
    }

}
