/*
 * Holds one row of the COMMENT__GLOBAL__TEXTS table as twelve nullable fields with getters and
 * setters, and implements Serializable so instances can go through Java serialization. Every field
 * uses a boxed type, so a NULL column maps to null rather than a default such as 0.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Entity mapped to table "COMMENT__GLOBAL__TEXTS".
 */
public class Comment_Global_Texts implements Serializable{

    /**
     * Local primary key stored in _id; it stays null until set by the caller or by the DAO after
     * an insert.
     */
    private Long id;
    private Long comment_global_text_id;
    private Long template_id;
    private Long comment_id;
    private Long template_global_text_id;
    private Long company_id;
    /**
     * create_date and update_date are plain strings; nothing here parses them or checks their
     * format.
     */
    private String create_date;
    private Long created_by;
    private String update_date;
    private Long updated_by;
    /**
     * Integer rather than boolean, so it can hold null or any number, and this class gives no
     * meaning to the value.
     */
    private Integer is_deleted;
    private String comment_from;

    /**
     * Leaves every field null.
     */
    public Comment_Global_Texts() {
    }

    /**
     * Sets only the key, leaving all other fields null.
     */
    public Comment_Global_Texts(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the table's column order, which the DAO's readEntity relies on when
     * it passes cursor values by position; reordering same-typed Long parameters here would
     * silently swap fields.
     */
    public Comment_Global_Texts(Long id, Long comment_global_text_id, Long template_id, Long comment_id, Long template_global_text_id, Long company_id, String create_date, Long created_by, String update_date, Long updated_by, Integer is_deleted, String comment_from) {
        this.id = id;
        this.comment_global_text_id = comment_global_text_id;
        this.template_id = template_id;
        this.comment_id = comment_id;
        this.template_global_text_id = template_global_text_id;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.update_date = update_date;
        this.updated_by = updated_by;
        this.is_deleted = is_deleted;
        this.comment_from = comment_from;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComment_global_text_id() {
        return comment_global_text_id;
    }

    public void setComment_global_text_id(Long comment_global_text_id) {
        this.comment_global_text_id = comment_global_text_id;
    }

    public Long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(Long template_id) {
        this.template_id = template_id;
    }

    public Long getComment_id() {
        return comment_id;
    }

    public void setComment_id(Long comment_id) {
        this.comment_id = comment_id;
    }

    public Long getTemplate_global_text_id() {
        return template_global_text_id;
    }

    public void setTemplate_global_text_id(Long template_global_text_id) {
        this.template_global_text_id = template_global_text_id;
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

    public String getComment_from() {
        return comment_from;
    }

    public void setComment_from(String comment_from) {
        this.comment_from = comment_from;
    }

}
