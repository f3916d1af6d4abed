/*
 * Describes one agreement attached to an inspection and service as Gson maps it from JSON. It
 * holds the title and body content, the contacts it applies to, and int flags for whether it can
 * be signed, must be signed and needs the inspector's signature.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.model.agent_client.AgreementContactModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionAgreementsModel implements Serializable {
    @SerializedName("inspection_agreement_id")
    public long inspection_agreement_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("service_id")
    public long service_id;
    @SerializedName("agreement_title")
    public String agreement_title;
    @SerializedName("description")
    public String description;
    @SerializedName("agreement_content")
    public String agreement_content;
    @SerializedName("agreement_id")
    public long agreement_id;
    @SerializedName("is_signable")
    public int is_signable;
    @SerializedName("is_signable_require")
    public int is_signable_require;
    @SerializedName("is_deleted")
    public int is_deleted;
    /**
     * Entries use AgreementContactModel from the agent_client package; the list is null when the
     * key is absent.
     */
    @SerializedName("agreement_contact")
    public List<AgreementContactModel> agreement_contact;

    @SerializedName("is_inspector_sign_required")
    public int is_inspector_sign_required;
}
