/*
 * Describes one customer's link to an inspection as Gson parses it. It mirrors AgentModel's fields
 * but adds the customer's agreement signatures and a signature-required flag.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerModel implements Serializable {
    @SerializedName("inspection_contact_id")
    public long inspection_contact_id;
    @SerializedName("contact_id")
    public long contact_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    /**
     * Declared as ArrayList rather than List; Gson builds an ArrayList either way. It stays null
     * when the key is absent.
     */
    @SerializedName("agreement_signatures")
    public ArrayList<AgreementSignatureModel> agreement_signatures;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("contact")
    public ContactModel contact;
    @SerializedName("allow_report")
    public int allow_report;
    @SerializedName("buyer_seller_type")
    public int buyer_seller_type;//1-customer 2-agent
    /**
     * An int flag like the others here, so a missing key reads as 0.
     */
    @SerializedName("is_signature_required")
    public int is_signature_required;
    @SerializedName("contact_type_id")
    public long contact_type_id;
    @SerializedName("is_system")
    public int is_system;
    @SerializedName("customer_agent_type_id")
    public long customer_agent_type_id;
    @SerializedName("customer_agent_type_name")
    public String customer_agent_type_name;
    @SerializedName("inspection_contact_customer_agent_types")
    public List<InspectionContactCustomerAgentTypesModel> inspection_contact_customer_agent_types;
}
