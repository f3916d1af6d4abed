/*
 * Holds one inspection template as Gson reads it from JSON: identity and ownership ids, a long run
 * of int switches, report state fields, and nested lists for videos, comments, headings,
 * priorities, recommendations, section columns, sections, questions, summaries and documents. Gson
 * fills each field from its @SerializedName key, building the List fields as ArrayList instances
 * and their elements from their own model classes. Nothing is derived or validated here, so
 * consumers must cope with 0 for missing numbers and null for missing strings or lists.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.SectionColumnsModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.report.TemplateHeadingModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;
import com.developer.homeinspecttech.model.report.TemplateRecommendationModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The whole template tree can go through Java serialization only if every nested model class used
 * in the lists is also Serializable.
 */
public class InspectionTemplatesModel implements Serializable {

    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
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
    @SerializedName("inspection_id")
    public long inspection_id;
    /**
     * The is_ fields here and below are ints, not booleans. A JSON 0 or 1 maps directly, but a
     * JSON true or false makes Gson's fromJson throw a JsonSyntaxException.
     */
    @SerializedName("is_import")
    public int is_import;
    @SerializedName("external_link")
    public String external_link;
    @SerializedName("is_external")
    public int is_external;
    @SerializedName("allow_multiple_video_page")
    public int allow_multiple_video_page;
    @SerializedName("template_structure_type")
    public int template_structure_type;
    @SerializedName("inspection_template_videos")
    public List<InspectionTemplateVideoModel> inspection_template_videos;
    /**
     * inspection_template_uuid is a String while inspection_template_id is a long, so the two
     * identifiers sit side by side with no conversion between them.
     */
    @SerializedName("inspection_template_uuid")
    public String inspection_template_uuid;
    @SerializedName("is_comment_media_raw_in_section_storage")
    public int is_comment_media_raw_in_section_storage;
    /**
     * The is_included_..._in_unanswered fields form one group of per-template switches, each
     * mapped from its own key. For example, the payload {"is_included_media_in_unanswered":1} sets
     * only that field to 1 and leaves the rest of the group at 0.
     */
    @SerializedName("is_included_comment_description_in_unanswered")
    public int is_included_comment_description_in_unanswered;
    @SerializedName("is_included_comment_global_replacement_text_in_unanswered")
    public int is_included_comment_global_replacement_text_in_unanswered;
    @SerializedName("is_included_model_number_and_serial_number_in_unanswered")
    public int is_included_model_number_and_serial_number_in_unanswered;
    @SerializedName("is_included_media_in_unanswered")
    public int is_included_media_in_unanswered;
    @SerializedName("is_included_priority_in_unanswered")
    public int is_included_priority_in_unanswered;
    @SerializedName("is_included_recommendation_in_unanswered")
    public int is_included_recommendation_in_unanswered;
    @SerializedName("is_included_template_questions_in_unanswered")
    public int is_included_template_questions_in_unanswered;
    @SerializedName("is_included_priority_summary_link")
    public int is_included_priority_summary_link;
    @SerializedName("is_exclude_summaries_from_unanswered_when_ps_link_enable")
    public int is_exclude_summaries_from_unanswered_when_ps_link_enable;
    @SerializedName("is_included_media_for_defect_in_unanswered")
    public int is_included_media_for_defect_in_unanswered;
    @SerializedName("is_included_media_label_in_unanswered")
    public int is_included_media_label_in_unanswered;
    @SerializedName("is_included_recommendation")
    public int is_included_recommendation;
    @SerializedName("is_editing_in_app")
    public int is_editing_in_app;
    @SerializedName("is_associate_item_name_inside_comment_title")
    public int is_associate_item_name_inside_comment_title;
    @SerializedName("is_media_location_used_as_comment_location")
    public int is_media_location_used_as_comment_location;
    @SerializedName("is_include_section_name_as_comment_location")
    public int is_include_section_name_as_comment_location;
    @SerializedName("is_delete_associated_comment_on_item_status_unselect")
    public int is_delete_associated_comment_on_item_status_unselect;
    @SerializedName("is_delete_associated_comment_on_material_option_unselect")
    public int is_delete_associated_comment_on_material_option_unselect;
    @SerializedName("is_complete_without_publish")
    public int is_complete_without_publish;
    /**
     * parent_inspection_template_id and reinspect_main_inspection_template_id hold other template
     * ids as plain longs. Gson leaves 0 when either key is absent, so an absent key cannot be told
     * apart from one sent as 0.
     */
    @SerializedName("parent_inspection_template_id")
    public long parent_inspection_template_id;
    @SerializedName("reinspect_main_inspection_template_id")
    public long reinspect_main_inspection_template_id;
    @SerializedName("standard_type")
    public int standard_type;
    @SerializedName("report_sync_status")
    public int report_sync_status;
    /**
     * report_id is text, unlike the numeric ids above. publish_date, submit_leader_date and
     * submit_review_date also stay as raw strings with no date parsing.
     */
    @SerializedName("report_id")
    public String report_id;
    @SerializedName("publish_date")
    public String publish_date;
    @SerializedName("helper_text_collection1")
    public String helper_text_collection1;
    @SerializedName("helper_text_collection2")
    public String helper_text_collection2;
    @SerializedName("helper_text_collection3")
    public String helper_text_collection3;
    @SerializedName("submit_leader_date")
    public String submit_leader_date;
    @SerializedName("submit_review_date")
    public String submit_review_date;
    @SerializedName("report_status")
    public int report_status;
    /**
     * back_page, report_introduction and old_comment_data all use ItemCommentModel, so one element
     * type serves three separately keyed lists. A missing key leaves its list null rather than
     * empty.
     */
    @SerializedName("back_page")
    public List<ItemCommentModel> back_page;
    @SerializedName("report_introduction")
    public List<ItemCommentModel> report_introduction;
    @SerializedName("old_comment_data")
    public List<ItemCommentModel> old_comment_data;
    @SerializedName("template_heading")
    public List<TemplateHeadingModel> template_heading;
    @SerializedName("template_priority")
    public List<TemplatePriorityModel> template_priority;
    @SerializedName("template_recommendations")
    public List<TemplateRecommendationModel> template_recommendations;
    @SerializedName("section_columns")
    public List<SectionColumnsModel> section_columns;
    /**
     * Each of these lists is filled on its own from its own key. Their order and length are
     * whatever the JSON sends, and nothing cross-checks them against each other.
     */
    @SerializedName("sections")
    public List<SectionsModel> sections;
    @SerializedName("template_questions")
    public List<TemplateQuestionsModel> template_questions;
    @SerializedName("summary")
    public List<SummaryModel> summary;
    @SerializedName("template_documents")
    public List<TemplateDocumentModel> template_documents;
}
