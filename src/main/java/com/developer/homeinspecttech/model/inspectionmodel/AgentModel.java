/*
 * Describes one contact's link to an inspection as Gson parses it. It wraps the full ContactModel
 * in contact and lists the customer/agent types assigned to that link.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentModel implements Serializable {
    @SerializedName("inspection_contact_id")
    public long inspection_contact_id;
    @SerializedName("contact_id")
    public long contact_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("contact")
    public ContactModel contact;
    @SerializedName("allow_report")
    public int allow_report;
    @SerializedName("buyer_seller_type")
    public int buyer_seller_type;//1-customer 2-agent
    @SerializedName("contact_type_id")
    public long contact_type_id;
    @SerializedName("is_system")
    public int is_system;
    @SerializedName("customer_agent_type_id")
    public long customer_agent_type_id;
    @SerializedName("customer_agent_type_name")
    public String customer_agent_type_name;
    /**
     * Each element repeats inspection_contact_id and inspection_id, which ties the type back to
     * this link. The list is null when the key is absent, because no default is set.
     */
    @SerializedName("inspection_contact_customer_agent_types")
    public List<InspectionContactCustomerAgentTypesModel> inspection_contact_customer_agent_types;
}
