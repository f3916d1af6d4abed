/*
 * Holds the values of one Item_Comment_Diy_Information record as plain mutable state, with getters
 * and setters and no other logic. Every field is a boxed number or a String, so null can stand for
 * a missing value. Serializable works with default serialization because Long, Integer and String
 * are all serializable.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Item_Comment_Diy_Information implements Serializable {

    /**
     * id is a separate field from item_comment_diy_information_id. Nothing in this class ties the
     * two together, and either may be null.
     */
    private Long id;
    private Long item_comment_diy_information_id;
    /**
     * diy_type, is_deleted and is_modified are Integer rather than int, so an unset value reads
     * back as null. Unboxing such a value into an int throws NullPointerException.
     */
    private Integer diy_type;
    private String diy_thumbnail_url;
    private String diy_url;
    private String label;
    private Integer is_deleted;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * item_comment_id and item_comment_app_id are independent fields, and nothing here keeps them
     * consistent.
     */
    private Long item_comment_id;
    private Long item_comment_app_id;
    private Long company_id;
    private Integer is_modified;

    /**
     * Leaves every field null.
     */
    public Item_Comment_Diy_Information() {
    }

    /**
     * Sets only id, and all other fields stay null.
     */
    public Item_Comment_Diy_Information(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order. Arguments of the same type, such as the many Longs
     * and several Strings, can be swapped without a compile error, so call sites must keep this
     * order.
     */
    public Item_Comment_Diy_Information(Long id, Long item_comment_diy_information_id, Integer diy_type, String diy_thumbnail_url, String diy_url, String label, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long item_comment_id, Long item_comment_app_id, Long company_id, Integer is_modified) {
        this.id = id;
        this.item_comment_diy_information_id = item_comment_diy_information_id;
        this.diy_type = diy_type;
        this.diy_thumbnail_url = diy_thumbnail_url;
        this.diy_url = diy_url;
        this.label = label;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.company_id = company_id;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no validation.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_diy_information_id() {
        return item_comment_diy_information_id;
    }

    public void setItem_comment_diy_information_id(Long item_comment_diy_information_id) {
        this.item_comment_diy_information_id = item_comment_diy_information_id;
    }

    public Integer getDiy_type() {
        return diy_type;
    }

    public void setDiy_type(Integer diy_type) {
        this.diy_type = diy_type;
    }

    public String getDiy_thumbnail_url() {
        return diy_thumbnail_url;
    }

    public void setDiy_thumbnail_url(String diy_thumbnail_url) {
        this.diy_thumbnail_url = diy_thumbnail_url;
    }

    public String getDiy_url() {
        return diy_url;
    }

    public void setDiy_url(String diy_url) {
        this.diy_url = diy_url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
