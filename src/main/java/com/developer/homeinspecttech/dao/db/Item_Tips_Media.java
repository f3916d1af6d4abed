/*
 * Holds one media record as thirteen nullable fields, read and written only through the full
 * constructor and plain getters and setters. Every field uses a wrapper or String type, so an
 * unset value stays null rather than zero. No accessor validates, converts or links values;
 * whatever is stored is returned unchanged.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Item_Tips_Media implements Serializable {

    /**
     * id is held separately from item_tip_media_id; nothing in this class keeps the two in step.
     */
    private Long id;
    private Long item_tip_media_id;
    /**
     * Stored as a raw Integer code; the class defines no allowed values for it.
     */
    private Integer media_type;
    private String media_url;
    private String media_thumbnail_url;
    private Long company_id;
    private Long item_tip_id;
    private Long template_section_item_id;
    /**
     * A nullable Integer rather than a boolean, so null, 0 and any other number are all distinct
     * values.
     */
    private Integer is_deleted;
    private Long created_by;
    /**
     * Dates are kept as Strings, and no format is checked or parsed here.
     */
    private String created_date;
    private String last_updated_date;
    private Long last_updated_by;

    /**
     * Leaves every field null, so they can be filled one by one through the setters.
     */
    public Item_Tips_Media() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public Item_Tips_Media(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field order. Several neighbouring ones share a type (Long, Long or String,
     * String), so passing two of them in the wrong order still compiles and stores each value in
     * the other field.
     */
    public Item_Tips_Media(Long id, Long item_tip_media_id, Integer media_type, String media_url, String media_thumbnail_url, Long company_id, Long item_tip_id, Long template_section_item_id, Integer is_deleted, Long created_by, String created_date, String last_updated_date, Long last_updated_by) {
        this.id = id;
        this.item_tip_media_id = item_tip_media_id;
        this.media_type = media_type;
        this.media_url = media_url;
        this.media_thumbnail_url = media_thumbnail_url;
        this.company_id = company_id;
        this.item_tip_id = item_tip_id;
        this.template_section_item_id = template_section_item_id;
        this.is_deleted = is_deleted;
        this.created_by = created_by;
        this.created_date = created_date;
        this.last_updated_date = last_updated_date;
        this.last_updated_by = last_updated_by;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_tip_media_id() {
        return item_tip_media_id;
    }

    public void setItem_tip_media_id(Long item_tip_media_id) {
        this.item_tip_media_id = item_tip_media_id;
    }

    public Integer getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_thumbnail_url() {
        return media_thumbnail_url;
    }

    public void setMedia_thumbnail_url(String media_thumbnail_url) {
        this.media_thumbnail_url = media_thumbnail_url;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getItem_tip_id() {
        return item_tip_id;
    }

    public void setItem_tip_id(Long item_tip_id) {
        this.item_tip_id = item_tip_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getLast_updated_date() {
        return last_updated_date;
    }

    public void setLast_updated_date(String last_updated_date) {
        this.last_updated_date = last_updated_date;
    }

    public Long getLast_updated_by() {
        return last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }
}
