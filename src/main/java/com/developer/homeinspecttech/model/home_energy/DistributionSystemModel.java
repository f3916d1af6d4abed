/*
 * Gson-mapped duct distribution section laid out as a grid: the first suffix picks one of two
 * systems and the second one of up to three duct entries, so DuctLocation_2_3 is the third duct of
 * the second system. num_ducts_1 and num_ducts_2 hold a count per system, and
 * is_second_distributionsystem marks whether the second system exists.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistributionSystemModel implements Serializable {

    /**
     * R-values, locations and area fractions are strings, so any numeric checking happens outside
     * this class.
     */
    @SerializedName("DuctInsulationRValue_1_1")
    public String DuctInsulationRValue_1_1;

    @SerializedName("DuctInsulationRValue_1_2")
    public String DuctInsulationRValue_1_2;

    @SerializedName("DuctInsulationRValue_1_3")
    public String DuctInsulationRValue_1_3;

    @SerializedName("DuctInsulationRValue_2_1")
    public String DuctInsulationRValue_2_1;

    @SerializedName("DuctInsulationRValue_2_2")
    public String DuctInsulationRValue_2_2;

    @SerializedName("DuctInsulationRValue_2_3")
    public String DuctInsulationRValue_2_3;

    @SerializedName("DuctLocation_1_1")
    public String DuctLocation_1_1;

    @SerializedName("DuctLocation_1_2")
    public String DuctLocation_1_2;

    @SerializedName("DuctLocation_1_3")
    public String DuctLocation_1_3;

    @SerializedName("DuctLocation_2_1")
    public String DuctLocation_2_1;

    @SerializedName("DuctLocation_2_2")
    public String DuctLocation_2_2;

    @SerializedName("DuctLocation_2_3")
    public String DuctLocation_2_3;

    @SerializedName("FractionDuctArea_1_1")
    public String FractionDuctArea_1_1;

    @SerializedName("FractionDuctArea_1_2")
    public String FractionDuctArea_1_2;

    @SerializedName("FractionDuctArea_1_3")
    public String FractionDuctArea_1_3;

    @SerializedName("FractionDuctArea_2_1")
    public String FractionDuctArea_2_1;

    @SerializedName("FractionDuctArea_2_2")
    public String FractionDuctArea_2_2;

    @SerializedName("FractionDuctArea_2_3")
    public String FractionDuctArea_2_3;

    /**
     * Seal flags are primitives, so any slot not sent reads false, indistinguishable from an
     * explicit false.
     */
    @SerializedName("is_ducts_sealed_1_1")
    public boolean is_ducts_sealed_1_1;

    @SerializedName("is_ducts_sealed_1_2")
    public boolean is_ducts_sealed_1_2;

    @SerializedName("is_ducts_sealed_1_3")
    public boolean is_ducts_sealed_1_3;

    @SerializedName("is_ducts_sealed_2_1")
    public boolean is_ducts_sealed_2_1;

    @SerializedName("is_ducts_sealed_2_2")
    public boolean is_ducts_sealed_2_2;

    @SerializedName("is_ducts_sealed_2_3")
    public boolean is_ducts_sealed_2_3;

    /**
     * Plain ints with no bound enforced in this class, while each system has exactly three slots
     * of fields.
     */
    @SerializedName("num_ducts_1")
    public int num_ducts_1;

    @SerializedName("num_ducts_2")
    public int num_ducts_2;

    @SerializedName("is_second_distributionsystem")
    public boolean is_second_distributionsystem;
}
