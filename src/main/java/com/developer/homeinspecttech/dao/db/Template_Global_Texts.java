/*
 * Holds one row of the TEMPLATE__GLOBAL__TEXTS table as a Serializable bean whose fields are all
 * boxed types or strings, so each column's SQL NULL maps to a Java null. Template_Global_TextsDao
 * builds instances through the full constructor and refills existing ones through the setters.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Entity mapped to table "TEMPLATE__GLOBAL__TEXTS".
 */
public class Template_Global_Texts implements Serializable {

    /**
     * Local row key stored in "_id". It is null until assigned, and the DAO sets it from the
     * SQLite row id after an insert.
     */
    private Long id;
    /**
     * Kept separate from id. The table declares this column UNIQUE, so no two rows can share the
     * same non-null value.
     */
    private Long template_global_text_id;
    private Long template_id;
    private String global_text;
    private Long company_id;
    /**
     * Dates are kept as plain strings and stored as TEXT; nothing in this class parses or checks
     * their format.
     */
    private String create_date;
    private Long created_by;
    private String update_date;
    private Long updated_by;
    private Integer is_deleted;
    private String uuid;

    /**
     * Creates an instance with every field null, including id, so the DAO's hasKey reports false
     * for it.
     */
    public Template_Global_Texts() {
    }

    /**
     * Sets only the key; every other field stays null and would be bound as SQL NULL.
     */
    public Template_Global_Texts(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column order 0..10 in the DAO, which calls this constructor
     * positionally from readEntity; reordering the parameters would silently swap fields of the
     * same type.
     */
    public Template_Global_Texts(Long id, Long template_global_text_id, Long template_id, String global_text, Long company_id, String create_date, Long created_by, String update_date, Long updated_by, Integer is_deleted, String uuid) {
        this.id = id;
        this.template_global_text_id = template_global_text_id;
        this.template_id = template_id;
        this.global_text = global_text;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.update_date = update_date;
        this.updated_by = updated_by;
        this.is_deleted = is_deleted;
        this.uuid = uuid;
    }

    public Long getId() {
        return id;
    }

    /**
     * Besides callers, the DAO calls this after an insert with the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_global_text_id() {
        return template_global_text_id;
    }

    public void setTemplate_global_text_id(Long template_global_text_id) {
        this.template_global_text_id = template_global_text_id;
    }

    public Long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(Long template_id) {
        this.template_id = template_id;
    }

    public String getGlobal_text() {
        return global_text;
    }

    public void setGlobal_text(String global_text) {
        this.global_text = global_text;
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

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
