/*
 * Maps one service-to-agreement association from JSON, carrying the state and agreement ids, a
 * title, a description, the agreement content, signing flags and audit fields.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceAgreementAssociationsModel implements Serializable {

    @SerializedName("service_agreement_association_id")
    public long service_agreement_association_id;
    @SerializedName("state_id")
    public long state_id;
    @SerializedName("agreement_id")
    public long agreement_id;
    @SerializedName("title")
    public String title;
    /**
     * is_signable and is_signable_required are separate ints, so nothing here prevents
     * is_signable_required being 1 while is_signable is 0.
     */
    @SerializedName("is_signable")
    public int is_signable;
    @SerializedName("is_signable_required")
    public int is_signable_required;
    @SerializedName("description")
    public String description;
    @SerializedName("agreement_content")
    public String agreement_content;
    @SerializedName("company_id")
    public long company_id;
    /**
     * The audit timestamps are kept as raw strings without parsing.
     */
    @SerializedName("created_datetime")
    public String created_datetime;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("updated_datetime")
    public String updated_datetime;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("is_deleted")
    public int is_deleted;
}
