/*
 * Holds a permit summary reply in which Data pairs two records. PropertySummaryReportModel has the
 * address, permit count, earliest and latest permit text, total cost and contractor count.
 * ConfigurationModel carries a permit check price and two integer flags about plans and limits.
 * Both nested types are static members of the outer class, not of Data, and Data reaches them only
 * through its fields.
 */
package com.developer.homeinspecttech.model.permitreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermitDetailsModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("property_summary_report")
        public PropertySummaryReportModel property_summary_report;

        @SerializedName("user_configuration")
        public ConfigurationModel user_configuration;

    }
    public static class PropertySummaryReportModel implements Serializable {
        @SerializedName("property_address")
        public String property_address;
        @SerializedName("no_of_permits")
        public int no_of_permits;
        @SerializedName("earliest_permit")
        public String earliest_permit;
        @SerializedName("latest_permit")
        public String latest_permit;
        @SerializedName("total_cost_of_work")
        public double total_cost_of_work;
        /**
         * The annotation string must match the JSON key exactly; changing it leaves the field at
         * 0.
         */
        @SerializedName("unique_contracots")
        public int unique_contracots;

    }
    public static class ConfigurationModel implements Serializable {
        @SerializedName("is_subscription_and_report_limit_available")
        public int is_subscription_and_report_limit_available;
        @SerializedName("permit_check_price")
        public double permit_check_price;
        @SerializedName("is_active_plan_available")
        public int is_active_plan_available;
    }
}
