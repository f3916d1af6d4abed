/*
 * Maps a response that Gson reads into two sibling objects, data and configuration, beside the
 * usual res and msg strings. Data holds display settings and record ids, and Configuration holds a
 * start and end time plus a set of int switches. A key the JSON lacks leaves an object or string
 * null and a number at 0, so readers should null-check data and configuration before use.
 */
package com.developer.homeinspecttech.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConfigurationModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public Data data;

    /**
     * Read from its own top-level key, beside data rather than inside it, so either object can be
     * present while the other is null.
     */
    @SerializedName("configuration")
    public Configuration configuration;

    /**
     * Implements Serializable, so Java serialization of the outer model also works while
     * data and configuration are set.
     */
    public static class Data implements Serializable {

        @SerializedName("ie_font_type")
        public String ie_font_type;

        @SerializedName("ie_shape_color")
        public String ie_shape_color;

        @SerializedName("update_date")
        public String update_date;

        @SerializedName("create_date")
        public String create_date;

        @SerializedName("company_id")
        public int company_id;

        @SerializedName("users_configuration_id")
        public int users_configuration_id;

        @SerializedName("user_id")
        public int user_id;

    }

    public static class Configuration implements Serializable {

        /**
         * Times stay as the raw strings sent; nothing here parses or checks their format.
         */
        @SerializedName("end_time")
        public String end_time;

        @SerializedName("start_time")
        public String start_time;

        /**
         * These switches are ints, not booleans, so Gson expects a JSON number for each; when a
         * key is missing the value is 0, the same as an explicit 0.
         */
        @SerializedName("billing_department_config")
        public int billing_department_config;

        @SerializedName("turnoff_note_feature")
        public int turnoff_note_feature;

        @SerializedName("turnoff_chat")
        public int turnoff_chat;

        @SerializedName("is_insurance_carrier")
        public int is_insurance_carrier;

        @SerializedName("is_appliance_widget")
        public int is_appliance_widget;

    }

}
