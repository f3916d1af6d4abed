/*
 * One user's permit subscription as Gson reads it: ids, amount, expiry text, integer flags for
 * auto renewal and expiry, report limits, and the nested Subscription plan. Values are stored as
 * received, so nothing here checks report_used_limit against actual_report_limit or compares
 * valid_upto to the clock.
 */
package com.developer.homeinspecttech.model.permitreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermitSubscriptionModel implements Serializable {


    @SerializedName("build_zoom_user_subscription_id")
    public long build_zoom_user_subscription_id;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("subscription_id")
    public long subscription_id;
    @SerializedName("amount")
    public double amount;
    @SerializedName("valid_upto")
    public String valid_upto;
    @SerializedName("is_auto_subscription")
    public int is_auto_subscription;
    @SerializedName("is_expire")
    public int is_expire;
    @SerializedName("transaction_id")
    public long transaction_id;
    @SerializedName("created_date")
    public String created_date;
    /**
     * Both limits are plain ints; the remaining count, for example 10 minus 3 giving 7, must be
     * worked out by the caller.
     */
    @SerializedName("actual_report_limit")
    public int actual_report_limit;
    @SerializedName("report_used_limit")
    public int report_used_limit;
    @SerializedName("subscription")
    public Subscription subscription;

    public static class Subscription implements Serializable {
        @SerializedName("subscription_id")
        public long subscription_id;
        @SerializedName("title")
        public String title;
        @SerializedName("price")
        public double price;
        @SerializedName("charge_per_report")
        public double charge_per_report;
        @SerializedName("report_limit")
        public int report_limit;
        @SerializedName("validity_in_days")
        public int validity_in_days;
        @SerializedName("features")
        public String features;
    }
}
