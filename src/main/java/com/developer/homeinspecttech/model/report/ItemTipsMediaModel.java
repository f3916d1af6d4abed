/*
 * Holds one media record for an item tip, tied to both item_tip_id and template_section_item_id,
 * with full and thumbnail URLs. Gson maps each field by its @SerializedName key, and
 * ReportItemTipsModel nests a list of these.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemTipsMediaModel implements Serializable {


    @SerializedName("item_tip_media_id")
    public long item_tip_media_id;
    @SerializedName("item_tip_id")
    public long item_tip_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    /**
     * An int code for the kind of media; nothing here checks its range.
     */
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_updated_date")
    public String last_updated_date;
    @SerializedName("company_id")
    public long company_id;
    

    
}
