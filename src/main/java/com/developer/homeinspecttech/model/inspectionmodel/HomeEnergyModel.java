/*
 * Holds one home energy entry for an inspection, building and template as Gson maps it from JSON.
 * It carries a PDF path, an image path for that PDF, and one free-text string per building part,
 * such as heating, roof and windows.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeEnergyModel implements Serializable {
    /**
     * Boxed Long, unlike the other ids, so an absent key leaves it null rather than 0, and
     * unboxing it then throws.
     */
    @SerializedName("home_energy_id")
    public Long home_energy_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("building_id")
    public long building_id;
    @SerializedName("address")
    public String address;
    @SerializedName("is_deleted")
    public int is_deleted;
    /**
     * Dates arrive as plain strings and are not parsed here, so their format is whatever the JSON
     * sends.
     */
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("home_energy_pdf")
    public String home_energy_pdf;
    @SerializedName("home_energy_pdf_img")
    public String home_energy_pdf_img;
    @SerializedName("about")
    public String about;
    /**
     * Each section field holds the text exactly as sent; none is split or validated here.
     */
    @SerializedName("heating")
    public String heating;
    @SerializedName("photovoltaicsystem")
    public String photovoltaicsystem;
    @SerializedName("distributionsystem")
    public String distributionsystem;
    @SerializedName("airinfiltrationmeasurement")
    public String airinfiltrationmeasurement;
    @SerializedName("window")
    public String window;
    @SerializedName("project_status")
    public String project_status;
    @SerializedName("waterheating")
    public String waterheating;
    @SerializedName("skylights")
    public String skylights;
    @SerializedName("cooling")
    public String cooling;
    @SerializedName("wall")
    public String wall;
    @SerializedName("roof")
    public String roof;
    @SerializedName("foundation")
    public String foundation;
    @SerializedName("homeperformance")
    public String homeperformance;
}
