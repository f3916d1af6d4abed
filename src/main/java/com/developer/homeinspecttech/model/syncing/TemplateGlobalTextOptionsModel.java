/*
 * Describes one option of a template global text: its option text, its own ids, the parent
 * template_global_text_id, template and company ids, audit fields and an is_deleted flag.
 */
package com.developer.homeinspecttech.model.syncing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateGlobalTextOptionsModel implements Serializable {
    @SerializedName("template_global_text_option_id")
    public long template_global_text_option_id;
    @SerializedName("option_text")
    public String option_text;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("update_date")
    public String update_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("template_id")
    public long template_id;
    @SerializedName("template_global_text_id")
    public long template_global_text_id;
    /**
     * This is a second option id next to template_global_text_option_id; both are primitive longs
     * and read as 0 when their key is missing.
     */
    @SerializedName("template_global_text_option_app_id")
    public long template_global_text_option_app_id;
}
