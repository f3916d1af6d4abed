/*
 * Represents one fee line on an inspection invoice, parsed by Gson. It holds actual and computed
 * amounts, an optional amount, a quantity and the nested service it bills for.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionFeesModel implements Serializable {
    @SerializedName("inspection_fees_id")
    public long inspection_fees_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("service_id")
    public long service_id;
    @SerializedName("company_id")
    public long company_id;

    @SerializedName("fees_type")
    public String fees_type;
    @SerializedName("inspection_fees_type")
    public String inspection_fees_type;
    @SerializedName("title")
    public String title;
    @SerializedName("actual")
    public double actual;
    @SerializedName("computed")
    public double computed;
    /**
     * Boxed Double, unlike actual and computed, so an absent amount stays null and unboxing it
     * throws.
     */
    @SerializedName("amount")
    public Double amount;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("is_set")
    public boolean is_set;
    @SerializedName("global_id")
    public Long global_id;//1 Insepection 2 Radon

    @SerializedName("service")
    public ServicesModel service;

}
