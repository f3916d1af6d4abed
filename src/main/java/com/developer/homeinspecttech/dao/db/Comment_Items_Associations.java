/*
 * Holds one row of the COMMENT__ITEMS__ASSOCIATIONS table as a plain serializable bean.
 * Comment_Items_AssociationsDao builds it from cursor rows through the full constructor or the
 * setters, and writes it back by reading each getter. It keeps no logic of its own, so any value,
 * including null, is stored as given.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Comment_Items_Associations implements Serializable {

    /**
     * Local primary key mapped to the "_id" column; it stays null until the DAO inserts the row
     * and copies the generated row id back through setId, and the DAO's hasKey tests exactly this
     * field for null.
     */
    private Long id;
    private Long comment_items_association_id;
    private Long template_section_item_id;
    private Long item_comment_id;
    private Long company_id;
    private Long inspection_template_id;
    /**
     * Held as a nullable Integer, so null and 0 stay distinct; a null here is written as SQL NULL
     * because the DAO skips binding it.
     */
    private Integer is_deleted;
    /**
     * Stored whole in one TEXT column; nothing in this class splits or checks its contents.
     */
    private String section_columns_ids;

    public Comment_Items_Associations() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public Comment_Items_Associations(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches column order 0 to 7 used by the DAO's readEntity, which passes
     * values by position; reordering parameters of the same type would silently swap columns.
     */
    public Comment_Items_Associations(Long id, Long comment_items_association_id, Long template_section_item_id, Long item_comment_id, Long company_id, Long inspection_template_id, Integer is_deleted, String section_columns_ids) {
        this.id = id;
        this.comment_items_association_id = comment_items_association_id;
        this.template_section_item_id = template_section_item_id;
        this.item_comment_id = item_comment_id;
        this.company_id = company_id;
        this.inspection_template_id = inspection_template_id;
        this.is_deleted = is_deleted;
        this.section_columns_ids = section_columns_ids;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComment_items_association_id() {
        return comment_items_association_id;
    }

    public void setComment_items_association_id(Long comment_items_association_id) {
        this.comment_items_association_id = comment_items_association_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getSection_columns_ids() {
        return section_columns_ids;
    }

    public void setSection_columns_ids(String section_columns_ids) {
        this.section_columns_ids = section_columns_ids;
    }

}
