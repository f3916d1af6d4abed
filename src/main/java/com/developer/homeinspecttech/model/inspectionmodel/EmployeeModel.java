package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One employee (inspector, owner or office user) as the server sends it: in the login answer, in
 * inspection inspectors, events, time-off rows, note recipients and the employee lists. It travels
 * between screens as an extra, so it is Serializable.
 */
public class EmployeeModel implements Serializable {

    @SerializedName("employee_id")
    public long employee_id;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("title")
    public String title;
    @SerializedName("colour_code")
    public String colour_code;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("office_number")
    public String office_number;
    @SerializedName("personal_email")
    public String personal_email;
    @SerializedName("office_email")
    public String office_email;
    @SerializedName("home_address")
    public String home_address;
    @SerializedName("city")
    public String city;
    @SerializedName("state_id")
    public long state_id;
    @SerializedName("zip_code")
    public String zip_code;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("created_datetime")
    public String created_datetime;
    @SerializedName("logo_url")
    public String logo_url;
    @SerializedName("country_id")
    public long country_id;
}
