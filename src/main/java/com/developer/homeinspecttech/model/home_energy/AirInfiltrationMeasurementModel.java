/*
 * Gson-mapped air leakage block: a blower door test flag, with the leakage amount and its unit of
 * measure both kept as strings.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirInfiltrationMeasurementModel implements Serializable {

    @SerializedName("BlowerDoortest")
    public boolean BlowerDoortest;

    @SerializedName("AirLeakage")
    public String AirLeakage;

    @SerializedName("UnitofMeasure")
    public String UnitofMeasure;
}
