/*
 * Forms the top of a section tree: scalar fields describe the section, and five lists hold its
 * columns, items, media, charts and material categories. Gson fills each list as an ArrayList of
 * the element type. A list whose key is absent stays null rather than empty, so callers must check
 * before iterating. Each TemplateSectionItemsModel in template_section_items in turn holds its own
 * nested lists.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SectionsModel implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("color_code")
    public String color_code;

    @SerializedName("template_section_id")
    public long template_section_id;

    @SerializedName("template_section_app_id")
    public long template_section_app_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("index_number")
    public long index_number;

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("is_system_section")
    public int is_system_section;

    @SerializedName("is_automatically_added")
    public int is_automatically_added;

    @SerializedName("rbr_index_number")
    public long rbr_index_number;

    @SerializedName("helper_text_collection1")
    public String helper_text_collection1;

    @SerializedName("helper_text_collection2")
    public String helper_text_collection2;

    @SerializedName("helper_text_collection3")
    public String helper_text_collection3;

    @SerializedName("is_add_section_name_as_media_location")
    public int is_add_section_name_as_media_location;

    /**
     * ex_section_columns is a single string, not a list, so Gson keeps whatever text arrives, and
     * a JSON array under this key fails parsing.
     */
    @SerializedName("ex_section_columns")
    public String ex_section_columns;

    @SerializedName("done_by_user_id")
    public long done_by_user_id;

    @SerializedName("parent_template_section_id")
    public long parent_template_section_id;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("is_display_in_edit_report")
    public int is_display_in_edit_report;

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

    /**
     * Java serialization of a section succeeds only if the element classes of these lists are also
     * Serializable; otherwise writing throws NotSerializableException.
     */
    @SerializedName("section_columns")
    public List<SectionColumnsModel> section_columns;

    @SerializedName("template_section_items")
    public List<TemplateSectionItemsModel> template_section_items;

    @SerializedName("section_medias")
    public List<SectionMediaModel> section_medias;

    @SerializedName("template_section_charts")
    public List<SectionChartModel> template_section_charts;

    @SerializedName("material_categories")
    public List<MaterialCategoriesModel> material_categories;
}
