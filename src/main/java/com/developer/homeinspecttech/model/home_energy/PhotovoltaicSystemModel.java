/*
 * Gson-mapped solar panel section: three boolean flags followed by panel count, capacity, azimuth
 * and year, all kept as strings.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotovoltaicSystemModel implements Serializable {

    /**
     * Three primitive flags, each false when the key is absent, so missing and false look alike.
     */
    @SerializedName("Building_has_Photovoltaic")
    public boolean Building_has_Photovoltaic;

    @SerializedName("photovoltaicsystem_efficiency_method")
    public boolean photovoltaicsystem_efficiency_method;

    @SerializedName("capacity_known")
    public boolean capacity_known;

    @SerializedName("num_panels")
    public String num_panels;

    @SerializedName("system_capacity")
    public String system_capacity;

    @SerializedName("array_azimuth")
    public String array_azimuth;

    @SerializedName("year")
    public String year;

}
