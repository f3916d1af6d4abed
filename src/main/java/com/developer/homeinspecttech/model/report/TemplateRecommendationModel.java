/*
 * One recommendation of an inspection template, with its item_comment_recommendation entries
 * nested inside, read from JSON by Gson.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateRecommendationModel implements Serializable {

    @SerializedName("template_recommendation_id")
    public long template_recommendation_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("title")
    public String title;

    /**
     * The annotation pins the JSON key to desc, so renaming the Java field keeps that key, while
     * changing the annotation changes what Gson reads and writes.
     */
    @SerializedName("desc")
    public String desc;

    @SerializedName("color_code")
    public String color_code;

    @SerializedName("parent_id")
    public long parent_id;

    @SerializedName("reinspect_main_template_recommendation_id")
    public long reinspect_main_template_recommendation_id;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("icon_url")
    public String icon_url;

    /**
     * is_modified is an int read from a JSON number; an absent key leaves it 0, the same value an
     * explicit 0 gives.
     */
    @SerializedName("is_modified")
    public int is_modified;

    @SerializedName("item_comment_recommendation")
    public List<ItemCommentRecommendationModel> item_comment_recommendation;

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("last_updated_by")
    public long last_updated_by;

    @SerializedName("last_update_date")
    public String last_update_date;

    @SerializedName("created_by")
    public long created_by;

    @SerializedName("create_date")
    public String create_date;
}
