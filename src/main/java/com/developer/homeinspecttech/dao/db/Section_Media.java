/*
 * Holds one row of the SECTION__MEDIA table as a plain object: nineteen persisted values that
 * Section_MediaDao writes into statement parameters and reads back from cursor columns in one
 * fixed order, plus two in-memory flags that have no column. Every persisted field is a boxed type
 * or String, so a SQL NULL maps to Java null rather than to zero, and the DAO skips binding any
 * field that is null. The class implements Serializable, so an instance can be passed whole where
 * Java serialization is used, and the two flags travel with it. An entity built fresh from a
 * cursor starts with both flags false.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Section_Media implements Serializable {

    /**
     * Local database key, stored in column _id. It is null until the DAO inserts the row, and then
     * updateKeyAfterInsert writes the generated row id back here; hasKey treats null as not yet
     * stored.
     */
    private Long id;
    /**
     * Kept apart from id: it has its own column, and the DAO never uses it as the key for loads,
     * updates or deletes.
     */
    private Long section_media_id;
    private Long template_section_id;
    private Long inspection_template_id;
    /**
     * Stored in an INTEGER column and read back with getInt, so a stored value must fit in an int
     * to come back unchanged.
     */
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private String label;
    private Long company_id;
    private Integer used_count;
    /**
     * An Integer rather than a boolean, so the column can hold NULL; a NULL column comes back as
     * null here, not as 0, and callers must check for that before unboxing.
     */
    private Integer is_deleted;
    /**
     * Dates are kept as text exactly as given; nothing in this class or its DAO parses or
     * validates them.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private String location;
    private Integer is_modified;
    private Integer upload_required;
    private String app_unique_id;

    /**
     * Not one of the DAO's nineteen columns, so it lives only in memory. readEntity(Cursor,int)
     * builds a new object where this starts false, while readEntity(Cursor,Section_Media,int)
     * leaves the current value untouched.
     */
    private boolean isSelected = false;

    /**
     * Also absent from the table, so marking media as downloaded here is lost once the object is
     * rebuilt from the database.
     */
    private boolean isDownloaded = false;

    /**
     * Leaves every persisted field null. If an entity built this way is inserted, id stays null
     * until the database assigns one.
     */
    public Section_Media() {
    }

    /**
     * Sets only the key and leaves the rest null. Because bindValues clears all bindings and skips
     * nulls, updating through the DAO with this object would write NULL into every other column of
     * that row.
     */
    public Section_Media(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the DAO's column order 0 to 18, and readEntity(Cursor,int)
     * relies on it when it passes cursor values by position. Reordering these parameters without
     * changing that call would silently swap values of the same type, such as the several Long
     * ids.
     */
    public Section_Media(Long id, Long section_media_id, Long template_section_id, Long inspection_template_id, Integer media_type, String media_thumbnail_url, String media_url, String label, Long company_id, Integer used_count, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, String location, Integer is_modified, Integer upload_required, String app_unique_id) {
        this.id = id;
        this.section_media_id = section_media_id;
        this.template_section_id = template_section_id;
        this.inspection_template_id = inspection_template_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.company_id = company_id;
        this.used_count = used_count;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSection_media_id() {
        return section_media_id;
    }

    public void setSection_media_id(Long section_media_id) {
        this.section_media_id = section_media_id;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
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

    public Integer getUsed_count() {
        return used_count;
    }

    public void setUsed_count(Integer used_count) {
        this.used_count = used_count;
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

    public String getApp_unique_id() {
        return app_unique_id;
    }

    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Changes only the in-memory flag; nothing persists it.
     */
    public void setIsDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
