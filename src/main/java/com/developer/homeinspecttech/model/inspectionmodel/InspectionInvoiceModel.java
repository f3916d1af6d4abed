/*
 * Holds one invoice for an inspection as Gson maps it from JSON, with its fee lines and the
 * payment and refund records made against it.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionInvoiceModel implements Serializable {

    @SerializedName("inspection_invoice_id")
    public long inspection_invoice_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("invoice_no")
    public String invoice_no;
    @SerializedName("invoice_note")
    public String invoice_note;
    /**
     * is_paid and is_signature_required_before_payment are int flags that read as 0 when the key
     * is absent.
     */
    @SerializedName("is_paid")
    public int is_paid;
    @SerializedName("is_signature_required_before_payment")
    public int is_signature_required_before_payment;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    /**
     * The Java name differs from the JSON key: Gson fills inspection_fees from the key fees.
     */
    @SerializedName("fees")
    public List<InspectionFeesModel> inspection_fees;
    @SerializedName("inspection_paid_invoices")
    public List<InspectionPaidInvoicesModel> inspection_paid_invoices;
    /**
     * Refunds reuse InspectionPaidInvoicesModel, so the same record shape serves both lists.
     */
    @SerializedName("inspection_refund_invoices")
    public List<InspectionPaidInvoicesModel> inspection_refund_invoices;
}
