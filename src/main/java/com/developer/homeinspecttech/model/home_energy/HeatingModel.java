/*
 * Gson-mapped heating section mirroring the cooling one: two systems' fields under _1 and _2
 * suffixes, with is_second_heating marking whether the second set applies.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeatingModel implements Serializable {

    /**
     * One flag per system, each false unless sent.
     */
    @SerializedName("heating_efficiency_method_1")
    public boolean heating_efficiency_method_1;

    @SerializedName("heating_efficiency_method_2")
    public boolean heating_efficiency_method_2;

    @SerializedName("Value_1")
    public String Value_1;

    @SerializedName("Value_2")
    public String Value_2;

    @SerializedName("Units_1")
    public String Units_1;

    @SerializedName("Units_2")
    public String Units_2;

    @SerializedName("HeatingSystemType_1")
    public String HeatingSystemType_1;

    @SerializedName("HeatingSystemType_2")
    public String HeatingSystemType_2;

    /**
     * Primitive doubles, so a missing key reads as 0.0 rather than null, unlike the string fields
     * beside them.
     */
    @SerializedName("FloorAreaServed_1")
    public double FloorAreaServed_1;

    @SerializedName("FloorAreaServed_2")
    public double FloorAreaServed_2;

    @SerializedName("YearInstalled_1")
    public String YearInstalled_1;

    @SerializedName("YearInstalled_2")
    public String YearInstalled_2;

    @SerializedName("is_second_heating")
    public boolean is_second_heating;
}
