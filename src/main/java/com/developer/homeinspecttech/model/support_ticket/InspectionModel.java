/*
 * Holds the inspection a support ticket refers to, as Gson reads it: its numeric id, an inspection
 * number, two address lines and a zip code.
 */
package com.developer.homeinspecttech.model.support_ticket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionModel implements Serializable {

    @SerializedName("address_line2")
    public String address_line2;
    @SerializedName("zip_code")
    public String zip_code;
    @SerializedName("address_line1")
    public String address_line1;
    @SerializedName("inspection_no")
    public String inspection_no;
    @SerializedName("inspection_id")
    public long inspection_id;
}
