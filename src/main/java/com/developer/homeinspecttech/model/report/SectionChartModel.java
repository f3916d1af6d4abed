/*
 * Holds one chart media entry of a template section within an inspection template. It carries
 * server and app ids, a parent_id, a label, media and thumbnail URLs, a media type and a sort
 * order. Gson maps each field by @SerializedName, and the class has no behavior.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionChartModel implements Serializable {

    @SerializedName("template_section_chart_id")
    public long template_section_chart_id;
    @SerializedName("template_section_chart_app_id")
    public long template_section_chart_app_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_section_id")
    public long template_section_id;
    /**
     * A primitive long, so a missing or null parent reads as 0, the same as an explicit 0.
     */
    @SerializedName("parent_id")
    public long parent_id;
    @SerializedName("label")
    public String label;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("updated_date")
    public String updated_date;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("sort_order")
    public int sort_order;
   

    
}
