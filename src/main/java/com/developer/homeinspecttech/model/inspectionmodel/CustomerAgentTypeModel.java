/*
 * Wraps a server response with an integer res value and a data list of customer/agent types, each
 * read by Gson from JSON.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerAgentTypeModel implements Serializable {
    @SerializedName("res")
    public int res;
    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("company_id")
        public long company_id;
        @SerializedName("customer_agent_type_id")
        public long customer_agent_type_id;
        @SerializedName("customer_agent_type_name")
        public String customer_agent_type_name;
        @SerializedName("is_system")
        public int is_system;
        @SerializedName("contact_type_id")
        public long contact_type_id;
        /**
         * Has no annotation, so Gson matches it to the key isChecked by field name.
         */
        public boolean isChecked;

        /**
         * Returns the bare type name, which is null when the key was absent.
         */
        @Override
        public String toString() {
            return customer_agent_type_name;
        }
    }
}
