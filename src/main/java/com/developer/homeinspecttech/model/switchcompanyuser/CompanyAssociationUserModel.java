/*
 * Describes one user linked to a company, as Gson maps it from JSON: user and role ids, names,
 * email, username and password, plus a selection flag.
 */
package com.developer.homeinspecttech.model.switchcompanyuser;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyAssociationUserModel implements Serializable {

    @SerializedName("user_id")
    public long user_id;
    @SerializedName("role_id")
    public long role_id;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("email_address")
    public String email_address;
    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;


    public boolean isSelected;
}
