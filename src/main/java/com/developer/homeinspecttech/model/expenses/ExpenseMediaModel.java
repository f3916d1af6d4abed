/*
 * Gson-mapped record for one media attachment of an inspector expense, with each public field
 * bound to the JSON key named in its annotation; it links back to its expense through expense_id
 * and carries its own media id.
 */
package com.developer.homeinspecttech.model.expenses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpenseMediaModel implements Serializable {

    @SerializedName("created_by")
    public long created_by;

    @SerializedName("created_date")
    public String created_date;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("last_updated_by")
    public long last_updated_by;

    @SerializedName("last_updated_date")
    public String last_updated_date;

    @SerializedName("media_type")
    public int media_type;

    @SerializedName("receipt_url")
    public String receipt_url;

    @SerializedName("inspector_expenses_media_id")
    public long inspector_expenses_media_id;

    @SerializedName("expense_id")
    public long expense_id;
}
