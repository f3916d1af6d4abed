/*
 * Holds one service record parsed by Gson from JSON. Each field is bound to its snake_case key
 * through @SerializedName, and the record nests lists of template services and agreement
 * associations.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicesModel implements Serializable {

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("created_datetime")
    public String created_datetime;

    @SerializedName("service_id")
    public long service_id;

    @SerializedName("service_type")
    public long service_type;

    @SerializedName("employee_id")
    public long employee_id;

    @SerializedName("service_shortname")
    public String service_shortname;

    @SerializedName("description")
    public String description;

    @SerializedName("service_name")
    public String service_name;

    @SerializedName("duration")
    public int duration;

    @SerializedName("sort_order")
    public int sort_order;

    /**
     * Kept as an int rather than a boolean, so Gson reads it from a JSON number.
     */
    @SerializedName("is_quantity_required")
    public int is_quantity_required;

    /**
     * Boxed Double, so a missing or null fixed_price key leaves null here and unboxing it without
     * a check throws NullPointerException, while the primitive fields fall back to 0.
     */
    @SerializedName("fixed_price")
    public Double fixed_price;

    @SerializedName("fee_type_id")
    public long fee_type_id;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("inspection_template_services")
    public List<InspectionTemplateServicesModel> inspection_template_services;

    @SerializedName("service_agreement_associations")
    public ArrayList<ServiceAgreementAssociationsModel> service_agreement_associations;
}
