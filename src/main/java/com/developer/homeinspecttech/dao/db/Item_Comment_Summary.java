/*
 * Holds one record's values as nullable boxed fields with plain getters and setters, with no
 * checks or logic of its own. Three constructors let callers start empty, with only the id, or
 * with every field at once. It implements Serializable, so instances and their field values can be
 * written and read with Java object serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Every field is a wrapper type so that null can mean "no value"; callers that unbox, such as
 * assigning getIs_deleted() to an int, must check for null first or get a NullPointerException.
 */
public class Item_Comment_Summary implements Serializable{
    private Long id;
    private Long item_comment_summary_id;
    private Long template_summary_id;
    /**
     * The pairs template_summary_id / template_summary_app_id and item_comment_id /
     * item_comment_app_id are independent fields that nothing here keeps consistent; setting one
     * leaves the other unchanged.
     */
    private Long template_summary_app_id;
    private Long company_id;
    private Long item_comment_id;
    private Long item_comment_app_id;
    /**
     * is_deleted and is_modified are Integer flags with no range enforced; any int or null can be
     * stored.
     */
    private Integer is_deleted;
    /**
     * Dates are plain Strings; no format is parsed or checked.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer is_modified;

    public Item_Comment_Summary() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public Item_Comment_Summary(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional in field declaration order, with is_deleted placed before
     * create_date. Because many neighbouring parameters share the type Long, swapping two of them
     * compiles without error and stores the values in the wrong fields.
     */
    public Item_Comment_Summary(Long id, Long item_comment_summary_id, Long template_summary_id, Long template_summary_app_id, Long company_id, Long item_comment_id, Long item_comment_app_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_modified) {
        this.id = id;
        this.item_comment_summary_id = item_comment_summary_id;
        this.template_summary_id = template_summary_id;
        this.template_summary_app_id = template_summary_app_id;
        this.company_id = company_id;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_summary_id() {
        return item_comment_summary_id;
    }

    public void setItem_comment_summary_id(Long item_comment_summary_id) {
        this.item_comment_summary_id = item_comment_summary_id;
    }

    public Long getTemplate_summary_id() {
        return template_summary_id;
    }

    public void setTemplate_summary_id(Long template_summary_id) {
        this.template_summary_id = template_summary_id;
    }

    public Long getTemplate_summary_app_id() {
        return template_summary_app_id;
    }

    public void setTemplate_summary_app_id(Long template_summary_app_id) {
        this.template_summary_app_id = template_summary_app_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getItem_comment_app_id() {
        return item_comment_app_id;
    }

    public void setItem_comment_app_id(Long item_comment_app_id) {
        this.item_comment_app_id = item_comment_app_id;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
