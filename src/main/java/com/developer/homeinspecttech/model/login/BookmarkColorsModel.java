package com.developer.homeinspecttech.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the company's bookmark colours. A bookmarked comment or material stores the id in its
 * is_bookmark column.
 */
public class BookmarkColorsModel implements Serializable {

    @SerializedName("bookmark_color_id")
    public int bookmark_color_id;

    /**
     * Colour as Color.parseColor reads it, e.g. "#FF0000".
     */
    @SerializedName("color_code")
    public String color_code;
}
