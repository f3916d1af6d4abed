package com.developer.homeinspecttech.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An employee: the logged-in one, and the inspectors and employees of event, time off and note
 * lists. Serializable, as lists of it travel in intent extras.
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

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("office_email")
    public String office_email;

    @SerializedName("home_address")
    public String home_address;

    @SerializedName("logo_url")
    public String logo_url;
}
