/*
 * Gson-mapped skylight section where two boolean flags precede six string fields describing the
 * glass, frame and performance values, none of them parsed or checked here.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkylightsModel implements Serializable {

    /**
     * Primitives, so both read false if omitted.
     */
    @SerializedName("is_skylights_exists")
    public boolean is_skylights_exists;

    @SerializedName("is_know_actual_skylights_specifications")
    public boolean is_know_actual_skylights_specifications;

    @SerializedName("GlassLayers")
    public String GlassLayers;

    @SerializedName("GlassType")
    public String GlassType;

    @SerializedName("FrameType")
    public String FrameType;

    @SerializedName("UFactor")
    public String UFactor;

    @SerializedName("SHGC")
    public String SHGC;

    @SerializedName("Area")
    public String Area;
}
