/*
 * Holds one radon appointment media record as plain mutable state: eighteen nullable fields, each
 * with an unchecked getter and setter. There are three constructors: one that leaves everything
 * null, one that sets only id, and one that takes every field in declaration order. Nothing here
 * validates, formats or links fields to each other, so any value set is returned exactly as given.
 */
package com.developer.homeinspecttech.dao.db;

public class Radon_Appointment_Media {

    /**
     * id and radon_appointment_media_id are separate fields; nothing here ties them together, so
     * setting one leaves the other unchanged.
     */
    private Long id;
    private Long radon_appointment_media_id;
    /**
     * Accepts any integer or null; no range is checked.
     */
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private String label;
    private String location;
    private Long company_id;
    private Long radon_appointment_id;
    private Integer sort_order;
    private Integer is_deleted;
    /**
     * Dates are kept as String with no parsing or format check, so whatever text is set comes back
     * unchanged. This field is create_date, read through getCreate_date, unlike created_by.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * upload_required, is_deleted and is_modified are Integer rather than boolean, so null remains
     * distinct from 0 and any integer is accepted.
     */
    private Integer upload_required;
    private String app_unique_id;
    private Integer is_modified;

    /**
     * Leaves every field null, including id.
     */
    public Radon_Appointment_Media() {
    }

    /**
     * Sets only id; the other seventeen fields stay null.
     */
    public Radon_Appointment_Media(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. Several adjacent ones share a type (company_id
     * and radon_appointment_id are both Long), so swapping them at a call site still compiles but
     * stores the values in the wrong fields.
     */
    public Radon_Appointment_Media(Long id, Long radon_appointment_media_id, Integer media_type, String media_thumbnail_url, String media_url, String label, String location, Long company_id, Long radon_appointment_id, Integer sort_order, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer upload_required, String app_unique_id, Integer is_modified) {
        this.id = id;
        this.radon_appointment_media_id = radon_appointment_media_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.location = location;
        this.company_id = company_id;
        this.radon_appointment_id = radon_appointment_id;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.upload_required = upload_required;
        this.app_unique_id = app_unique_id;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    /**
     * No check is made; null is stored as given.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getRadon_appointment_media_id() {
        return radon_appointment_media_id;
    }

    public void setRadon_appointment_media_id(Long radon_appointment_media_id) {
        this.radon_appointment_media_id = radon_appointment_media_id;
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

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getRadon_appointment_id() {
        return radon_appointment_id;
    }

    public void setRadon_appointment_id(Long radon_appointment_id) {
        this.radon_appointment_id = radon_appointment_id;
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

    public Integer getUpload_required() {
        return upload_required;
    }

    /**
     * Setting this does not change is_modified or is_deleted; each flag is updated only through
     * its own setter.
     */
    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }

    public String getApp_unique_id() {
        return app_unique_id;
    }

    /**
     * No uniqueness or format check is made here; any string or null is stored.
     */
    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    /**
     * This is the last field set by the full constructor, which takes it as its eighteenth
     * argument.
     */
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
