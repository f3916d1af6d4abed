/*
 * Maps one inspection service entry from JSON through Gson, linking an inspection to a service
 * with a price, a quantity and a nested service object. When a key is missing, the primitives stay
 * 0 and service stays null.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionServicesModel implements Serializable {

    @SerializedName("fixed_prices")
    public double fixed_prices;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("service_id")
    public long service_id;
    @SerializedName("inspection_service_id")
    public long inspection_service_id;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("service")
    public ServicesModel service;
}
