/*
 * One summary entry of an inspection template, read from JSON by Gson, with item_comment_summaries
 * entries nested inside.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SummaryModel implements Serializable {

    @SerializedName("template_summary_id")
    public long template_summary_id;

    @SerializedName("template_summary_app_id")
    public long template_summary_app_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("title")
    public String title;

    @SerializedName("short_name")
    public String short_name;

    @SerializedName("description")
    public String description;

    @SerializedName("color_code")
    public String color_code;

    /**
     * parent_id and reinspect_main_template_summary_id are primitive longs, so a missing key and a
     * JSON null both read as 0, and code cannot tell a missing link from an id of 0.
     */
    @SerializedName("parent_id")
    public long parent_id;

    @SerializedName("reinspect_main_template_summary_id")
    public long reinspect_main_template_summary_id;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("icon_url")
    public String icon_url;

    /**
     * Stays null when the key is absent; when the key is present Gson builds an ArrayList, and an
     * empty JSON array gives an empty list rather than null.
     */
    @SerializedName("item_comment_summaries")
    public List<ItemCommentSummariesModel> item_comment_summaries;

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
