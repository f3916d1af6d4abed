/*
 * Holds one paid-invoice record as seventeen nullable fields, each with a plain getter and setter.
 * It can be filled field by field after the empty constructor, given only an id, or filled all at
 * once through the full constructor. Nothing is validated, converted or defaulted: every value,
 * null included, is stored and returned exactly as passed. Dates are kept as unparsed Strings and
 * flags as Integers.
 */
package com.developer.homeinspecttech.dao.db;

public class Inspection_Paid_Invoices {

    /**
     * Null until set, either by a constructor or by setId.
     */
    private Long id;
    private Long inspection_paid_invoice_id;
    private Long inspection_invoice_id;
    private String paid_invoice_no;
    private Long transaction_id;
    /**
     * Held as an Integer code; no mapping from code to meaning is defined here.
     */
    private Integer transaction_mode_type;
    private String cheque_number;
    /**
     * Stored as a String, so any date format or ordering depends on what callers put in.
     */
    private String paid_date;
    /**
     * A binary Double, so sums of amounts can carry rounding error; 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double amount;
    private Long company_id;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Integer rather than boolean, so a flag can be null as well as any whole number.
     */
    private Integer is_deleted;
    private Integer is_refund;
    /**
     * Kept apart from amount as its own Double; nothing here adds the two together.
     */
    private Double convenience_fees;

    /**
     * Leaves every field null, including id.
     */
    public Inspection_Paid_Invoices() {
    }

    /**
     * Sets only id; the other sixteen fields stay null.
     */
    public Inspection_Paid_Invoices(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order exactly; swapping two of the same type, such as created_by
     * and last_updated_by, compiles but stores values in the wrong fields.
     */
    public Inspection_Paid_Invoices(Long id, Long inspection_paid_invoice_id, Long inspection_invoice_id, String paid_invoice_no, Long transaction_id, Integer transaction_mode_type, String cheque_number, String paid_date, Double amount, Long company_id, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer is_refund, Double convenience_fees) {
        this.id = id;
        this.inspection_paid_invoice_id = inspection_paid_invoice_id;
        this.inspection_invoice_id = inspection_invoice_id;
        this.paid_invoice_no = paid_invoice_no;
        this.transaction_id = transaction_id;
        this.transaction_mode_type = transaction_mode_type;
        this.cheque_number = cheque_number;
        this.paid_date = paid_date;
        this.amount = amount;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.is_refund = is_refund;
        this.convenience_fees = convenience_fees;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_paid_invoice_id() {
        return inspection_paid_invoice_id;
    }

    public void setInspection_paid_invoice_id(Long inspection_paid_invoice_id) {
        this.inspection_paid_invoice_id = inspection_paid_invoice_id;
    }

    public Long getInspection_invoice_id() {
        return inspection_invoice_id;
    }

    public void setInspection_invoice_id(Long inspection_invoice_id) {
        this.inspection_invoice_id = inspection_invoice_id;
    }

    public String getPaid_invoice_no() {
        return paid_invoice_no;
    }

    public void setPaid_invoice_no(String paid_invoice_no) {
        this.paid_invoice_no = paid_invoice_no;
    }

    public Long getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(Long transaction_id) {
        this.transaction_id = transaction_id;
    }

    public Integer getTransaction_mode_type() {
        return transaction_mode_type;
    }

    public void setTransaction_mode_type(Integer transaction_mode_type) {
        this.transaction_mode_type = transaction_mode_type;
    }

    public String getCheque_number() {
        return cheque_number;
    }

    public void setCheque_number(String cheque_number) {
        this.cheque_number = cheque_number;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public void setPaid_date(String paid_date) {
        this.paid_date = paid_date;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Long getLast_updated_by() {
        return last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(Integer is_refund) {
        this.is_refund = is_refund;
    }

    public Double getConvenience_fees() {
        return convenience_fees;
    }

    /**
     * Stores the value as given, with no range or null check, like every other setter here.
     */
    public void setConvenience_fees(Double convenience_fees) {
        this.convenience_fees = convenience_fees;
    }
}
