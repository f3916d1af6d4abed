/*
 * Carries one invoice record as a Serializable bean of eleven fields with getters and setters and
 * no validation or conversion. Every field is a boxed type or String, including
 * inspection_invoice_id and the flag is_paid, so any of them can be null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Invoice implements Serializable{


    private Long id;
    /**
     * A boxed Long, unlike the primitive inspection_inspector_id of Inspection_Inspectors, so it
     * can be null.
     */
    private Long inspection_invoice_id;
    private String invoice_no;
    private Long inspection_id;
    /**
     * Dates are held as plain strings; nothing here parses them or checks their format.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * An Integer rather than a boolean, so null and any integer value are possible; this class
     * gives no meaning to particular values.
     */
    private Integer is_paid;
    private Long company_id;
    private String invoice_note;

    public Inspection_Invoice() {
    }

    public Inspection_Invoice(Long id) {
        this.id = id;
    }

    /**
     * Sets all eleven fields in declaration order; the id-only and no-argument constructors leave
     * the rest null.
     */
    public Inspection_Invoice(Long id, Long inspection_invoice_id, String invoice_no, Long inspection_id, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_paid, Long company_id, String invoice_note) {
        this.id = id;
        this.inspection_invoice_id = inspection_invoice_id;
        this.invoice_no = invoice_no;
        this.inspection_id = inspection_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_paid = is_paid;
        this.company_id = company_id;
        this.invoice_note = invoice_note;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_invoice_id() {
        return inspection_invoice_id;
    }

    public void setInspection_invoice_id(Long inspection_invoice_id) {
        this.inspection_invoice_id = inspection_invoice_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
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

    public Integer getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(Integer is_paid) {
        this.is_paid = is_paid;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getInvoice_note() {
        return invoice_note;
    }

    public void setInvoice_note(String invoice_note) {
        this.invoice_note = invoice_note;
    }
}
