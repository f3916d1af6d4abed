/*
 * Carries one material category of a template section, with a parent_id and several int flags such
 * as is_include and is_display_in_report. It has two nested lists: options as MaterialOptionsModel
 * and media as MaterialCategoriesMediaModel. Gson fills every field from the JSON key named in
 * @SerializedName. Since both nested types are Serializable, the whole category can be serialized
 * at once.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaterialCategoriesModel implements Serializable {

    @SerializedName("material_category_id")
    public long material_category_id;
    @SerializedName("material_category_app_id")
    public long material_category_app_id;
    @SerializedName("template_section_id")
    public long template_section_id;
    @SerializedName("parent_id")
    public long parent_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * The is_* fields are ints, not booleans: Gson reads a numeric JSON value into them but fails
     * on a JSON true or false.
     */
    @SerializedName("is_include")
    public int is_include;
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
    @SerializedName("is_bookmark")
    public int is_bookmark;
    @SerializedName("master_material_category_id")
    public long master_material_category_id;
    @SerializedName("duplicate_reference_id")
    public long duplicate_reference_id;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("parent_associated_material_id")
    public long parent_associated_material_id;
    @SerializedName("is_main_material")
    public int is_main_material;
    @SerializedName("material_selection_format_id")
    public int material_selection_format_id;
    @SerializedName("is_include_in_library")
    public int is_include_in_library;
    @SerializedName("is_display_in_report")
    public int is_display_in_report;


    /**
     * Null rather than empty when absent, as is material_categories_media below.
     */
    @SerializedName("material_options")
    public List<MaterialOptionsModel> material_options;


    @SerializedName("material_categories_media")
    public List<MaterialCategoriesMediaModel> material_categories_media;


    

}
