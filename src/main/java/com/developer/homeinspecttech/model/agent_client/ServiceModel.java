/*
 * Gson model for a service-list response: msg and res strings around a list of Data entries. Each
 * entry describes one service with ids, fee type, price, duration, quantity and flags.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceModel implements Serializable {

    @SerializedName("data")
    public List<Data> data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("res")
    public String res;

    public static class Data implements Serializable {
        @SerializedName("company_id")
        public long company_id;
        /**
         * Unlike its neighbours this key is camelCase. Gson binds by the exact name in the
         * annotation, so it must match the JSON as written.
         */
        @SerializedName("isChecked")
        public boolean isChecked;
        @SerializedName("inspection_service_id")
        public long inspection_service_id;
        @SerializedName("service_bool")
        public boolean service_bool;
        @SerializedName("fee_type_id")
        public long fee_type_id;
        @SerializedName("fee_type_title")
        public String fee_type_title;
        @SerializedName("service_name")
        public String service_name;
        @SerializedName("service_id")
        public long service_id;
        @SerializedName("description")
        public String description;
        /**
         * Kept as a String rather than a number, so callers must parse it before doing arithmetic.
         */
        @SerializedName("fixed_price")
        public String fixed_price;
        @SerializedName("duration")
        public int duration;
        @SerializedName("is_hidden_in_widget")
        public boolean is_hidden_in_widget;
        @SerializedName("is_quantity_required")
        public int is_quantity_required;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("employee_id")
        public long employee_id;

    }
}
