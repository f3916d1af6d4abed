/*
 * Holds one template global text with its text, ids, uuid, audit fields and is_deleted flag, plus
 * the options list that Gson fills from template_global_text_options.
 */
package com.developer.homeinspecttech.model.syncing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateGlobalTextModel implements Serializable {
    @SerializedName("company_id")
    public long company_id;
    /**
     * Each option carries its own template_global_text_id, which ties it back to this entry's id;
     * the list is null when the key is absent.
     */
    @SerializedName("template_global_text_options")
    public List<TemplateGlobalTextOptionsModel> template_global_text_options;
    @SerializedName("global_text")
    public String global_text;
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
    @SerializedName("uuid")
    public String uuid;
}
