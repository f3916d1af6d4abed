/*
 * Gson-mapped record of one expense type with audit fields, company and id.
 */
package com.developer.homeinspecttech.model.expenses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpenseTypeModel implements Serializable {

    @SerializedName("created_by")
    public int created_by;

    @SerializedName("created_date")
    public String created_date;

    @SerializedName("updated_by")
    public int updated_by;

    @SerializedName("updated_date")
    public String updated_date;

    @SerializedName("company_id")
    public int company_id;

    @SerializedName("expense_type_id")
    public int expense_type_id;

    @SerializedName("expense_type")
    public String expense_type;

    @SerializedName("is_deleted")
    public int is_deleted;

    /**
     * Returns only the expense_type text, so any display that calls toString, such as an
     * ArrayAdapter, shows the type name; it is null when the JSON lacked that key.
     */
    @Override
    public String toString() {
        return expense_type;
    }
}
