/*
 * Serializable value object for one template recommendation: 18 nullable fields, each with a plain
 * getter and setter and no validation or derived state. It can be built empty, with only id, or
 * with every field through the full constructor, whose parameter order is the field order. Numbers
 * are boxed, so any field can be null to mean unset, and dates are held as strings.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Entity for a template recommendation.
 */
public class Template_Recommendation implements Serializable {

    /**
     * Local key; separate from template_recommendation_id, and nothing here keeps the two in step.
     */
    private Long id;
    private Long template_recommendation_id;
    private String title;
    private String desc;
    private Long inspection_template_id;
    /**
     * parent_id is only stored; no lookup or check ties it to another recommendation.
     */
    private Long parent_id;
    private Long company_id;
    private String icon_url;
    private String color_code;
    private Integer sort_order;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * These Integer fields hold whatever value is set, or null when never set; no range is
     * enforced.
     */
    private Integer is_deleted;
    private Integer upload_required;
    private Integer is_modified;
    private Long reinspect_main_template_recommendation_id;

    /**
     * Leaves every field null; the id-only constructor does the same for all fields but id.
     */
    public Template_Recommendation() {
    }

    public Template_Recommendation(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned by position, so callers must pass them in exactly this order;
     * swapping two Long or two String arguments still compiles but stores the values in the wrong
     * fields.
     */
    public Template_Recommendation(Long id, Long template_recommendation_id, String title, String desc, Long inspection_template_id, Long parent_id, Long company_id, String icon_url, String color_code, Integer sort_order, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer upload_required, Integer is_modified, Long reinspect_main_template_recommendation_id) {
        this.id = id;
        this.template_recommendation_id = template_recommendation_id;
        this.title = title;
        this.desc = desc;
        this.inspection_template_id = inspection_template_id;
        this.parent_id = parent_id;
        this.company_id = company_id;
        this.icon_url = icon_url;
        this.color_code = color_code;
        this.sort_order = sort_order;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
        this.reinspect_main_template_recommendation_id = reinspect_main_template_recommendation_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_recommendation_id() {
        return template_recommendation_id;
    }

    public void setTemplate_recommendation_id(Long template_recommendation_id) {
        this.template_recommendation_id = template_recommendation_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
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

    public Long getReinspect_main_template_recommendation_id() {
        return reinspect_main_template_recommendation_id;
    }

    /**
     * Like every setter here, stores the value as given, null included, with no side effects.
     */
    public void setReinspect_main_template_recommendation_id(Long reinspect_main_template_recommendation_id) {
        this.reinspect_main_template_recommendation_id = reinspect_main_template_recommendation_id;
    }

}
