package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.dao.db.Options;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the inspection list calls (dashboard, history, radon appointments, report review,
 * created appointments and the client/agent appointment lists). data.count is the server's total
 * for paged lists. Only read from JSON, never passed between screens.
 */
public class InspectionDetail {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("inspections")
        public ArrayList<InspectionsModel> inspections;
        @SerializedName("agencies")
        public ArrayList<AgenciesModel> agencies;
        @SerializedName("services")
        public ArrayList<ServicesModel> services;
        @SerializedName("option")
        public ArrayList<Options> option;
        @SerializedName("company_configuration")
        public CompanyConfiguration company_configuration;
        @SerializedName("count")
        public int count;
    }

    public static class CompanyConfiguration {
        @SerializedName("billing_department_config")
        public int billing_department_config;
    }
}
