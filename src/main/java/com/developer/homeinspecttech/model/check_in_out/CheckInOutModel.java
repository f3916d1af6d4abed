/*
 * Maps a paged list of time-clock days: count comes from the response, and each Data day groups
 * its TimeClockTaskModel entries with a total_time string.
 */
package com.developer.homeinspecttech.model.check_in_out;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckInOutModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("time_clock_date")
        public String time_clock_date;

        /**
         * Each element is a full TimeClockTaskModel, read with the same key rules as that class.
         */
        @SerializedName("time_clock_tasks")
        public List<TimeClockTaskModel> time_clock_tasks;

        @SerializedName("total_time")
        public String total_time;
    }

}
