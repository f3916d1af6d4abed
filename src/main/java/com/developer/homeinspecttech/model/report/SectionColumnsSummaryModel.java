/*
 * Links one section column to a template summary within an inspection template, carrying audit and
 * deleted fields but no company id. Gson maps each field by @SerializedName, and
 * SectionColumnsModel nests a list of these.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionColumnsSummaryModel implements Serializable {

    @SerializedName("section_column_summary_id")
    public long section_column_summary_id;
    @SerializedName("section_column_id")
    public long section_column_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_summary_id")
    public long template_summary_id;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("updated_date")
    public String updated_date;

   

    
}
