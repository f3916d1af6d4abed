/*
 * Wraps a JSON response envelope parsed by Gson: res and msg status text, a count, and the data
 * list of InspectionsModel entries.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UnscheduledAppointmentsModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public ArrayList<InspectionsModel> data;
}
