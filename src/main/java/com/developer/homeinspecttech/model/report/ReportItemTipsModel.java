/*
 * Describes one item tip with a title and description, and nests its ItemTipsMediaModel entries.
 * Gson maps fields by @SerializedName.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportItemTipsModel implements Serializable {

    @SerializedName("item_tip_id")
    public long item_tip_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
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
    @SerializedName("company_id")
    public long company_id;

    /**
     * Null when the JSON omits the key. Each entry carries its own item_tip_id pointing back to a
     * tip.
     */
    @SerializedName("item_tips_media")
    public List<ItemTipsMediaModel> item_tips_media;


    

}
