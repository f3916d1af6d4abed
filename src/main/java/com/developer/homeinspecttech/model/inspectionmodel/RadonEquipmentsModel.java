/*
 * Holds a radon equipment id and name from JSON, plus a selection flag.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadonEquipmentsModel implements Serializable {

    @SerializedName("radon_equipments_id")
    public long radon_equipments_id;
    @SerializedName("equipment_name")
    public String equipment_name;
    public boolean isChecked;
}
