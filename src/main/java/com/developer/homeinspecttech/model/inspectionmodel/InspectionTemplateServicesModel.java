/*
 * Gson-mapped link between an inspection template and a service, holding the two ids, a title and
 * a description. Absent keys leave the ids at 0 and the strings null.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionTemplateServicesModel implements Serializable {

    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("service_id")
    public long service_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
}
