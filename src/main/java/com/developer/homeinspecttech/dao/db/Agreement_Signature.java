/*
 * Holds one row of the agreement signature table as plain nullable fields. It has a no-argument
 * constructor, an id-only constructor and an all-fields constructor whose parameters follow the
 * table's column order. Agreement_SignatureDao builds instances through the full constructor when
 * reading a cursor and reads them back through the getters when binding insert parameters. No
 * setter validates or converts its input.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Serializable works because every field is a Long, Integer or String, each of which is
 * serializable.
 */
public class Agreement_Signature implements Serializable {

    /**
     * Stays null until the row is inserted; Agreement_SignatureDao.updateKeyAfterInsert then
     * stores the assigned row id here.
     */
    private Long id;
    private Long signature_id;
    private Long customer_id;
    private Long inspection_id;
    private Long inspection_agreement_id;
    private String signature_file_path;
    private Long company_id;
    private String content;
    /**
     * Kept as free text, and nothing in this class or its DAO parses or checks its format.
     */
    private String signature_datetime;
    private Integer is_deleted;
    private Long inspector_id;

    public Agreement_Signature() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public Agreement_Signature(Long id) {
        this.id = id;
    }

    /**
     * Agreement_SignatureDao.readEntity calls this with cursor columns 0 to 10 in order. Swapping
     * two Long parameters here would still compile but would put values into the wrong fields.
     */
    public Agreement_Signature(Long id, Long signature_id, Long customer_id, Long inspection_id, Long inspection_agreement_id, String signature_file_path, Long company_id, String content, String signature_datetime, Integer is_deleted, Long inspector_id) {
        this.id = id;
        this.signature_id = signature_id;
        this.customer_id = customer_id;
        this.inspection_id = inspection_id;
        this.inspection_agreement_id = inspection_agreement_id;
        this.signature_file_path = signature_file_path;
        this.company_id = company_id;
        this.content = content;
        this.signature_datetime = signature_datetime;
        this.is_deleted = is_deleted;
        this.inspector_id = inspector_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSignature_id() {
        return signature_id;
    }

    public void setSignature_id(Long signature_id) {
        this.signature_id = signature_id;
    }

    public Long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(Long customer_id) {
        this.customer_id = customer_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getInspection_agreement_id() {
        return inspection_agreement_id;
    }

    public void setInspection_agreement_id(Long inspection_agreement_id) {
        this.inspection_agreement_id = inspection_agreement_id;
    }

    public String getSignature_file_path() {
        return signature_file_path;
    }

    public void setSignature_file_path(String signature_file_path) {
        this.signature_file_path = signature_file_path;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSignature_datetime() {
        return signature_datetime;
    }

    public void setSignature_datetime(String signature_datetime) {
        this.signature_datetime = signature_datetime;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Long getInspector_id() {
        return inspector_id;
    }

    public void setInspector_id(Long inspector_id) {
        this.inspector_id = inspector_id;
    }

}
