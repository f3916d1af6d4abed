/*
 * Plain serializable holder for one media record tied to an appliance section item, with sixteen
 * fields and one getter and one setter per field. Every field uses a boxed or reference type, so
 * null stands for an absent value and no field has a default. The all-fields constructor takes
 * values by position in declared order, the one-argument constructor sets only id, and the
 * no-argument one leaves everything null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * structure and changing the fields changes it.
 */
public class Section_Item_Appliances_Media implements Serializable {

    /**
     * Nullable key, so a record can exist before it has an id.
     */
    private Long id;
    private Long section_item_appliances_media_id;
    private Long section_item_appliances_id;
    private Long section_item_appliances_app_id;
    /**
     * Stored as a raw Integer; nothing in this class checks or interprets its value.
     */
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private String label;
    private String location;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * The three flag fields are Integer, not boolean, so each can also be null besides whatever
     * numbers callers use.
     */
    private Integer is_deleted;
    private Integer upload_required;
    private Integer is_modified;

    /**
     * Leaves all sixteen fields null.
     */
    public Section_Item_Appliances_Media() {
    }

    /**
     * Sets only id; every other field stays null until its setter is called.
     */
    public Section_Item_Appliances_Media(Long id) {
        this.id = id;
    }

    /**
     * Parameters are positional and several share a type (eight Long, four Integer), so swapping
     * two of the same type compiles without error but stores values in the wrong fields.
     */
    public Section_Item_Appliances_Media(Long id, Long section_item_appliances_media_id, Long section_item_appliances_id, Long section_item_appliances_app_id, Integer media_type, String media_thumbnail_url, String media_url, String label, String location, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer upload_required, Integer is_modified) {
        this.id = id;
        this.section_item_appliances_media_id = section_item_appliances_media_id;
        this.section_item_appliances_id = section_item_appliances_id;
        this.section_item_appliances_app_id = section_item_appliances_app_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.location = location;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces the key with no check, so null or a value already in use is accepted.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getSection_item_appliances_media_id() {
        return section_item_appliances_media_id;
    }

    public void setSection_item_appliances_media_id(Long section_item_appliances_media_id) {
        this.section_item_appliances_media_id = section_item_appliances_media_id;
    }

    public Long getSection_item_appliances_id() {
        return section_item_appliances_id;
    }

    public void setSection_item_appliances_id(Long section_item_appliances_id) {
        this.section_item_appliances_id = section_item_appliances_id;
    }

    public Long getSection_item_appliances_app_id() {
        return section_item_appliances_app_id;
    }

    public void setSection_item_appliances_app_id(Long section_item_appliances_app_id) {
        this.section_item_appliances_app_id = section_item_appliances_app_id;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public Integer getUpload_required() {
        return upload_required;
    }

    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
