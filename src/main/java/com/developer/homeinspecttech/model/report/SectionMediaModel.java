/*
 * Describes one media entry attached to a template section, mapped to JSON keys through Gson
 * annotations and Serializable for Java serialization. No serialVersionUID is declared, so the id
 * is computed from the class shape, and adding or removing a field makes stored copies of the old
 * shape unreadable.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionMediaModel implements Serializable {

    @SerializedName("section_media_id")
    public long section_media_id;

    @SerializedName("template_section_id")
    public long template_section_id;

    @SerializedName("section_media_app_id")
    public long section_media_app_id;

    @SerializedName("app_unique_id")
    public String app_unique_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    /**
     * Both URL fields are plain strings, not parsed as URLs, so a malformed value is kept as sent
     * and only fails where it is used.
     */
    @SerializedName("media_url")
    public String media_url;

    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;

    @SerializedName("media_type")
    public int media_type;

    @SerializedName("label")
    public String label;

    @SerializedName("location")
    public String location;

    @SerializedName("used_count")
    public int used_count;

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

    @SerializedName("is_deleted")
    public int is_deleted;
}
