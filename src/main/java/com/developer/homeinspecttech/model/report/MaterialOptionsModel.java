/*
 * Describes one option within a material category. material_category_id points at its category and
 * parent_material_option_id at a parent option, and it nests its MaterialInfoLinksModel entries.
 * MaterialCategoriesModel holds a list of these, and Gson maps fields by @SerializedName.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaterialOptionsModel implements Serializable {

    @SerializedName("material_option_id")
    public long material_option_id;
    @SerializedName("material_option_app_id")
    public long material_option_app_id;
    @SerializedName("material_category_id")
    public long material_category_id;
    @SerializedName("parent_material_option_id")
    public long parent_material_option_id;
    @SerializedName("title")
    public String title;
    @SerializedName("is_include_in_main_template")
    public int is_include_in_main_template;
    /**
     * An int flag read from the JSON; as with the other int flags, a missing key leaves 0.
     */
    @SerializedName("is_set")
    public int is_set;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("master_material_option_id")
    public long master_material_option_id;

    /**
     * Null when the JSON has no such key, not an empty list.
     */
    @SerializedName("material_info_links")
    public List<MaterialInfoLinksModel> material_info_links;
 

    




    

}
