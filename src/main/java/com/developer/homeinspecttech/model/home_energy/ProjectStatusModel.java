/*
 * Gson-mapped status block of three strings, so the Date value's format is whatever the sender
 * supplies.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectStatusModel implements Serializable {

    @SerializedName("Date")
    public String Date;

    @SerializedName("EventType")
    public String EventType;

    @SerializedName("comments")
    public String comments;
}
