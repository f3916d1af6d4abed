/*
 * Gson-mapped block of general building facts for the home energy payload, with every
 * numeric-looking value held as a string, so any parsing falls to its users.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutModel implements Serializable {

    @SerializedName("YearBuilt")
    public String YearBuilt;

    @SerializedName("ConditionedFloorArea")
    public String ConditionedFloorArea;

    @SerializedName("AverageCeilingHeight")
    public String AverageCeilingHeight;

    @SerializedName("NumberofBedrooms")
    public String NumberofBedrooms;

    @SerializedName("NumberofConditionedFloorsAboveGrade")
    public String NumberofConditionedFloorsAboveGrade;

    @SerializedName("OrientationOfFrontOfHome")
    public String OrientationOfFrontOfHome;

    /**
     * Primitive, so it reads false when the key is missing.
     */
    @SerializedName("envelope_leakage")
    public boolean envelope_leakage;
}
