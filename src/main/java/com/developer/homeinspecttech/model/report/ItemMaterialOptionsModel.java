/*
 * Carries one material option for a template section item. Its parent_item_material_option_id
 * points at another option, and it nests the ItemMaterialDiysModel entries tied to it. Gson maps
 * every field by the @SerializedName keys.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemMaterialOptionsModel implements Serializable {

    @SerializedName("item_material_option_id")
    public long item_material_option_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    /**
     * A primitive long, so an absent or null JSON value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("parent_item_material_option_id")
    public long parent_item_material_option_id;
    @SerializedName("title")
    public String title;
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

    /**
     * Left null when the key is absent.
     */
    @SerializedName("item_material_diys")
    public List<ItemMaterialDiysModel> item_material_diys;

    

}
