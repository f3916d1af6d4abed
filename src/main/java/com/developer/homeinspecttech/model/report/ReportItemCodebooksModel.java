/*
 * Holds one codebook entry with a title and book_url, plus audit, deleted and company fields. Gson
 * maps each field by its @SerializedName key. An absent key leaves the String fields null and the
 * numeric ones 0.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportItemCodebooksModel implements Serializable {
    // Identity / mapping
    @SerializedName("item_codebook_id") public long item_codebook_id;
    @SerializedName("title")            public String title;
    @SerializedName("book_url")         public String book_url;

    // Metadata
    @SerializedName("create_date")      public String create_date;
    @SerializedName("created_by")       public long   created_by;
    @SerializedName("last_update_date") public String last_update_date;
    @SerializedName("last_updated_by")  public long   last_updated_by;

    // Status
    @SerializedName("is_deleted") public int is_deleted;

    // Tenant
    @SerializedName("company_id") public long company_id;
}
