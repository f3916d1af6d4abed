/*
 * Carries a full contact record, parsed by Gson from JSON and shared by AgentModel, CustomerModel
 * and InspectionQuestionOptionsModel through their contact field. Besides the address and phone
 * fields, it holds an isChecked flag that Gson also maps from a key of that name, and a list of
 * question options tied to the contact.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactModel implements Serializable {
    @SerializedName("contact_id")
    public long contact_id;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("inspection_contact_id")
    public long inspection_contact_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("contact_type_id")
    public long contact_type_id;
    @SerializedName("vendor_type_id")
    public long vendor_type_id;
    @SerializedName("state_id")
    public long state_id;
    @SerializedName("customer_agent_type_id")
    public long customer_agent_type_id;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("mobile_number")
    public String mobile_number;
    @SerializedName("phone_number")
    public String phone_number;
    @SerializedName("email_address")
    public String email_address;
    @SerializedName("zip_code")
    public String zip_code;
    @SerializedName("profile_logo")
    public String profile_logo;
    @SerializedName("address")
    public String address;
    @SerializedName("is_active")
    public int is_active;//0-Inactive 1-active
    @SerializedName("website_url")
    public String website_url;
    @SerializedName("labels")
    public String labels;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("employees")
    public int employees;
    @SerializedName("fax_number")
    public String fax_number;
    /**
     * Declared as long, unlike the int parent_id in AgenciesModel.
     */
    @SerializedName("parent_id")
    public long parent_id;
    @SerializedName("birthdate")
    public int birthdate;
    @SerializedName("birthmonth")
    public int birthmonth;
    @SerializedName("notification_preference")
    public int notification_preference;
    @SerializedName("secondary_email_address")
    public String secondary_email_address;
    @SerializedName("vendor_types_title")
    public String vendor_types_title;
    @SerializedName("isChecked")
    public boolean isChecked;
    /**
     * Starts as an empty list, so code that iterates it does not meet null when the key is absent.
     * Gson runs the field initializer through the default constructor, but an explicit JSON null
     * still replaces the list with null.
     */
    @SerializedName("service_question_options")
    public List<ServiceQuestionOptionAgentClientModel> service_question_options = new ArrayList<>();
}
