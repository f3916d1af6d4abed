/*
 * Links a comment to a template global text entry. It carries both ids, the template and company
 * ids, a comment_from string, an is_deleted int flag, and create and update audit fields.
 */
package com.developer.homeinspecttech.model.syncing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentGlobalTextsModel implements Serializable {
    @SerializedName("template_global_text_id")
    public long template_global_text_id;
    @SerializedName("comment_from")
    public String comment_from;
    @SerializedName("company_id")
    public long company_id;
    
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("comment_id")
    public long comment_id;
    @SerializedName("update_date")
    public String update_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("template_id")
    public long template_id;
    /**
     * comment_global_text_id and template_global_text_id are primitive longs, so a missing key
     * reads as 0 rather than null.
     */
    @SerializedName("comment_global_text_id")
    public long comment_global_text_id;

}
