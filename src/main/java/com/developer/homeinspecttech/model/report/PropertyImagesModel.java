/*
 * Holds one image or other media entry for a property, with both an app id and a server id, a sort
 * order and an is_main flag. Gson maps each field by its @SerializedName key.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertyImagesModel implements Serializable {

    @SerializedName("property_image_app_id")
    public long property_image_app_id;
    @SerializedName("property_image_id")
    public long property_image_id;
    @SerializedName("property_id")
    public long property_id;
    @SerializedName("property_image")
    public String property_image;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("property_description")
    public String property_description;
    @SerializedName("media_type")
    public int media_type;
    /**
     * Only stored; this class does no ordering by it.
     */
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_main")
    public int is_main;
    @SerializedName("company_id")
    public long company_id;


    
}
