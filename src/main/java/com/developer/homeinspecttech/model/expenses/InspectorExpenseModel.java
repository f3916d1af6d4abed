/*
 * Gson-mapped response holding res and msg strings plus a list of Data entries, each one expense
 * tied to an inspection with its own list of media records.
 */
package com.developer.homeinspecttech.model.expenses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectorExpenseModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<Data> data;

    /**
     * Being a static nested class lets Gson create it without an outer instance, and being
     * Serializable keeps the whole response serializable.
     */
    public static class Data implements Serializable {
        @SerializedName("expense_id")
        public long expense_id;

        @SerializedName("inspection_id")
        public long inspection_id;

        @SerializedName("inspection_no")
        public String inspection_no;

        @SerializedName("company_id")
        public long company_id;

        @SerializedName("inspector_user_id")
        public long inspector_user_id;

        @SerializedName("expense_description")
        public String expense_description;

        @SerializedName("expense_type")
        public String expense_type;

        /**
         * Boxed Double, unlike the other numeric fields, so it stays null when the JSON has no
         * amount, and unboxing it then throws.
         */
        @SerializedName("amount")
        public Double amount;

        @SerializedName("receipt_url")
        public String receipt_url;

        @SerializedName("expense_timestamp_utc")
        public String expense_timestamp_utc;

        @SerializedName("is_deleted")
        public int is_deleted;

        @SerializedName("created_by")
        public long created_by;

        @SerializedName("create_date")
        public String create_date;

        @SerializedName("inspector_expenses_media")
        public List<ExpenseMediaModel> inspector_expenses_media;
    }
}
