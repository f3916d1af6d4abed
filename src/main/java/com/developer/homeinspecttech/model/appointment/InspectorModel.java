/*
 * Holds one server response that Gson fills by the JSON key named in each @SerializedName: a res
 * and msg pair of strings plus a list of Data entries, each one person with name, contact details,
 * a logo link and two flags. Any key absent from the JSON leaves its string or list field null,
 * its number at 0 and its boolean at false.
 */
package com.developer.homeinspecttech.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectorModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("employee_id")
        public long employee_id;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("office_email")
        public String office_email;

        @SerializedName("mobile")
        public String mobile;

        @SerializedName("home_address")
        public String home_address;

        @SerializedName("logo_url")
        public String logo_url;

        /**
         * Read from JSON like every other field, so it is false unless the response sends true;
         * setting it later changes only this in-memory entry.
         */
        @SerializedName("isChecked")
        public boolean isChecked;

        @SerializedName("is_requested")
        public boolean is_requested;

        @SerializedName("inspection_inspector_id")
        public long inspection_inspector_id;
    }

}
