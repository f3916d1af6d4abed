/*
 * Holds one agency contact record as Gson reads it from JSON, with each public field bound to the
 * snake_case key named in its annotation. It implements Serializable, so a whole record can be
 * written out and restored as one object.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgenciesModel implements Serializable {
    /**
     * Id fields are primitive longs, so a key missing from the JSON leaves them at 0 rather than
     * null.
     */
    @SerializedName("contact_id")
    public long contact_id;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("contact_type_id")
    public long contact_type_id;
    @SerializedName("vendor_type_id")
    public long vendor_type_id;
    @SerializedName("state_id")
    public long state_id;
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
     * parent_id is an int here but a long in ContactModel; Gson reads a JSON number into whichever
     * type the field declares.
     */
    @SerializedName("parent_id")
    public int parent_id;
    @SerializedName("birthdate")
    public int birthdate;
    @SerializedName("birthmonth")
    public int birthmonth;

}
