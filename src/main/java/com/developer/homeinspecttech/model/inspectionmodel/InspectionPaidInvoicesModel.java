/*
 * Records one payment or refund against an inspection invoice as Gson reads it from JSON. It holds
 * the amount, any convenience fee, the payment mode, the cheque number and refund details, and
 * InspectionInvoiceModel uses this shape for both its paid and refund lists.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionPaidInvoicesModel implements Serializable {
    @SerializedName("inspection_paid_invoice_id")
    public long inspection_paid_invoice_id;
    @SerializedName("inspection_invoice_id")
    public long inspection_invoice_id;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("paid_invoice_no")
    public String paid_invoice_no;
    @SerializedName("transaction_id")
    public long transaction_id;
    @SerializedName("transaction_mode_type")
    public int transaction_mode_type;
    @SerializedName("paid_date")
    public String paid_date;
    @SerializedName("cheque_number")
    public String cheque_number;
    /**
     * Amounts are plain doubles, so absent values read as 0.0, and binary floating point may not
     * hold cents exactly.
     */
    @SerializedName("convenience_fees")
    public double convenience_fees;
    @SerializedName("is_refund")
    public int is_refund;
    @SerializedName("amount")
    public double amount;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("refunded_date")
    public String refunded_date;
    /**
     * Reads as 0 when the record carries no refund invoice id.
     */
    @SerializedName("inspection_refund_invoice_id")
    public long inspection_refund_invoice_id;
}
