/*
 * One time-clock task as Gson reads it: ids for the task, user, inspection and company, start and
 * end stamps kept as raw strings, audit fields, two int flags and a check-in position. A key
 * missing from the JSON leaves a string null, an id or flag at 0 and a coordinate at 0.0.
 */
package com.developer.homeinspecttech.model.check_in_out;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeClockTaskModel implements Serializable {

    /**
     * A separate id from time_clock_task_id below; each comes from its own JSON key and neither is
     * derived from the other.
     */
    @SerializedName("time_clock_task_app_id")
    public long time_clock_task_app_id;

    @SerializedName("user_id")
    public long user_id;

    @SerializedName("inspection_id")
    public long inspection_id;

    @SerializedName("time_clock_date")
    public String time_clock_date;

    @SerializedName("description")
    public String description;

    @SerializedName("start_date_time")
    public String start_date_time;

    @SerializedName("end_date_time")
    public String end_date_time;

    @SerializedName("inspection_no")
    public String inspection_no;

    @SerializedName("time_clock_task_id")
    public long time_clock_task_id;

    /**
     * Both flags are ints, so Gson needs numeric JSON values; an absent key reads as 0.
     */
    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("is_process")
    public int is_process;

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

    /**
     * Latitude and longitude are doubles with a 0.0 default, and 0.0, 0.0 is a real coordinate, so
     * an absent position looks the same as one at that point.
     */
    @SerializedName("check_in_latitude")
    public double check_in_latitude;

    @SerializedName("check_in_longitude")
    public double check_in_longitude;

}
