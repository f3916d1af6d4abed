/*
 * Gson-mapped wall section holding one siding, wall type and nominal R-value triple for the whole
 * house plus a separate triple for each of the front, back, left and right sides, with a boolean
 * for whether construction is the same on all sides; the class ties that flag to neither set.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WallModel implements Serializable {

    @SerializedName("Siding")
    public String Siding;

    @SerializedName("NominalRValue")
    public String NominalRValue;

    @SerializedName("Townhouse")
    public String Townhouse;

    @SerializedName("WallType")
    public String WallType;

    @SerializedName("wall_construction_same_on_all_sides")
    public boolean wall_construction_same_on_all_sides;

    /**
     * Per-side fields, twelve in all, one of each kind for each of the four sides.
     */
    @SerializedName("Siding_front")
    public String Siding_front;

    @SerializedName("Siding_back")
    public String Siding_back;

    @SerializedName("Siding_left")
    public String Siding_left;

    @SerializedName("Siding_right")
    public String Siding_right;

    @SerializedName("WallType_front")
    public String WallType_front;

    @SerializedName("WallType_back")
    public String WallType_back;

    @SerializedName("WallType_left")
    public String WallType_left;

    @SerializedName("WallType_right")
    public String WallType_right;

    @SerializedName("NominalRValue_front")
    public String NominalRValue_front;

    @SerializedName("NominalRValue_back")
    public String NominalRValue_back;

    @SerializedName("NominalRValue_left")
    public String NominalRValue_left;

    @SerializedName("NominalRValue_right")
    public String NominalRValue_right;

    /**
     * Gson key spelled is_duplax, so renaming the annotation string would change the JSON field.
     */
    @SerializedName("is_duplax")
    public boolean is_duplax;
}
