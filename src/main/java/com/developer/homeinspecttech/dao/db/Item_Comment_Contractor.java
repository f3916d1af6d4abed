/*
 * Holds one row of the ITEM__COMMENT__CONTRACTOR table as a plain mutable bean, with one nullable
 * field per column. Item_Comment_ContractorDao moves data both ways. On write it reads each field
 * through its getter and binds it to a statement. On read it either builds an instance through the
 * thirteen-argument constructor or fills an existing one through the setters. The id field is the
 * row key that the DAO writes back after an insert, so a new instance normally starts with id
 * null. Every field is a boxed type, so null stands for a NULL column value.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * <p>
 * Entity mapped to table "ITEM__COMMENT__CONTRACTOR".
 */
public class Item_Comment_Contractor implements Serializable {

    /**
     * Row key stored in the _id column; when it is null on insert, the table's AUTOINCREMENT
     * assigns one and the DAO sets it here.
     */
    private Long id;
    /**
     * Kept apart from id: this is an ordinary nullable column, not the key the DAO uses to look up
     * or update rows.
     */
    private Long item_comment_contractor_id;
    private Long company_id;
    private Long item_comment_id;
    private Long item_comment_app_id;
    private Long vendor_type_id;
    private Long contact_id;
    private Integer is_deleted;
    /**
     * Dates are kept as text exactly as given; this class does no parsing or format check.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer is_modified;

    /**
     * Leaves every field null, including id, so an insert lets the database choose the key.
     */
    public Item_Comment_Contractor() {
    }

    public Item_Comment_Contractor(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order 0 to 12 that the DAO's readEntity passes in, so
     * reordering these parameters breaks row loading.
     */
    public Item_Comment_Contractor(Long id, Long item_comment_contractor_id, Long company_id, Long item_comment_id, Long item_comment_app_id, Long vendor_type_id, Long contact_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_modified) {
        this.id = id;
        this.item_comment_contractor_id = item_comment_contractor_id;
        this.company_id = company_id;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.vendor_type_id = vendor_type_id;
        this.contact_id = contact_id;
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

    public Long getItem_comment_contractor_id() {
        return item_comment_contractor_id;
    }

    public void setItem_comment_contractor_id(Long item_comment_contractor_id) {
        this.item_comment_contractor_id = item_comment_contractor_id;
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

    public Long getVendor_type_id() {
        return vendor_type_id;
    }

    public void setVendor_type_id(Long vendor_type_id) {
        this.vendor_type_id = vendor_type_id;
    }

    public Long getContact_id() {
        return contact_id;
    }

    public void setContact_id(Long contact_id) {
        this.contact_id = contact_id;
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
