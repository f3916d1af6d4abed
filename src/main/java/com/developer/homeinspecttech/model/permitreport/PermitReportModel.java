/*
 * Decodes a list of permit reports: a top-level count and a price value sit beside a data array.
 * Each entry holds ids, a pdf_url, an is_success integer and the property address.
 */
package com.developer.homeinspecttech.model.permitreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PermitReportModel implements Serializable{


    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("count")
    public int count;
    @SerializedName("buildfax_price")
    public double buildfax_price;
    @SerializedName("data")
    public List<Data> data;


    public static class Data implements Serializable {
        @SerializedName("buildZoom_id")
        public long buildZoom_id;
        @SerializedName("inspection_id")
        public long inspection_id;
        @SerializedName("pdf_url")
        public String pdf_url;
        @SerializedName("is_success")
        public int is_success;
        @SerializedName("property_address")
        public String property_address;
        /**
         * Kept as a String even though buildZoom_id is a long, so it is not parsed as a number.
         */
        @SerializedName("buildzoom_property_id")
        public String buildzoom_property_id;
    }
}
