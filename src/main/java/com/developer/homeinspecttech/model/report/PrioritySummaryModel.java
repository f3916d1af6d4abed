/*
 * Ties a template priority to a template summary within one inspection template, one record per
 * priority_summary_id, with audit and deleted fields. Gson fills it from JSON by @SerializedName,
 * and it has no behavior.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrioritySummaryModel implements Serializable {

    @SerializedName("priority_summary_id")
    public long priority_summary_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_priority_id")
    public long template_priority_id;
    @SerializedName("template_summary_id")
    public long template_summary_id;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    /**
     * Kept as an int; a missing key reads as 0.
     */
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("company_id")
    public long company_id;   

    
}
