/*
 * Describes one license code read by Gson, with int status flags, dates kept as raw strings, and a
 * nested log entry.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DevicesModel implements Serializable {

    @SerializedName("is_used")
    public int is_used;
    @SerializedName("is_exp")
    public int is_exp;
    @SerializedName("license_code_id")
    public long license_code_id;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("valid_upto")
    public String valid_upto;
    @SerializedName("license_code")
    public String license_code;

    /**
     * This is null when the JSON has no device_license_code_log key, so check it before reading
     * its fields.
     */
    @SerializedName("device_license_code_log")
    public DeviceLicenseCodeLogModel device_license_code_log;

}
