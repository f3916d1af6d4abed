/*
 * Wraps the single coupon_rate number that Gson reads from JSON; a missing key leaves it at 0.0.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountCouponTransactionModel implements Serializable {
    @SerializedName("coupon_rate")
    public double coupon_rate;


}
