/*
 * One price range attached to an item comment, with a label, an integer pricing_type, the company,
 * audit fields and an app-side id, read by Gson from matching keys.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentIndustryPricingsModel implements Serializable {

    @SerializedName("item_comment_industry_pricing_id")
    public long item_comment_industry_pricing_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("label")
    public String label;
    @SerializedName("pricing_type")
    public int pricing_type;

    @SerializedName("company_id")
    public long company_id;

    /**
     * Both bounds are doubles read as sent; nothing here makes sure min_price is not above
     * max_price, and either defaults to 0.0 when absent.
     */
    @SerializedName("max_price")
    public double max_price;
    @SerializedName("min_price")
    public double min_price;

    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("item_comment_industry_pricing_app_id")
    public long item_comment_industry_pricing_app_id;
}
