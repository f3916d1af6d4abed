/*
 * Holds one item comment of an inspection report as Gson decodes it, with text, location,
 * priority, category, flags, ids and audit fields at the top level. Each related record type
 * arrives as its own list: contractors, media, DIY entries, global texts and their selected
 * options, materials, industry pricings, summaries and recommendations. Summaries and
 * recommendations each carry an ItemCommentModel back, so nesting goes as deep as the JSON does.
 * Any list whose key is absent stays null rather than empty, so readers need a null check before
 * iterating.
 */
package com.developer.homeinspecttech.model.report;

import com.developer.homeinspecttech.model.syncing.CommentGlobalTextsModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemCommentModel implements Serializable {
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("parent_id")
    public long parent_id;
    @SerializedName("option_id")
    public long option_id;
    @SerializedName("template_section_parent_item_id")
    public long template_section_parent_item_id;
    @SerializedName("title")
    public String title;
    @SerializedName("comment_text")
    public String comment_text;
    /**
     * Kept beside comment_text as a second text field; the two are not kept in sync here.
     */
    @SerializedName("formating_comment_text")
    public String formating_comment_text;
    @SerializedName("location")
    public String location;

    @SerializedName("priority")
    public int priority;



    @SerializedName("review_notes")
    public String review_notes;
    @SerializedName("media_labels2")
    public String media_labels2;
    @SerializedName("media_labels")
    public String media_labels;
    /**
     * reinspect_main_comment_id and reinspect_comment_status sit beside the nested
     * reinspect_item_comment object below; nothing here keeps them consistent.
     */
    @SerializedName("reinspect_main_comment_id")
    public long reinspect_main_comment_id;
    @SerializedName("reinspect_comment_status")
    public int reinspect_comment_status;
    @SerializedName("multiple_comment_counter")
    public int multiple_comment_counter;


    @SerializedName("category_name")
    public String category_name;
    @SerializedName("category_id")
    public long category_id;

    @SerializedName("is_include_in_library")
    public int is_include_in_library;
    @SerializedName("is_bookmark")
    public int is_bookmark;
    @SerializedName("is_favorite")
    public int is_favorite;
    /**
     * The only boolean among the flags. is_include_in_library, is_bookmark and is_favorite are
     * ints, so their JSON must be numbers, while this one must be true or false.
     */
    @SerializedName("auto_add")
    public boolean auto_add;
    @SerializedName("category_sort_order")
    public int category_sort_order;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("item_comment_contractors")
    public List<ItemCommentContractorsModel> item_comment_contractors;
    @SerializedName("item_comment_media")
    public List<ItemCommentMediaModel> item_comment_media;
    @SerializedName("item_comment_diy_informations")
    public List<ItemCommentDiyInformationsModel> item_comment_diy_informations;
    @SerializedName("comment_global_texts")
    public List<CommentGlobalTextsModel> comment_global_texts;
    @SerializedName("material_item_comments")
    public List<MaterialItemCommentMasterModel> material_item_comments;
    @SerializedName("item_comment_global_text_selected_options")
    public List<ItemCommentGlobalTextSelectedOptionsModel> item_comment_global_text_selected_options;
    @SerializedName("item_comment_industry_pricings")
    public List<ItemCommentIndustryPricingsModel> item_comment_industry_pricings;
    @SerializedName("item_comment_summaries")
    public List<ItemCommentSummariesModel> item_comment_summaries;

    @SerializedName("item_comment_recommendations")
    public List<ItemCommentRecommendationModel> item_comment_recommendations;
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

    @SerializedName("index_number")
    public long index_number;
    /**
     * Boxed Long, unlike index_number, so an absent or null sort_order stays null, and unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("sort_order")
    public Long sort_order;
    @SerializedName("reinspect_item_comment")
    public ReinspectItemCommentModel reinspect_item_comment;
    @SerializedName("original_id")
    public long original_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_priority_id")
    public long template_priority_id;
    @SerializedName("is_display_in_edit_report")
    public int is_display_in_edit_report;
    @SerializedName("template_priority_app_id")
    public long template_priority_app_id;
    @SerializedName("item_comment_app_id")
    public long item_comment_app_id;
    /**
     * Also boxed, so null marks a missing value where a primitive would show 0.
     */
    @SerializedName("master_template_id")
    public Long master_template_id;
    @SerializedName("clone_type")
    public String clone_type;
}
