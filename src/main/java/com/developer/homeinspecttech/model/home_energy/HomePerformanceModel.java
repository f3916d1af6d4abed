/*
 * Gson-mapped block describing contractor work on the home, with dates kept as plain strings, so
 * their format is whatever the sender writes and nothing here parses them.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePerformanceModel implements Serializable {

    @SerializedName("contractor_business_name")
    public String contractor_business_name;

    @SerializedName("contractor_zip_code")
    public String contractor_zip_code;

    @SerializedName("improvement_installation_start_date")
    public String improvement_installation_start_date;

    @SerializedName("improvement_installation_completion_date")
    public String improvement_installation_completion_date;

    @SerializedName("is_income_eligible_program")
    public boolean is_income_eligible_program;

    /**
     * Key is capitalized, unlike its neighbours, and Gson matches names exactly.
     */
    @SerializedName("HomePerformance")
    public boolean HomePerformance;
}
