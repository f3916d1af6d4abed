/*
 * Links an item comment to a template summary, holding both ids in server and app-side form, the
 * company, audit fields and the nested ItemCommentModel.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentSummariesModel implements Serializable {
    @SerializedName("item_comment_summary_id")
    public long item_comment_summary_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("template_summary_id")
    public long template_summary_id;
    @SerializedName("company_id")
    public long company_id;

    /**
     * The full comment is nested, so item_comment_id and item_comment.item_comment_id come from
     * separate keys and are not checked to match.
     */
    @SerializedName("item_comment")
    public ItemCommentModel item_comment;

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
    @SerializedName("item_comment_summary_app_id")
    public long item_comment_summary_app_id;
    @SerializedName("template_summary_app_id")
    public long template_summary_app_id;
}
