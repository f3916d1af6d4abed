/*
 * Maps one license code log entry from JSON through Gson: two numeric ids, a first and last name,
 * a creation date and device info.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceLicenseCodeLogModel implements Serializable {
    @SerializedName("license_code_id")
    public long license_code_id;
    @SerializedName("license_code_log_id")
    public long license_code_log_id;
    @SerializedName("last_name")
    public String last_name;
    /**
     * device_info is typed String rather than DeviceInfoModel, so Gson expects a JSON string here
     * and fails on a JSON object.
     */
    @SerializedName("device_info")
    public String device_info;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("first_name")
    public String first_name;
}
