/*
 * Holds one template record as plain Java fields with a getter and setter for each, and has no
 * logic beyond storing and returning values. Every field is a boxed type or a String, so any of
 * them can be null, and nothing here checks or fills in values. The class is Serializable, so a
 * whole instance can be written out and read back through Java serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Template implements Serializable {

    /**
     * None of the fields is transient, so all of them are included when an instance is serialized.
     */
    private Long id;
    private Long inspection_template_id;
    /**
     * The ids are Long rather than long, so an id that has not been set is null instead of 0.
     */
    private Long inspection_id;
    private Long parent_inspection_template_id;
    private String title;
    /**
     * desc is a separate free-text field from title, and toString uses only title.
     */
    private String desc;
    private Long company_id;
    private Integer report_status;
    private Integer is_deleted;
    /**
     * The dates are kept as String, so no parsing or format check happens here; each one holds
     * whatever text the caller supplied.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private String submit_leader_date;
    private String submit_review_date;
    private String publish_date;
    private String inspection_template_uuid;
    /**
     * Status and flag values are Integer, which keeps null distinct from 0.
     */
    private Integer is_import;
    private Integer report_sync_status;
    private String report_sync_date;
    private Integer is_update_required;
    private Integer template_structure_type;

    /**
     * Leaves every field null.
     */
    public Template() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public Template(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned strictly by position, so callers must keep this exact order. Many
     * neighbouring parameters share a type (created_by and last_updated_by are both Long, and
     * several dates are String), so a swap still compiles and stores values in the wrong fields.
     */
    public Template(Long id, Long inspection_template_id, Long inspection_id, Long parent_inspection_template_id, String title, String desc,
                    Long company_id, Integer report_status, Integer is_deleted, String create_date, Long created_by, String last_update_date,
                    Long last_updated_by, String submit_leader_date, String submit_review_date, String publish_date,
                    String inspection_template_uuid, Integer is_import, Integer report_sync_status, String report_sync_date,
                    Integer is_update_required, Integer template_structure_type) {
        this.id = id;
        this.inspection_template_id = inspection_template_id;
        this.inspection_id = inspection_id;
        this.parent_inspection_template_id = parent_inspection_template_id;
        this.title = title;
        this.desc = desc;
        this.company_id = company_id;
        this.report_status = report_status;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.submit_leader_date = submit_leader_date;
        this.submit_review_date = submit_review_date;
        this.publish_date = publish_date;
        this.inspection_template_uuid = inspection_template_uuid;
        this.is_import = is_import;
        this.report_sync_status = report_sync_status;
        this.report_sync_date = report_sync_date;
        this.is_update_required = is_update_required;
        this.template_structure_type = template_structure_type;
    }

    /**
     * Accessors return and store references as they are, with no copying, checks or null defaults;
     * passing null to a setter clears that field.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getParent_inspection_template_id() {
        return parent_inspection_template_id;
    }

    public void setParent_inspection_template_id(Long parent_inspection_template_id) {
        this.parent_inspection_template_id = parent_inspection_template_id;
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

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getReport_status() {
        return report_status;
    }

    public void setReport_status(Integer report_status) {
        this.report_status = report_status;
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

    public String getSubmit_leader_date() {
        return submit_leader_date;
    }

    public void setSubmit_leader_date(String submit_leader_date) {
        this.submit_leader_date = submit_leader_date;
    }

    public String getSubmit_review_date() {
        return submit_review_date;
    }

    public void setSubmit_review_date(String submit_review_date) {
        this.submit_review_date = submit_review_date;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getInspection_template_uuid() {
        return inspection_template_uuid;
    }

    public void setInspection_template_uuid(String inspection_template_uuid) {
        this.inspection_template_uuid = inspection_template_uuid;
    }

    public Integer getIs_import() {
        return is_import;
    }

    public void setIs_import(Integer is_import) {
        this.is_import = is_import;
    }

    public Integer getReport_sync_status() {
        return report_sync_status;
    }

    public void setReport_sync_status(Integer report_sync_status) {
        this.report_sync_status = report_sync_status;
    }

    public String getReport_sync_date() {
        return report_sync_date;
    }

    public void setReport_sync_date(String report_sync_date) {
        this.report_sync_date = report_sync_date;
    }

    public Integer getIs_update_required() {
        return is_update_required;
    }

    public void setIs_update_required(Integer is_update_required) {
        this.is_update_required = is_update_required;
    }

    public Integer getTemplate_structure_type() {
        return template_structure_type;
    }

    public void setTemplate_structure_type(Integer template_structure_type) {
        this.template_structure_type = template_structure_type;
    }

    @Override
    public String toString() {
        // Returns the title field as it is, so a template with no title gives null here instead of
        // some placeholder text.
        return title;
    }
}
