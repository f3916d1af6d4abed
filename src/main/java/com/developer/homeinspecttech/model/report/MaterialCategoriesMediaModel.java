/*
 * Describes one media entry for a material category. It is keyed by both a server id and an app
 * id, for itself and for its category, plus the inspection template it belongs to. Gson maps
 * fields by @SerializedName, and MaterialCategoriesModel nests a list of these.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialCategoriesMediaModel implements Serializable {

    @SerializedName("material_category_media_id")
    public long material_category_media_id;
    /**
     * Each *_app_id field sits beside a server id. Both are primitive longs, so either reads 0
     * when the JSON leaves it out.
     */
    @SerializedName("material_category_media_app_id")
    public long material_category_media_app_id;
    @SerializedName("material_category_id")
    public long material_category_id;
    @SerializedName("material_category_app_id")
    public long material_category_app_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    @SerializedName("location")
    public String location;
    @SerializedName("label")
    public String label;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    /**
     * A String, unlike the numeric ids, and stored exactly as the JSON gives it.
     */
    @SerializedName("app_unique_id")
    public String app_unique_id;
    @SerializedName("company_id")
    public long company_id;
    

    
}
