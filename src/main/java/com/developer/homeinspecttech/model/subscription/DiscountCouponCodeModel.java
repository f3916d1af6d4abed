/*
 * Gson fills these public fields from the coupon check response. res and msg carry the server's
 * status and message, and data holds the coupon itself; data stays null when the JSON has no
 * "data" key.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountCouponCodeModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("discount_coupon_id")
        public long discount_coupon_id;
        @SerializedName("coupon_code")
        public String coupon_code;
        /**
         * Kept as a double, so a fractional rate in the JSON is not truncated.
         */
        @SerializedName("coupon_rate")
        public double coupon_rate;
        /**
         * A number as text (EnumConstant.CouponRateTypeEnum id); callers parse it.
         */
        @SerializedName("coupon_rate_type")
        public String coupon_rate_type;
        @SerializedName("applicable_plan_type")
        public int applicable_plan_type;
    }
}
