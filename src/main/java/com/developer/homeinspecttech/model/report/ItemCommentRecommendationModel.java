/*
 * Links an item comment to a template recommendation, holding both ids, the company and template
 * ids, audit fields, app-side ids and the nested ItemCommentModel itself.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentRecommendationModel implements Serializable {
    @SerializedName("item_comment_recommendation_id")
    public long item_comment_recommendation_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("template_recommendation_id")
    public long template_recommendation_id;
    @SerializedName("company_id")
    public long company_id;

    /**
     * May be null when the key is absent. When present, its own recommendation list can nest
     * further, since ItemCommentModel refers back to this type.
     */
    @SerializedName("item_comment")
    public ItemCommentModel item_comment;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("item_comment_recommendation_app_id")
    public long item_comment_recommendation_app_id;
    @SerializedName("item_comment_app_id")
    public long item_comment_app_id;
}
