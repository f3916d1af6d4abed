/*
 * Holds one DIY entry attached to an item comment: a label, diy_url with a thumbnail URL, an
 * integer diy_type code, the company, audit fields and an app-side id. Each is mapped from its own
 * JSON key.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentDiyInformationsModel implements Serializable {
    @SerializedName("item_comment_diy_information_id")
    public long item_comment_diy_information_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;

    @SerializedName("label")
    public String label;
    /**
     * URLs are kept as raw strings and are not checked or parsed when decoded.
     */
    @SerializedName("diy_url")
    public String diy_url;
    @SerializedName("diy_thumbnail_url")
    public String diy_thumbnail_url;
    @SerializedName("diy_type")
    public int diy_type;

    @SerializedName("company_id")
    public long company_id;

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
    @SerializedName("item_comment_diy_information_app_id")
    public long item_comment_diy_information_app_id;
}
