/*
 * Describes one permit subscription plan. Its fields map price, report quota, validity days,
 * per-report charge, feature text, currency symbol, audit fields and several status flags straight
 * from JSON keys.
 */
package com.developer.homeinspecttech.model.permitreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermitSubscriptionPlanModel implements Serializable {


    @SerializedName("subscription_id")
    public long subscription_id;
    @SerializedName("plan_type")
    public int plan_type;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("price")
    public double price;
    @SerializedName("report_limit")
    public int report_limit;
    @SerializedName("validity_in_days")
    public int validity_in_days;
    @SerializedName("charge_per_report")
    public double charge_per_report;
    @SerializedName("features")
    public String features;
    @SerializedName("subscription_frequency")
    public String subscription_frequency;
    /**
     * These flags are ints, while is_visible and allow_qty below are booleans. Gson reads 0 or 1
     * into the ints but expects true or false for the booleans, and fails on the other form.
     */
    @SerializedName("is_default")
    public int is_default;
    @SerializedName("is_active")
    public int is_active;
    @SerializedName("is_system")
    public int is_system;
    @SerializedName("allowed_devices")
    public int allowed_devices;
    @SerializedName("is_visible")
    public boolean is_visible;
    @SerializedName("allow_qty")
    public boolean allow_qty;
    /**
     * price holds only the number; the symbol comes from this separate key.
     */
    @SerializedName("currency_symbol")
    public String currency_symbol;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("is_deleted")
    public int is_deleted;

}
