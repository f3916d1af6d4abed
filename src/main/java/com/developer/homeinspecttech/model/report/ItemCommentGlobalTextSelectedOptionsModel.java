/*
 * Records which option of a template global text was picked for an item comment. It also holds a
 * replacement_type code, server and app-side ids, a deleted flag and audit fields.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentGlobalTextSelectedOptionsModel implements Serializable {

    @SerializedName("replacement_type")
    public int replacement_type;
    /**
     * Two ids are stored side by side; a missing one decodes as 0.
     */
    @SerializedName("item_comment_global_text_selected_option_app_id")
    public long item_comment_global_text_selected_option_app_id;
    @SerializedName("item_comment_global_text_selected_option_id")
    public long item_comment_global_text_selected_option_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("template_global_text_id")
    public long template_global_text_id;
    /**
     * Points at the chosen option within the global text named by template_global_text_id.
     */
    @SerializedName("template_global_text_option_id")
    public long template_global_text_option_id;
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

}
