/*
 * Records one signature on an inspection agreement as Gson maps it from JSON, with customer and
 * inspector ids, the stored file path and the signing time.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgreementSignatureModel implements Serializable {
    @SerializedName("signature_id")
    public long signature_id;
    @SerializedName("signature_datetime")
    public String signature_datetime;
    @SerializedName("signature_file_path")
    public String signature_file_path;
    @SerializedName("content")
    public String content;
    @SerializedName("inspection_agreement_id")
    public long inspection_agreement_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("customer_id")
    public long customer_id;
    @SerializedName("inspector_id")
    public long inspector_id;
    /**
     * Boxed Integer, unlike the int is_deleted flags elsewhere, so an absent key reads as null and
     * unboxing it into an int throws.
     */
    @SerializedName("is_deleted")
    public Integer is_deleted;
    @SerializedName("company_id")
    public long company_id;
}
