/*
 * Holds one contact link of an inspection as a plain serializable object with getters and setters.
 * Most fields are boxed and can be null. inspection_contact_id is a primitive long that reads 0
 * until it is set, because both short constructors leave it untouched.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Implementing Serializable lets an Agent, with its boxed numbers, primitive long and String, pass
 * through Java serialization.
 */
public class Agent implements Serializable {

    private Long id;
    /**
     * Unlike the other ids this is primitive: it cannot hold null, and the no-argument and id-only
     * constructors leave it at 0.
     */
    private long inspection_contact_id;
    private Long contact_type_id;
    private Long inspection_id;
    /**
     * An integer code whose meaning is not fixed here; the class stores whatever value is set.
     */
    private Integer buyer_seller_type;
    private Long contact_id;
    private Long customer_agent_type_id;
    private String customer_agent_type_name;
    /**
     * These flags are Integer, so they can be null when never assigned, in addition to any set
     * value.
     */
    private Integer is_deleted;
    private Integer is_system;
    private Integer allow_report;

    /**
     * Leaves every boxed field null and inspection_contact_id at 0.
     */
    public Agent() {
    }

    public Agent(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field declaration order. A null Long passed for inspection_contact_id fails
     * on unboxing, since the field is primitive.
     */
    public Agent(Long id, long inspection_contact_id, Long contact_type_id, Long inspection_id, Integer buyer_seller_type, Long contact_id, Long customer_agent_type_id, String customer_agent_type_name, Integer is_deleted, Integer is_system, Integer allow_report) {
        this.id = id;
        this.inspection_contact_id = inspection_contact_id;
        this.contact_type_id = contact_type_id;
        this.inspection_id = inspection_id;
        this.buyer_seller_type = buyer_seller_type;
        this.contact_id = contact_id;
        this.customer_agent_type_id = customer_agent_type_id;
        this.customer_agent_type_name = customer_agent_type_name;
        this.is_deleted = is_deleted;
        this.is_system = is_system;
        this.allow_report = allow_report;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 when never set, so an unset value cannot be told apart from a real 0.
     */
    public long getInspection_contact_id() {
        return inspection_contact_id;
    }

    public void setInspection_contact_id(long inspection_contact_id) {
        this.inspection_contact_id = inspection_contact_id;
    }

    public Long getContact_type_id() {
        return contact_type_id;
    }

    public void setContact_type_id(Long contact_type_id) {
        this.contact_type_id = contact_type_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Integer getBuyer_seller_type() {
        return buyer_seller_type;
    }

    public void setBuyer_seller_type(Integer buyer_seller_type) {
        this.buyer_seller_type = buyer_seller_type;
    }

    public Long getContact_id() {
        return contact_id;
    }

    public void setContact_id(Long contact_id) {
        this.contact_id = contact_id;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_system() {
        return is_system;
    }

    public void setIs_system(Integer is_system) {
        this.is_system = is_system;
    }

    public Integer getAllow_report() {
        return allow_report;
    }

    public void setAllow_report(Integer allow_report) {
        this.allow_report = allow_report;
    }

}
