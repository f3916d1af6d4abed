/*
 * Holds one service agreement association record: several Long ids, title, description and content
 * text, two Integer signing flags, an Integer deletion flag, and creation and update datetimes as
 * strings. Every field is a boxed type or String, so any field can be null, and nothing here
 * validates, converts or defaults a value. The getters return exactly what the constructor or the
 * setters stored. Unlike Section_Media, the class does not implement Serializable and holds no
 * in-memory-only flags.
 */
package com.developer.homeinspecttech.dao.db;

public class Service_Agreement_Associations {

    /**
     * Separate from service_agreement_association_id; nothing in this class ties the two values
     * together.
     */
    private Long id;

    private Long service_agreement_association_id;

    private Long agreement_id;

    private String title;

    /**
     * Stored as a plain String. Its name matches the SQL keyword DESC, so any code that writes
     * this field to a table column of the same name has to quote that name.
     */
    private String desc;

    private String agreement_content;

    private Long company_id;

    private Long state_id;

    /**
     * An Integer rather than a boolean, so null means never set. A check like getIs_signable() ==
     * 1 unboxes the value and throws NullPointerException when it is null.
     */
    private Integer is_signable;

    private Integer is_signable_required;

    /**
     * Kept as text with no parsing, so sorting or comparing these values depends on the format the
     * caller supplies.
     */
    private String created_datetime;

    private String updated_datetime;

    private Long created_by;

    private Long updated_by;

    private Integer is_deleted;

    private Long service_id;

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public Service_Agreement_Associations() {
    }

    /**
     * Sets only id and leaves all other fields null.
     */
    public Service_Agreement_Associations(Long id) {
        this.id = id;
    }

    /**
     * Takes all sixteen values by position in the order the fields are declared. Many of the
     * parameters are Long, so swapped ids still compile, and callers must match this exact order.
     */
    public Service_Agreement_Associations(Long id, Long service_agreement_association_id, Long agreement_id, String title, String desc, String agreement_content, Long company_id, Long state_id, Integer is_signable, Integer is_signable_required, String created_datetime, String updated_datetime, Long created_by, Long updated_by, Integer is_deleted, Long service_id) {
        this.id = id;
        this.service_agreement_association_id = service_agreement_association_id;
        this.agreement_id = agreement_id;
        this.title = title;
        this.desc = desc;
        this.agreement_content = agreement_content;
        this.company_id = company_id;
        this.state_id = state_id;
        this.is_signable = is_signable;
        this.is_signable_required = is_signable_required;
        this.created_datetime = created_datetime;
        this.updated_datetime = updated_datetime;
        this.created_by = created_by;
        this.updated_by = updated_by;
        this.is_deleted = is_deleted;
        this.service_id = service_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getService_agreement_association_id() {
        return service_agreement_association_id;
    }

    public void setService_agreement_association_id(Long service_agreement_association_id) {
        this.service_agreement_association_id = service_agreement_association_id;
    }

    public Long getAgreement_id() {
        return agreement_id;
    }

    public void setAgreement_id(Long agreement_id) {
        this.agreement_id = agreement_id;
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

    public String getAgreement_content() {
        return agreement_content;
    }

    public void setAgreement_content(String agreement_content) {
        this.agreement_content = agreement_content;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getState_id() {
        return state_id;
    }

    public void setState_id(Long state_id) {
        this.state_id = state_id;
    }

    public Integer getIs_signable() {
        return is_signable;
    }

    public void setIs_signable(Integer is_signable) {
        this.is_signable = is_signable;
    }

    public Integer getIs_signable_required() {
        return is_signable_required;
    }

    public void setIs_signable_required(Integer is_signable_required) {
        this.is_signable_required = is_signable_required;
    }

    public String getCreated_datetime() {
        return created_datetime;
    }

    public void setCreated_datetime(String created_datetime) {
        this.created_datetime = created_datetime;
    }

    public String getUpdated_datetime() {
        return updated_datetime;
    }

    public void setUpdated_datetime(String updated_datetime) {
        this.updated_datetime = updated_datetime;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    /**
     * The deletion flag is only stored and returned; nothing in this class filters records or acts
     * on its value.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    /**
     * service_id is the last constructor parameter and is set independently of the other ids; this
     * class does not check that it is consistent with them.
     */
    public Long getService_id() {
        return service_id;
    }

    public void setService_id(Long service_id) {
        this.service_id = service_id;
    }
}
