/*
 * Root of the home energy payload that Gson maps to nested JSON: three ids and two flags at the
 * top level, then one child object per building section, from address and project status through
 * heating, walls and windows to photovoltaics and home performance.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeEnergyAPIModel implements Serializable {

    @SerializedName("user_id")
    public long user_id;

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("inspection_id")
    public long inspection_id;

    /**
     * Primitive booleans, so both go out as false unless set.
     */
    @SerializedName("is_final")
    public boolean is_final;

    @SerializedName("force_regenerate")
    public boolean force_regenerate;

    /**
     * Section objects start as null; each must be assigned before any code reads its fields.
     */
    @SerializedName("address")
    public AddressModel address;

    @SerializedName("project_status")
    public ProjectStatusModel project_status;

    @SerializedName("about")
    public AboutModel about;

    @SerializedName("airinfiltrationmeasurement")
    public AirInfiltrationMeasurementModel airinfiltrationmeasurement;

    @SerializedName("heating")
    public HeatingModel heating;

    @SerializedName("cooling")
    public CoolingModel cooling;

    @SerializedName("distributionsystem")
    public DistributionSystemModel distributionsystem;

    @SerializedName("waterheating")
    public WaterHeatingModel waterheating;

    @SerializedName("foundation")
    public FoundationModel foundation;

    @SerializedName("roof")
    public RoofModel roof;

    @SerializedName("wall")
    public WallModel wall;

    @SerializedName("window")
    public WindowModel window;

    @SerializedName("skylights")
    public SkylightsModel skylights;

    @SerializedName("photovoltaicsystem")
    public PhotovoltaicSystemModel photovoltaicsystem;

    @SerializedName("homeperformance")
    public HomePerformanceModel homeperformance;
}
