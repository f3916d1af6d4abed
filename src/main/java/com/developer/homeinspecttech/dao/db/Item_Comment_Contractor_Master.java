/*
 * Holds the same kind of contractor record as Item_Comment_Contractor but with eleven fields: it
 * has no item_comment_app_id and no is_modified, and it does not implement Serializable. It is a
 * plain mutable bean whose boxed, nullable fields are set through its constructors or setters.
 * Nothing here converts to or from the other class, so copying between the two must handle those
 * two fields separately.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Comment_Contractor_Master {

    /**
     * Key field; nothing in this class assigns it apart from the constructors and setId.
     */
    private Long id;
    private Long item_comment_contractor_id;
    private Long company_id;
    private Long item_comment_id;
    private Long vendor_type_id;
    private Long contact_id;
    /**
     * Boxed Integer, so null is a possible value distinct from any number.
     */
    private Integer is_deleted;
    /**
     * Stored as a String in whatever form the caller supplies; no format is enforced.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;

    /**
     * All fields start as null.
     */
    public Item_Comment_Contractor_Master() {
    }

    public Item_Comment_Contractor_Master(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows Item_Comment_Contractor's full constructor with item_comment_app_id
     * and is_modified left out, so arguments in that class's order cannot be passed here
     * unchanged.
     */
    public Item_Comment_Contractor_Master(Long id, Long item_comment_contractor_id, Long company_id, Long item_comment_id, Long vendor_type_id, Long contact_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by) {
        this.id = id;
        this.item_comment_contractor_id = item_comment_contractor_id;
        this.company_id = company_id;
        this.item_comment_id = item_comment_id;
        this.vendor_type_id = vendor_type_id;
        this.contact_id = contact_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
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
}
