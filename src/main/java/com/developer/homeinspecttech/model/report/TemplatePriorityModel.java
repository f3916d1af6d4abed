/*
 * One priority level of an inspection template, with nested priority_summaries, read from and
 * written to JSON by Gson. When Gson writes it with default settings, null strings and lists are
 * left out of the output while numeric fields always appear, so an unset id is sent as 0.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplatePriorityModel implements Serializable {

    @SerializedName("template_priority_id")
    public long template_priority_id;

    @SerializedName("template_priority_app_id")
    public long template_priority_app_id;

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
     * priority_level is an int, so Gson rejects a fractional JSON value such as 1.5 with a syntax
     * error instead of rounding it.
     */
    @SerializedName("priority_level")
    public int priority_level;

    @SerializedName("parent_id")
    public long parent_id;

    @SerializedName("reinspect_main_template_priority_id")
    public long reinspect_main_template_priority_id;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("priority_summaries")
    public List<PrioritySummaryModel> priority_summaries;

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
