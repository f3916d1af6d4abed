/*
 * Holds one status entry of a section item as read from or written to JSON with Gson, each field
 * bound by its annotation to a fixed key, so renaming a Java field leaves the JSON key unchanged.
 * Gson fills the public fields by reflection and skips keys not listed here. When a key is absent
 * or its value is null, numeric fields stay at 0 and strings stay null. Instances sit in the
 * section_item_statuses list of TemplateSectionItemsModel.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionItemStatusesModel implements Serializable {

    @SerializedName("section_item_status_id")
    public long section_item_status_id;

    @SerializedName("template_section_item_id")
    public long template_section_item_id;

    @SerializedName("section_id")
    public long section_id;

    @SerializedName("section_item_status_app_id")
    public long section_item_status_app_id;

    /**
     * The is_ flags are ints rather than booleans, so JSON 1 or 0, or the quoted text "1", parses,
     * while a JSON true or false makes Gson fail with a syntax error for the whole object.
     */
    @SerializedName("is_inspected_type")
    public int is_inspected_type;

    @SerializedName("is_not_inspect_present_type_status")
    public int is_not_inspect_present_type_status;

    @SerializedName("is_exclude_type_status")
    public int is_exclude_type_status;

    @SerializedName("is_defect_type_status")
    public int is_defect_type_status;

    @SerializedName("is_set")
    public int is_set;

    @SerializedName("is_required_comment")
    public int is_required_comment;

    @SerializedName("column_name")
    public String column_name;

    @SerializedName("column_abbreviation")
    public String column_abbreviation;

    @SerializedName("section_column_id")
    public long section_column_id;

    @SerializedName("associate_column")
    public String associate_column;

    @SerializedName("parent_section_column_id")
    public long parent_section_column_id;

    @SerializedName("color_code")
    public String color_code;

    @SerializedName("is_main_column")
    public int is_main_column;

    @SerializedName("is_multi_select")
    public int is_multi_select;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_printable")
    public int is_printable;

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

    @SerializedName("is_deleted")
    public int is_deleted;

}
