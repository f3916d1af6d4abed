/*
 * Holds a Gson-parsed list of plans together with msg and res strings. Each Data entry describes
 * one plan with its title, features, price, validity in days and several flags.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewPlanInfoModel implements Serializable {


    @SerializedName("data")
    public List<Data> data;

    @SerializedName("msg")
    public String msg;
    @SerializedName("res")
    public String res;

    public static class Data implements Serializable {

        /**
         * is_visible and allow_qty are booleans, while is_system and is_active are ints, so Gson
         * expects JSON true/false for the first pair and numbers for the second.
         */
        @SerializedName("is_visible")
        public boolean is_visible;
        @SerializedName("validity_in_days")
        public int validity_in_days;
        @SerializedName("is_system")
        public int is_system;
        @SerializedName("plan_type")
        public int plan_type;
        @SerializedName("title")
        public String title;
        @SerializedName("features")
        public String features;
        /**
         * price is a String, so any arithmetic on it has to parse it first.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("subscription_id")
        public long subscription_id;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("allow_qty")
        public boolean allow_qty;


        /**
         * Returns the raw title, so anything that calls toString on a plan shows its title, or
         * null when the JSON had no title key.
         */
        @Override
        public String toString() {
            return title;
        }
    }

}
