/*
 * Holds one item-comment recommendation record as a mutable object with fourteen nullable fields,
 * each with a getter and setter, and it can go through Java serialization. Besides its own id and
 * item_comment_recommendation_id, it carries pairs of ids, such as template_recommendation_id with
 * template_recommendation_app_id and item_comment_id with item_comment_app_id. The members of each
 * pair are set and read independently, and nothing here keeps a pair consistent. The full
 * constructor takes values in field order, and the one-argument constructor sets only id.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Serializable needs every field to be serializable. All fields here are boxed numbers or String,
 * so adding a field of a non-serializable type would make serialization fail at run time.
 */
public class Item_Comment_Recommendation implements Serializable {

    /**
     * Every field is a boxed type, so null can stand for a missing value; nothing here assigns
     * defaults.
     */
    private Long id;
    private Long item_comment_recommendation_id;
    private Long template_recommendation_id;
    private Long template_recommendation_app_id;
    private Long item_comment_id;
    private Long item_comment_app_id;
    private Long inspection_template_id;
    private Long company_id;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * is_deleted and is_modified are kept as Integer with no range check, so any value, including
     * null, is accepted.
     */
    private Integer is_deleted;
    private Integer is_modified;

    /**
     * Leaves all fields null.
     */
    public Item_Comment_Recommendation() {
    }

    /**
     * Sets only id; the other thirteen fields stay null.
     */
    public Item_Comment_Recommendation(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order. Eight Long parameters sit next to each other, so passing two
     * ids in swapped positions compiles without error.
     */
    public Item_Comment_Recommendation(Long id, Long item_comment_recommendation_id, Long template_recommendation_id, Long template_recommendation_app_id, Long item_comment_id, Long item_comment_app_id, Long inspection_template_id, Long company_id, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer is_modified) {
        this.id = id;
        this.item_comment_recommendation_id = item_comment_recommendation_id;
        this.template_recommendation_id = template_recommendation_id;
        this.template_recommendation_app_id = template_recommendation_app_id;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    /**
     * Stores the new id as given; it is not checked against any stored row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_recommendation_id() {
        return item_comment_recommendation_id;
    }

    public void setItem_comment_recommendation_id(Long item_comment_recommendation_id) {
        this.item_comment_recommendation_id = item_comment_recommendation_id;
    }

    public Long getTemplate_recommendation_id() {
        return template_recommendation_id;
    }

    public void setTemplate_recommendation_id(Long template_recommendation_id) {
        this.template_recommendation_id = template_recommendation_id;
    }

    public Long getTemplate_recommendation_app_id() {
        return template_recommendation_app_id;
    }

    public void setTemplate_recommendation_app_id(Long template_recommendation_app_id) {
        this.template_recommendation_app_id = template_recommendation_app_id;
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

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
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

    public Integer getIs_modified() {
        return is_modified;
    }

    /**
     * Like every setter here, stores the value as given with no validation.
     */
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

}
