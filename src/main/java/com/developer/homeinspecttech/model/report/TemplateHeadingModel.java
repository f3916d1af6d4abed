/*
 * Carries one heading of an inspection template, filled from JSON by Gson; it has no id of its
 * own, only inspection_template_id and option_id as links.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateHeadingModel implements Serializable {

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("title")
    public String title;

    @SerializedName("replacement_text")
    public String replacement_text;

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("option_id")
    public long option_id;
}
