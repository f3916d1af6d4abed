/*
 * Holds one media entry for a section item appliance record, with server and app ids and the
 * owning section_item_appliances_id. It also carries URLs, a location, a label and a media type.
 * Gson maps fields by @SerializedName, and SectionItemAppliancesModel nests a list of these.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionItemAppliancesMediaModel implements Serializable {

    @SerializedName("section_item_appliances_media_id")
    public long section_item_appliances_media_id;
    @SerializedName("section_item_appliances_media_app_id")
    public long section_item_appliances_media_app_id;
    @SerializedName("section_item_appliances_id")
    public long section_item_appliances_id;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    /**
     * location and label are stored as the JSON strings given; nothing here parses them.
     */
    @SerializedName("location")
    public String location;
    @SerializedName("label")
    public String label;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;


    
}
