/*
 * Plain Serializable value holder with twelve nullable fields: ids, a name, two date strings,
 * creator and updater ids, and a deletion flag. Values are set through three constructors or
 * per-field setters and read through getters, with no validation or derived values.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Contact_Customer_Agent_Types implements Serializable {
    /**
     * Wrapper types throughout let every field hold null. The no-argument and id-only constructors
     * leave all unset fields null.
     */
    private Long id;
    private Long inspection_contact_customer_agent_type_id;
    private Long inspection_id;
    private Long contact_type_id;
    private Long inspection_contact_id;
    private Long customer_agent_type_id;
    private String customer_agent_type_name;
    /**
     * Dates are kept as the strings supplied; nothing in the class parses them or checks their
     * format.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Stored as an Integer rather than a boolean, and the class puts no limit on its values.
     */
    private Integer is_deleted;

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public Inspection_Contact_Customer_Agent_Types() {
    }

    /**
     * Sets only id; the other eleven fields stay null.
     */
    public Inspection_Contact_Customer_Agent_Types(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, and all twelve are assigned as given, nulls
     * included, with no checks.
     */
    public Inspection_Contact_Customer_Agent_Types(Long id, Long inspection_contact_customer_agent_type_id, Long inspection_id, Long contact_type_id, Long inspection_contact_id, Long customer_agent_type_id, String customer_agent_type_name, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted) {
        this.id = id;
        this.inspection_contact_customer_agent_type_id = inspection_contact_customer_agent_type_id;
        this.inspection_id = inspection_id;
        this.contact_type_id = contact_type_id;
        this.inspection_contact_id = inspection_contact_id;
        this.customer_agent_type_id = customer_agent_type_id;
        this.customer_agent_type_name = customer_agent_type_name;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces id without any check, so null is accepted.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_contact_customer_agent_type_id() {
        return inspection_contact_customer_agent_type_id;
    }

    public void setInspection_contact_customer_agent_type_id(Long inspection_contact_customer_agent_type_id) {
        this.inspection_contact_customer_agent_type_id = inspection_contact_customer_agent_type_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getContact_type_id() {
        return contact_type_id;
    }

    public void setContact_type_id(Long contact_type_id) {
        this.contact_type_id = contact_type_id;
    }

    public Long getInspection_contact_id() {
        return inspection_contact_id;
    }

    public void setInspection_contact_id(Long inspection_contact_id) {
        this.inspection_contact_id = inspection_contact_id;
    }

    public Long getCustomer_agent_type_id() {
        return customer_agent_type_id;
    }

    public void setCustomer_agent_type_id(Long customer_agent_type_id) {
        this.customer_agent_type_id = customer_agent_type_id;
    }

    public String getCustomer_agent_type_name() {
        return customer_agent_type_name;
    }

    public void setCustomer_agent_type_name(String customer_agent_type_name) {
        this.customer_agent_type_name = customer_agent_type_name;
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

    /**
     * May return null. Unboxing the result into an int in calling code then throws
     * NullPointerException.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

}
