/*
 * Gson-mapped address block used by the home energy payload; every field is a string, including
 * the zip code, so leading zeros survive.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressModel implements Serializable {

    @SerializedName("Address1")
    public String Address1;

    @SerializedName("CityMunicipality")
    public String CityMunicipality;

    @SerializedName("StateCode")
    public String StateCode;

    @SerializedName("ZipCode")
    public String ZipCode;

    @SerializedName("AddressType")
    public String AddressType;

    @SerializedName("StateName")
    public String StateName;

}
