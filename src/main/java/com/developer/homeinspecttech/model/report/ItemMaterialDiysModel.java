/*
 * Mirrors one JSON record tied to an item material option through item_material_option_id, with a
 * label, a URL and a thumbnail URL. Gson maps each key named in @SerializedName, and
 * ItemMaterialOptionsModel nests a list of these.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemMaterialDiysModel implements Serializable {

    @SerializedName("item_material_diy_id")
    public long item_material_diy_id;
    @SerializedName("item_material_option_id")
    public long item_material_option_id;
    /**
     * A numeric code read as a long, so a fractional JSON number here makes Gson fail to parse.
     */
    @SerializedName("diy_type")
    public long diy_type;
    @SerializedName("label")
    public String label;
    @SerializedName("diy_thumbnail_url")
    public String diy_thumbnail_url;
    @SerializedName("diy_url")
    public String diy_url;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("company_id")
    public long company_id;
    

    
}
