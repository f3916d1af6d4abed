/*
 * Models one radon appointment from JSON: its ids, scheduled start and end as separate date and
 * time strings, completion and cancel state, notes, the equipment used and its media list.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RadonAppointmentModel implements Serializable {

    @SerializedName("company_id")
    public long company_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("radon_appointment_id")
    public long radon_appointment_id;
    @SerializedName("radon_time")
    public String radon_time;
    @SerializedName("radon_date")
    public String radon_date;
    @SerializedName("is_complete")
    public int is_complete;
    @SerializedName("radon_type")
    public long radon_type;
    @SerializedName("complete_time")
    public String complete_time;
    @SerializedName("complete_date")
    public String complete_date;
    @SerializedName("notes")
    public String notes;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    /**
     * radon_equipments_id is a String here, while RadonEquipmentsModel reads the same key as a
     * long. Matching an appointment to its equipment therefore needs a conversion, not a direct
     * comparison.
     */
    @SerializedName("radon_equipments_id")
    public String radon_equipments_id;
    @SerializedName("is_cancel")
    public int is_cancel;
    @SerializedName("cancel_reason")
    public String cancel_reason;
    /**
     * radon_end_date and radon_end_time arrive as two strings, as do radon_date and radon_time, so
     * an end that comes before the start is not detected here.
     */
    @SerializedName("radon_end_date")
    public String radon_end_date;
    @SerializedName("radon_end_time")
    public String radon_end_time;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("equipment_name")
    public String equipment_name;
    @SerializedName("radon_complete_note")
    public String radon_complete_note;
    @SerializedName("radon_appointment_media")
    public ArrayList<RadonAppointmentMediaModel> radon_appointment_media;
}
