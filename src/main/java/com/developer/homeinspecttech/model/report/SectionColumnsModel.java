/*
 * Describes one column of a template section, with a name, an abbreviation, a printable flag and a
 * sort order. It nests the SectionColumnsSummaryModel entries linked to it, and Gson maps every
 * field by @SerializedName.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SectionColumnsModel implements Serializable {

    @SerializedName("section_column_id")
    public long section_column_id;
    /**
     * Named section_id here, whereas the other models use template_section_id; the JSON key must
     * match this spelling.
     */
    @SerializedName("section_id")
    public long section_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("column_name")
    public String column_name;
    @SerializedName("column_abbreviation")
    public String column_abbreviation;
    @SerializedName("is_printable")
    public int is_printable;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("company_id")
    public long company_id;

    /**
     * Null when the key is absent.
     */
    @SerializedName("section_columns_summaries")
    public List<SectionColumnsSummaryModel> section_columns_summaries;


  


    

}
