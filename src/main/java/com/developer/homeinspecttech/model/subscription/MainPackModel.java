/*
 * Holds one subscription entry read by Gson, with ids, quantity, price, plan type, dates kept as
 * raw strings, several int flags and a nested coupon.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainPackModel implements Serializable {

    @SerializedName("subscription_log_id")
    public long subscription_log_id;
    @SerializedName("qty")
    public int qty;
    /**
     * price is a double here, while ViewPlanInfoModel keeps price as a String.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("plan_type")
    public int plan_type;
    @SerializedName("subscription_id")
    public long subscription_id;
    @SerializedName("is_exp")
    public int is_exp;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("is_renew")
    public int is_renew;
    /**
     * This is null when the discount_coupon_transaction key is absent, so code that reads
     * coupon_rate must check it first.
     */
    @SerializedName("discount_coupon_transaction")
    public DiscountCouponTransactionModel discount_coupon_transaction;
    @SerializedName("valid_upto")
    public String valid_upto;
    @SerializedName("title")
    public String title;
    @SerializedName("is_system")
    public int is_system;
    @SerializedName("is_auto_subscription")
    public int is_auto_subscription;


}
