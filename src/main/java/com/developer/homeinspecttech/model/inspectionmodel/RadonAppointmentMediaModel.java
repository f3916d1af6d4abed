/*
 * Describes one media item attached to a radon appointment as Gson maps it: ids, a label, URLs for
 * the media and its thumbnail, a type, a location, a sort position and audit fields.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadonAppointmentMediaModel implements Serializable {

    @SerializedName("radon_appointment_media_id")
    public long radon_appointment_media_id;
    /**
     * radon_appointment_media_app_id and the text field app_unique_id sit beside the numeric
     * radon_appointment_media_id, so each item carries more than one identifier.
     */
    @SerializedName("radon_appointment_media_app_id")
    public long radon_appointment_media_app_id;
    @SerializedName("radon_appointment_id")
    public long radon_appointment_id;
    @SerializedName("label")
    public String label;
    @SerializedName("media_url")
    public String media_url;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("location")
    public String location;
    /**
     * sort_order is an int read as sent. Nothing here sorts the media, so list order follows the
     * response array.
     */
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("media_thumbnail_url")
    public String media_thumbnail_url;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("app_unique_id")
    public String app_unique_id;
}
