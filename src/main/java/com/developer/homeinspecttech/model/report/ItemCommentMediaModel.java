/*
 * One media entry on an item comment, tied to a section media record by server and app ids. It
 * holds URLs, location text, a label, a sort position, audit fields and a text app_unique_id.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentMediaModel implements Serializable {

    @SerializedName("item_comment_media_id")
    public long item_comment_media_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    @SerializedName("section_media_id")
    public long section_media_id;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    @SerializedName("location")
    public String location;
    /**
     * An int read as sent; the list holding these entries is not sorted by it here.
     */
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("label")
    public String label;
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
    @SerializedName("section_media_app_id")
    public long section_media_app_id;
    @SerializedName("item_comment_media_app_id")
    public long item_comment_media_app_id;
    /**
     * A String, unlike the numeric app ids above, so it is compared as text.
     */
    @SerializedName("app_unique_id")
    public String app_unique_id;
}
