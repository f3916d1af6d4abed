/*
 * Holds one inspection agreement record as a plain Serializable Java object, with a field and a
 * getter and setter for each value. It has three constructors: an empty one, one that takes only
 * the local id, and one that takes every field. inspection_agreement_id is a primitive long, so it
 * defaults to 0 when not set, while every other field is a boxed type that can hold null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Agreement implements Serializable {

    /**
     * Nullable, so an object built with the no-argument constructor has no id yet.
     */
    private Long id;
    /** Not-null value. */
    private long inspection_agreement_id;
    private Long inspection_id;
    private Long service_id;
    private String agreement_title;
    private String desc;
    private String agreement_content;
    /**
     * The Integer fields here are boxed, so null (no value) stays distinct from 0.
     */
    private Integer is_deleted;
    private Integer is_signable;
    private Integer is_signable_require;
    private Long agreement_id;
    private Integer is_inspector_sign_required;

    /**
     * Leaves every field at its default: null for the boxed fields and 0 for
     * inspection_agreement_id.
     */
    public Inspection_Agreement() {
    }

    /**
     * Sets only the id; inspection_agreement_id stays 0 and the other fields stay null.
     */
    public Inspection_Agreement(Long id) {
        this.id = id;
    }

    /**
     * Assigns all twelve fields in declaration order. Swapping two arguments of the same type,
     * such as inspection_id and service_id, still compiles but stores the values in the wrong
     * fields.
     */
    public Inspection_Agreement(Long id, long inspection_agreement_id, Long inspection_id, Long service_id, String agreement_title, String desc, String agreement_content, Integer is_deleted, Integer is_signable, Integer is_signable_require, Long agreement_id, Integer is_inspector_sign_required) {
        this.id = id;
        this.inspection_agreement_id = inspection_agreement_id;
        this.inspection_id = inspection_id;
        this.service_id = service_id;
        this.agreement_title = agreement_title;
        this.desc = desc;
        this.agreement_content = agreement_content;
        this.is_deleted = is_deleted;
        this.is_signable = is_signable;
        this.is_signable_require = is_signable_require;
        this.agreement_id = agreement_id;
        this.is_inspector_sign_required = is_inspector_sign_required;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public long getInspection_agreement_id() {
        return inspection_agreement_id;
    }

    /**
     * Takes a primitive, so null cannot be stored here. Passing a null Long would fail with an
     * exception when it is unboxed at the call site.
     */
    public void setInspection_agreement_id(long inspection_agreement_id) {
        this.inspection_agreement_id = inspection_agreement_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getService_id() {
        return service_id;
    }

    public void setService_id(Long service_id) {
        this.service_id = service_id;
    }

    public String getAgreement_title() {
        return agreement_title;
    }

    public void setAgreement_title(String agreement_title) {
        this.agreement_title = agreement_title;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_signable() {
        return is_signable;
    }

    public void setIs_signable(Integer is_signable) {
        this.is_signable = is_signable;
    }

    public Integer getIs_signable_require() {
        return is_signable_require;
    }

    public void setIs_signable_require(Integer is_signable_require) {
        this.is_signable_require = is_signable_require;
    }

    public Long getAgreement_id() {
        return agreement_id;
    }

    public void setAgreement_id(Long agreement_id) {
        this.agreement_id = agreement_id;
    }

    public Integer getIs_inspector_sign_required() {
        return is_inspector_sign_required;
    }

    public void setIs_inspector_sign_required(Integer is_inspector_sign_required) {
        this.is_inspector_sign_required = is_inspector_sign_required;
    }

}
