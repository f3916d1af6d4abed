/*
 * Holds one row of the ITEM__COMMENT__MEDIA table as twenty-one nullable fields, with no logic
 * beyond plain getters and setters. Item_Comment_MediaDao builds instances through the full
 * constructor when it reads a cursor. It reads them back through the getters when it binds insert
 * and update statements, so the fields here and the column list there must stay in step. Every
 * field is a boxed type or a String, so a null value can stand for a NULL column in both
 * directions.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Serializable works without extra code because every field is a Long, Integer or String.
 */
public class Item_Comment_Media implements Serializable {

    /**
     * Leaves every field null; setters then fill it in, and the DAO's hasKey reports false until
     * an id is set.
     */
    public Item_Comment_Media() {
    }

    /**
     * Sets only the key; the other twenty fields stay null, so binding this instance writes NULL
     * to every other column.
     */
    public Item_Comment_Media(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column indexes 0 to 20 that readEntity passes in, so reordering
     * parameters here without changing the DAO would put values into the wrong fields. Many
     * neighbouring parameters share a type, such as item_comment_id and item_comment_app_id, so
     * the compiler would not catch a swap.
     */
    public Item_Comment_Media(Long id, Long item_comment_media_id, Integer media_type, String media_thumbnail_url, String media_url, String label, Long company_id, Long item_comment_id, Long item_comment_app_id, Long section_media_id, Long section_media_app_id, Integer sort_order, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, String location, Integer is_modified, Integer upload_required, String app_unique_id) {
        this.id = id;
        this.item_comment_media_id = item_comment_media_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.company_id = company_id;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.section_media_id = section_media_id;
        this.section_media_app_id = section_media_app_id;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.location = location;
        this.is_modified = is_modified;
        this.upload_required = upload_required;
        this.app_unique_id = app_unique_id;
    }

    /**
     * Primary key stored in the _id column; it stays null until an insert, after which the DAO's
     * updateKeyAfterInsert writes the new row id here.
     */
    private Long id;
    private Long item_comment_media_id;
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private  String label;
    private Long company_id;
    private Long item_comment_id;
    private Long item_comment_app_id;
    private Long section_media_id;
    private Long section_media_app_id;
    private Integer sort_order;
    /**
     * Stored in an INTEGER column as whatever number is set; neither this class nor the DAO
     * enforces a range of values.
     */
    private Integer is_deleted;
    /**
     * Dates are kept as text and written to TEXT columns unchanged; nothing in this class or the
     * DAO parses or checks their format.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private String location;
    private Integer is_modified;
    private Integer upload_required;
    private String app_unique_id;

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after each insert, passing the row id that SQLite returned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_media_id() {
        return item_comment_media_id;
    }

    public void setItem_comment_media_id(Long item_comment_media_id) {
        this.item_comment_media_id = item_comment_media_id;
    }

    public Integer getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }

    public String getMedia_thumbnail_url() {
        return media_thumbnail_url;
    }

    public void setMedia_thumbnail_url(String media_thumbnail_url) {
        this.media_thumbnail_url = media_thumbnail_url;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public Long getSection_media_id() {
        return section_media_id;
    }

    public void setSection_media_id(Long section_media_id) {
        this.section_media_id = section_media_id;
    }

    public Long getSection_media_app_id() {
        return section_media_app_id;
    }

    public void setSection_media_app_id(Long section_media_app_id) {
        this.section_media_app_id = section_media_app_id;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getUpload_required() {
        return upload_required;
    }

    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }

    /**
     * Plain text with no UNIQUE constraint in the table definition, so duplicate values are stored
     * without error.
     */
    public String getApp_unique_id() {
        return app_unique_id;
    }

    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }
}
