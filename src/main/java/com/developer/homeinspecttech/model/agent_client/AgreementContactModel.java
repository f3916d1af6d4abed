/*
 * Gson model for one contact on an agreement, holding ids, contact details and a nested signature
 * object, each field bound to the JSON key in its annotation.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgreementContactModel implements Serializable {
    @SerializedName("contact_id")
    public int contact_id;
    @SerializedName("inspection_contact_id")
    public int inspection_contact_id;
    @SerializedName("contact_type_id")
    public int contact_type_id;
    @SerializedName("user_id")
    public int user_id;
    @SerializedName("buyer_seller_type")
    public int buyer_seller_type;
    @SerializedName("state_id")
    public int state_id;
    /**
     * Stored as an int, so Gson expects a JSON number here and a JSON true or false fails to
     * parse. Numeric keys absent from the JSON stay 0.
     */
    @SerializedName("is_signature_required")
    public int is_signature_required;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("phone_number")
    public String phone_number;
    @SerializedName("mobile_number")
    public String mobile_number;
    @SerializedName("email_address")
    public String email_address;
    @SerializedName("address")
    public String address;
    @SerializedName("zip_code")
    public String zip_code;
    @SerializedName("profile_logo")
    public String profile_logo;
    /**
     * Null when the key is absent. It must itself be serializable for Java serialization of this
     * object to succeed.
     */
    @SerializedName("agreement_sign")
    public AgreementSignatureModel agreement_sign;
}
