/*
 * Holds one media entry attached to an item form control. Gson maps it from JSON by the key in
 * each @SerializedName. It has no behavior, and being Serializable lets it travel inside the media
 * list of ItemFormControlsModel.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemFormControlsMediaModel implements Serializable {

    @SerializedName("item_form_control_media_id")
    public long item_form_control_media_id;
    /**
     * Sits beside the server id above. A key missing from the JSON leaves this and every other
     * primitive field at 0.
     */
    @SerializedName("item_form_control_media_app_id")
    public long item_form_control_media_app_id;
    @SerializedName("item_form_control_id")
    public long item_form_control_id;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    @SerializedName("location")
    public String location;
    @SerializedName("app_unique_id")
    public String app_unique_id;
    @SerializedName("label")
    public String label;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("sort_order")
    public int sort_order;
    

    
}
