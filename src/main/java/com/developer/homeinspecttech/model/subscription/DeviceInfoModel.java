/*
 * Carries four strings that Gson maps to the system_version, device_name, model_name and
 * system_name keys; a missing key leaves its field null.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfoModel implements Serializable {
    @SerializedName("system_version")
    public String system_version;
    @SerializedName("device_name")
    public String device_name;
    @SerializedName("model_name")
    public String model_name;
    @SerializedName("system_name")
    public String system_name;
}
