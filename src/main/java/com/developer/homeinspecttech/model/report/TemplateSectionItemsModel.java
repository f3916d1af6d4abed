/*
 * One item within a template section, holding its scalar settings plus six nested lists (statuses,
 * appliances, tips, codebooks, comments and form controls). Gson fills these lists as ArrayLists
 * when their keys are present and leaves them null otherwise. Its template_section_id uses the
 * same key as the SectionsModel id, and instances sit in that class's template_section_items list.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateSectionItemsModel implements Serializable {

    @SerializedName("template_section_item_id")
    public long template_section_item_id;

    @SerializedName("template_section_id")
    public long template_section_id;

    @SerializedName("template_section_item_app_id")
    public long template_section_item_app_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("item_type_id")
    public long item_type_id;

    /**
     * inspect_action is an int whose values are not checked here; any whole JSON number that fits
     * an int is accepted, while a larger one such as 3000000000 fails parsing.
     */
    @SerializedName("inspect_action")
    public int inspect_action;

    @SerializedName("is_included")
    public int is_included;

    @SerializedName("parent_template_section_item_id")
    public long parent_template_section_item_id;

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("index_number")
    public long index_number;

    @SerializedName("is_automatically_added")
    public int is_automatically_added;

    @SerializedName("reinspect_main_template_section_item_id")
    public long reinspect_main_template_section_item_id;

    /**
     * Unlike the other id fields this one is a String: a numeric JSON value such as 17 arrives as
     * the text "17", and an absent key gives null rather than 0.
     */
    @SerializedName("system_item_parent_id")
    public String system_item_parent_id;

    @SerializedName("is_duplicate_possible")
    public int is_duplicate_possible;

    @SerializedName("master_template_section_item_id")
    public long master_template_section_item_id;

    @SerializedName("is_import_item")
    public int is_import_item;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("title")
    public String title;

    @SerializedName("last_updated_by")
    public long last_updated_by;

    @SerializedName("last_update_date")
    public String last_update_date;

    @SerializedName("created_by")
    public long created_by;

    @SerializedName("create_date")
    public String create_date;

    @SerializedName("duplicate_reference_id")
    public long duplicate_reference_id;

    @SerializedName("section_item_statuses")
    public List<SectionItemStatusesModel> section_item_statuses;

    @SerializedName("section_item_appliances")
    public List<SectionItemAppliancesModel> section_item_appliances;

    @SerializedName("report_item_tips")
    public List<ReportItemTipsModel> report_item_tips;

    @SerializedName("report_item_codebooks")
    public List<ReportItemCodebooksModel> report_item_codebooks;

    @SerializedName("item_comments")
    public List<ItemCommentModel> item_comments;

    @SerializedName("item_form_controls")
    public List<ItemFormControlsModel> item_form_controls;
}
