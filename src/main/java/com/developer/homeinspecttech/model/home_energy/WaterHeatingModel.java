/*
 * Gson-mapped water heater block: one boolean flag plus heater type, year installed and energy
 * factor kept as strings, with no parsing or range checks here.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WaterHeatingModel implements Serializable {

    @SerializedName("hotwater_efficiency_method")
    public boolean hotwater_efficiency_method;

    @SerializedName("WaterHeaterType")
    public String WaterHeaterType;

    @SerializedName("YearInstalled")
    public String YearInstalled;

    @SerializedName("EnergyFactor")
    public String EnergyFactor;
}
