/*
 * Assigns one employee as inspector on an inspection as Gson reads it from JSON, carrying the
 * nested EmployeeModel and the inspector's agreement signatures.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionInspectorsModel implements Serializable {

    @SerializedName("inspection_inspector_id")
    public long inspection_inspector_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("employee_id")
    public long employee_id;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("employee")
    public EmployeeModel employee;
    @SerializedName("agreement_signatures")
    public List<AgreementSignatureModel> agreement_signatures;

    /**
     * A JSON boolean, unlike the int is_deleted flag beside it, so a missing key reads as false.
     */
    @SerializedName("is_requested")
    public boolean is_requested;
}
