package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import java.util.ArrayList;

/**
 * A titled group of stickers; the icon is a drawable resource shown for the group.
 */
public class StickersSet {

    private final int mTitle;

    private final int mIcon;

    private final ArrayList<Sticker> mStickers;

    public StickersSet(int title, int icon, ArrayList<Sticker> stickers) {
        mTitle = title;
        mIcon = icon;
        mStickers = stickers;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    public ArrayList<Sticker> getStickers() {
        return mStickers;
    }

}
