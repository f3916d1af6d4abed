/*
 * Holds one row of the TEMPLATE__SECTION__CHART table as a plain Java object. Each field except
 * isDownloaded maps to one column that Template_Section_ChartDao reads and writes. The DAO builds
 * instances through the full constructor when reading a cursor. It overwrites existing instances
 * through the setters when refreshing them, and reads the getters when binding insert or update
 * statements. id is the key the DAO uses, and the DAO writes it back after an insert. Every
 * persisted field uses a wrapper type, so a null field stands for a NULL column.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Template_Section_Chart implements Serializable {

    /**
     * Maps to the _id primary key column. A new object can leave it null so SQLite assigns a row
     * id on insert, and the DAO then copies that id back here.
     */
    private Long id;
    /**
     * Stored in its own column and never used as the key by the DAO. The table does not require it
     * to be unique, and it is unrelated to id.
     */
    private Long template_section_chart_id;
    private Long inspection_template_id;
    private Long company_id;
    private Long parent_id;
    private Long template_section_id;
    private String label;
    /**
     * Kept as Integer rather than int, like the other numeric flags and counters below, so a NULL
     * column round-trips as null instead of collapsing to 0.
     */
    private Integer media_type;
    private String media_url;
    private String media_thumbnail_url;
    private Integer sort_order;
    private Integer is_deleted;
    /**
     * Dates are plain strings stored as TEXT. Nothing in the entity or DAO parses or checks their
     * format.
     */
    private String create_date;
    private Long created_by;
    private String updated_date;
    private Long updated_by;
    private Integer upload_required;
    private Integer is_modified;

    /**
     * Has no column in the DAO, so it is never stored. Each instance built from a cursor starts
     * with false, but the flag is still carried through Java serialization because it is not
     * transient.
     */
    private boolean isDownloaded;

    /**
     * Leaves every persisted field null and isDownloaded false.
     */
    public Template_Section_Chart() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Template_Section_Chart(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the ordinals 0 to 17 in which readEntity passes cursor columns.
     * Reordering parameters here would silently swap same-typed values, such as the several Long
     * ids.
     */
    public Template_Section_Chart(Long id, Long template_section_chart_id, Long inspection_template_id, Long company_id, Long parent_id, Long template_section_id, String label, Integer media_type, String media_url, String media_thumbnail_url, Integer sort_order, Integer is_deleted, String create_date, Long created_by, String updated_date, Long updated_by, Integer upload_required, Integer is_modified) {
        this.id = id;
        this.template_section_chart_id = template_section_chart_id;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.parent_id = parent_id;
        this.template_section_id = template_section_id;
        this.label = label;
        this.media_type = media_type;
        this.media_url = media_url;
        this.media_thumbnail_url = media_thumbnail_url;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.updated_date = updated_date;
        this.updated_by = updated_by;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_section_chart_id() {
        return template_section_chart_id;
    }

    public void setTemplate_section_chart_id(Long template_section_chart_id) {
        this.template_section_chart_id = template_section_chart_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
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

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
