/*
 * Holds one row of the ITEM__COMMENT__MEDIA__MASTER table as a plain mutable object with fourteen
 * nullable fields, one per column, each with a getter and setter. Item_Comment_Media_MasterDao
 * builds it with the full constructor or refills it through the setters when reading a cursor row.
 * It reads the fields back through the getters when binding a statement, and writes the new row id
 * into id after an insert. A null field stands for SQL NULL in both directions.
 */
package com.developer.homeinspecttech.dao.db;

/**
 * Entity mapped to table "ITEM__COMMENT__MEDIA__MASTER".
 */
public class Item_Comment_Media_Master {

    /**
     * Local primary key mapped to the _id column; it stays null until an insert, when the DAO sets
     * it from the new row id.
     */
    private Long id;
    /**
     * Mapped to a UNIQUE column, so two rows cannot share the same non-null value, though SQLite
     * still allows several rows with null here.
     */
    private Long item_comment_media_id;
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private String label;
    private Long company_id;
    private Long item_comment_id;
    /**
     * Kept as an Integer and stored in an INTEGER column; the DAO reads it back with getInt.
     */
    private Integer is_deleted;
    /**
     * Dates are kept as text exactly as set; neither this class nor its DAO parses or checks their
     * format.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private String location;

    public Item_Comment_Media_Master() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Item_Comment_Media_Master(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order the DAO reads, offsets 0 to 13. Several neighbouring
     * parameters share the type Long or String, so a swap compiles without error.
     */
    public Item_Comment_Media_Master(Long id, Long item_comment_media_id, Integer media_type, String media_thumbnail_url, String media_url, String label, Long company_id, Long item_comment_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, String location) {
        this.id = id;
        this.item_comment_media_id = item_comment_media_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.company_id = company_id;
        this.item_comment_id = item_comment_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.location = location;
    }

    public Long getId() {
        return id;
    }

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

}
