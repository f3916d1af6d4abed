/*
 * Links one inspection contact to one customer/agent type as Gson reads it from JSON. It keeps the
 * type name alongside its id, plus audit fields for who created and last updated the link and
 * when.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionContactCustomerAgentTypesModel implements Serializable {
    @SerializedName("inspection_contact_customer_agent_type_id")
    public long inspection_contact_customer_agent_type_id;
    @SerializedName("inspection_contact_id")
    public long inspection_contact_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("customer_agent_type_id")
    public long customer_agent_type_id;
    @SerializedName("customer_agent_type_name")
    public String customer_agent_type_name;
    @SerializedName("is_deleted")
    public int is_deleted;
    /**
     * Audit dates stay as raw strings, and the created_by and last_updated_by ids read as 0 when
     * absent.
     */
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("is_display_pay_invoice")
    public int is_display_pay_invoice;
    @SerializedName("contact_type_id")
    public long contact_type_id;

}
