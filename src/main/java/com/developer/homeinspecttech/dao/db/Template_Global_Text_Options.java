/*
 * Holds one global text option record as twelve nullable boxed fields with plain getters and
 * setters, and implements Serializable so the whole object can be passed as one value. Nothing is
 * validated or derived: constructors and setters store exactly what they are given, so any field
 * may be null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Template_Global_Text_Options implements Serializable {

    /**
     * Local record id, kept separate from template_global_text_option_id below; the class never
     * links the two.
     */
    private Long id;
    private Long template_global_text_option_id;
    private Long template_global_text_id;
    private Long template_id;
    private Long company_id;
    private String option_text;
    /**
     * Dates are plain strings with no parsing or format check.
     */
    private String create_date;
    private Long created_by;
    private String update_date;
    private Long updated_by;
    /**
     * Boxed Integer, so an unset value stays null and is not the same as 0.
     */
    private Integer is_deleted;
    private Integer is_modified;

    /**
     * Leaves every field null, including id.
     */
    public Template_Global_Text_Options() {
    }

    /**
     * Sets only id; the other eleven fields stay null.
     */
    public Template_Global_Text_Options(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field in declared order. Eight of the parameters are Long and several sit side
     * by side, so swapping two positional arguments still compiles and stores values in the wrong
     * fields.
     */
    public Template_Global_Text_Options(Long id, Long template_global_text_option_id, Long template_global_text_id, Long template_id, Long company_id, String option_text, String create_date, Long created_by, String update_date, Long updated_by, Integer is_deleted, Integer is_modified) {
        this.id = id;
        this.template_global_text_option_id = template_global_text_option_id;
        this.template_global_text_id = template_global_text_id;
        this.template_id = template_id;
        this.company_id = company_id;
        this.option_text = option_text;
        this.create_date = create_date;
        this.created_by = created_by;
        this.update_date = update_date;
        this.updated_by = updated_by;
        this.is_deleted = is_deleted;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_global_text_option_id() {
        return template_global_text_option_id;
    }

    public void setTemplate_global_text_option_id(Long template_global_text_option_id) {
        this.template_global_text_option_id = template_global_text_option_id;
    }

    public Long getTemplate_global_text_id() {
        return template_global_text_id;
    }

    public void setTemplate_global_text_id(Long template_global_text_id) {
        this.template_global_text_id = template_global_text_id;
    }

    public Long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(Long template_id) {
        this.template_id = template_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getOption_text() {
        return option_text;
    }

    public void setOption_text(String option_text) {
        this.option_text = option_text;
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

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

}
