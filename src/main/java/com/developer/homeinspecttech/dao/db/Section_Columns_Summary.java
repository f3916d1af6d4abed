/*
 * Holds one summary row's ten nullable fields as a plain Serializable object with getters and
 * setters. Section_Columns_SummaryDao uses it to move values to and from SQLite: it builds
 * instances through the ten-argument constructor, refreshes them through the setters, and writes
 * the generated row id into id after an insert. No method here checks or converts values, so any
 * field may be null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Section_Columns_Summary implements Serializable {
    /**
     * Local table key; it stays null until the caller sets it or the DAO writes back the row id
     * after an insert.
     */
    private Long id;

    /**
     * Kept apart from id in its own column, which has no uniqueness constraint.
     */
    private Long section_column_summary_id;

    private Long section_column_id;
    private Long template_summary_id;
    private Long inspection_template_id;
    private Long created_by;
    private String created_date;
    private Long updated_by;
    private String updated_date;
    /**
     * An Integer flag kept in an INTEGER column; nothing in this class gives meaning to its
     * values.
     */
    private Integer is_deleted;

    /**
     * Sets only the key and leaves the other nine fields null.
     */
    public Section_Columns_Summary(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the DAO's column ordinals 0 to 9, which its readEntity relies on
     * when it passes cursor values by position.
     */
    public Section_Columns_Summary(Long id, Long section_column_summary_id, Long section_column_id,
            Long template_summary_id, Long inspection_template_id, Long created_by, String created_date,
            Long updated_by, String updated_date, Integer is_deleted) {
        this.id = id;
        this.section_column_summary_id = section_column_summary_id;
        this.section_column_id = section_column_id;
        this.template_summary_id = template_summary_id;
        this.inspection_template_id = inspection_template_id;
        this.created_by = created_by;
        this.created_date = created_date;
        this.updated_by = updated_by;
        this.updated_date = updated_date;
        this.is_deleted = is_deleted;
    }

    /**
     * Leaves every field null.
     */
    public Section_Columns_Summary() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSection_column_summary_id() {
        return this.section_column_summary_id;
    }

    public void setSection_column_summary_id(Long section_column_summary_id) {
        this.section_column_summary_id = section_column_summary_id;
    }

    public Long getSection_column_id() {
        return this.section_column_id;
    }

    public void setSection_column_id(Long section_column_id) {
        this.section_column_id = section_column_id;
    }

    public Long getTemplate_summary_id() {
        return this.template_summary_id;
    }

    public void setTemplate_summary_id(Long template_summary_id) {
        this.template_summary_id = template_summary_id;
    }

    public Long getInspection_template_id() {
        return this.inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCreated_by() {
        return this.created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return this.created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Long getUpdated_by() {
        return this.updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    public String getUpdated_date() {
        return this.updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

}
