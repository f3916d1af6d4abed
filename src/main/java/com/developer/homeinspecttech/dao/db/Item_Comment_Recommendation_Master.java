/*
 * Holds one record of eleven nullable fields as a Serializable bean, with plain getters and
 * setters and no database logic of its own. Compared with the fourteen columns bound by
 * Item_Comment_RecommendationDao, it has no template_recommendation_app_id, item_comment_app_id or
 * is_modified.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding or removing
 * a field changes it, and instances serialized before the change can no longer be deserialized.
 */
public class Item_Comment_Recommendation_Master implements Serializable {

    /**
     * Every field is a boxed type, so each one can be null; a record built with the id-only
     * constructor has null in all the other fields.
     */
    private Long id;
    private Long item_comment_recommendation_id;
    private Long template_recommendation_id;
    private Long   item_comment_id;
    private Long   inspection_template_id;
    private Long   company_id;
    /**
     * Both date fields are kept as Strings without any parsing, so their format is whatever the
     * caller supplies.
     */
    private String create_date;
    private Long   created_by;
    private String last_update_date;
    private Long   last_updated_by;
    private Integer is_deleted;

    /**
     * Leaves every field null.
     */
    public Item_Comment_Recommendation_Master() {
    }

    /**
     * Sets only the id and leaves the other ten fields null.
     */
    public Item_Comment_Recommendation_Master(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in field declaration order. Eight of them are Long, so swapping two
     * of them still compiles but stores values in the wrong fields.
     */
    public Item_Comment_Recommendation_Master(Long id,
            Long item_comment_recommendation_id, Long template_recommendation_id,
            Long item_comment_id, Long inspection_template_id, Long company_id,
            String create_date, Long created_by, String last_update_date,
            Long last_updated_by, Integer is_deleted) {
        this.id = id;
        this.item_comment_recommendation_id = item_comment_recommendation_id;
        this.template_recommendation_id = template_recommendation_id;
        this.item_comment_id = item_comment_id;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_recommendation_id() {
        return this.item_comment_recommendation_id;
    }

    public void setItem_comment_recommendation_id(Long item_comment_recommendation_id) {
        this.item_comment_recommendation_id = item_comment_recommendation_id;
    }

    public Long getTemplate_recommendation_id() {
        return this.template_recommendation_id;
    }

    public void setTemplate_recommendation_id(Long template_recommendation_id) {
        this.template_recommendation_id = template_recommendation_id;
    }

    public Long getItem_comment_id() {
        return this.item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getInspection_template_id() {
        return this.inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Long getCreated_by() {
        return this.created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getLast_update_date() {
        return this.last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Long getLast_updated_by() {
        return this.last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

}
