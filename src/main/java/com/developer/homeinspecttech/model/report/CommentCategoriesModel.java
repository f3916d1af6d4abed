/*
 * One comment category of a template, with its server id, an app-side id and the name, filled by
 * Gson from matching keys.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentCategoriesModel implements Serializable {
    @SerializedName("template_id")
    public long template_id;
    @SerializedName("category_id")
    public long category_id;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("category_app_id")
    public long category_app_id;
}
