/*
 * Holds one template document record as plain fields with getters and setters and no logic or
 * checks, so a setter stores whatever it is given. Every field uses a boxed or String type, so
 * null can stand for an absent value. Dates are kept as text and never parsed here. An object can
 * be built empty, with only its id, or with all eighteen values at once.
 */
package com.developer.homeinspecttech.dao.db;

public class Template_Documents {

    /**
     * id has the same Long type as the other DAO key in this package, while template_documents_id
     * and inspection_template_id are separate Long fields that this class never compares or links.
     */
    private Long id;
    private Long template_documents_id;
    private String title;
    private Long inspection_template_id;
    private Long company_id;
    private String document_name;
    private String document_url;
    private String document_url_extension;
    private String document_size;
    private Integer sort_order;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer is_deleted;
    private Integer upload_required;
    /**
     * Kept as a String, unlike the numeric id fields, and no uniqueness is enforced by this class.
     */
    private String app_unique_id;
    private Integer is_modified;

    /**
     * Leaves every field null until its setter is called.
     */
    public Template_Documents() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public Template_Documents(Long id) {
        this.id = id;
    }

    /**
     * Parameters come in the same order as the fields are declared, so code that fills this from
     * positional data, such as a cursor row, must keep to that order; mixing up two same-typed
     * neighbours, like title and document_name, would compile but store swapped values.
     */
    public Template_Documents(Long id, Long template_documents_id, String title, Long inspection_template_id,
                              Long company_id, String document_name, String document_url, String document_url_extension,
                              String document_size, Integer sort_order, String create_date, Long created_by,
                              String last_update_date, Long last_updated_by, Integer is_deleted, Integer upload_required,
                              String app_unique_id, Integer is_modified) {
        this.id = id;
        this.template_documents_id = template_documents_id;
        this.title = title;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.document_name = document_name;
        this.document_url = document_url;
        this.document_url_extension = document_url_extension;
        this.document_size = document_size;
        this.sort_order = sort_order;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.app_unique_id = app_unique_id;
        this.is_modified = is_modified;
    }

    /**
     * Each getter returns the stored reference as is, so a field that was never set gives null
     * rather than a default.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_documents_id() {
        return template_documents_id;
    }

    public void setTemplate_documents_id(Long template_documents_id) {
        this.template_documents_id = template_documents_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getDocument_url() {
        return document_url;
    }

    public void setDocument_url(String document_url) {
        this.document_url = document_url;
    }

    public String getDocument_url_extension() {
        return document_url_extension;
    }

    public void setDocument_url_extension(String document_url_extension) {
        this.document_url_extension = document_url_extension;
    }

    public String getDocument_size() {
        return document_size;
    }

    public void setDocument_size(String document_size) {
        this.document_size = document_size;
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

    public String getApp_unique_id() {
        return app_unique_id;
    }

    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    /**
     * The flag is stored as given; no range is checked, so any Integer or null is accepted.
     */
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
