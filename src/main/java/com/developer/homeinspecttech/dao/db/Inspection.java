/*
 * Holds one inspection appointment as a mutable, Serializable bean: two identifiers, schedule and
 * cancellation strings, owner and property references, audit fields and several Integer flags.
 * Values enter through the three constructors or the setters and leave through the getters;
 * nothing is parsed, validated or derived. Dates and times are plain strings, and the flags are
 * boxed Integers that may be null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class's structure;
 * adding, removing or retyping members changes that identifier, and streams written earlier then
 * fail to deserialize.
 */
public class Inspection implements Serializable {

    /**
     * Boxed Long, so it is null until assigned, unlike inspection_id below.
     */
    private Long id;

    /**
     * Primitive long, so it can never be null and reads 0 after the no-arg or id-only constructor.
     */
    private long inspection_id;

    private String inspection_no;

    /**
     * Date and time values are kept as strings in whatever format the caller supplies; comparing
     * them orders them by characters, not by time, unless every value uses one fixed-width format.
     */
    private String inspection_date;

    private String starttime;

    private String endtime;

    private Long company_id;

    /**
     * Cancellation flag plus comment and time; nothing here links them, so setting the flag leaves
     * the comment and time empty unless they are set too.
     */
    private Integer is_cancelled;

    private String cancelled_comment;

    private String cancelled_datetime;

    private String inspection_notes;

    private Long property_id;

    private String create_date;

    private Long created_by;

    private String last_update_date;

    private Long last_updated_by;

    private Integer is_deleted;

    private Integer appoinment_status;

    private String external_inspection_no;

    private Integer is_insurance_carrier;

    /**
     * Nullable Long, so an inspection without a parent can hold null here.
     */
    private Long parent_inspection_id;

    private Integer is_dummy;

    private Integer is_confirm_date_time;

    /**
     * Leaves every object field null and inspection_id at 0.
     */
    public Inspection() {

    }

    /**
     * Sets only id; inspection_id stays 0 and every other field stays null.
     */
    public Inspection(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order; inspection_id is a primitive long, so passing a
     * null Long there throws NullPointerException during unboxing before any field is set.
     */
    public Inspection(Long id, long inspection_id, String inspection_no, String inspection_date, String starttime, String endtime, Long company_id,
                      Integer is_cancelled, String cancelled_comment, String cancelled_datetime, String inspection_notes, Long property_id, String create_date,
                      Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer appoinment_status,
                      String external_inspection_no, Integer is_insurance_carrier, Long parent_inspection_id, Integer is_dummy, Integer is_confirm_date_time) {
        this.id = id;
        this.inspection_id = inspection_id;
        this.inspection_no = inspection_no;
        this.inspection_date = inspection_date;
        this.starttime = starttime;
        this.endtime = endtime;
        this.company_id = company_id;
        this.is_cancelled = is_cancelled;
        this.cancelled_comment = cancelled_comment;
        this.cancelled_datetime = cancelled_datetime;
        this.inspection_notes = inspection_notes;
        this.property_id = property_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.appoinment_status = appoinment_status;
        this.external_inspection_no = external_inspection_no;
        this.is_insurance_carrier = is_insurance_carrier;
        this.parent_inspection_id = parent_inspection_id;
        this.is_dummy = is_dummy;
        this.is_confirm_date_time = is_confirm_date_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Never null; 0 means the value was never set or was set to 0, and the two cannot be told
     * apart.
     */
    public long getInspection_id() {
        return inspection_id;
    }

    /**
     * Takes a primitive long; a caller passing a null Long fails with NullPointerException at the
     * call.
     */
    public void setInspection_id(long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getInspection_no() {
        return inspection_no;
    }

    public void setInspection_no(String inspection_no) {
        this.inspection_no = inspection_no;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getIs_cancelled() {
        return is_cancelled;
    }

    public void setIs_cancelled(Integer is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public String getCancelled_comment() {
        return cancelled_comment;
    }

    public void setCancelled_comment(String cancelled_comment) {
        this.cancelled_comment = cancelled_comment;
    }

    public String getCancelled_datetime() {
        return cancelled_datetime;
    }

    public void setCancelled_datetime(String cancelled_datetime) {
        this.cancelled_datetime = cancelled_datetime;
    }

    public String getInspection_notes() {
        return inspection_notes;
    }

    public void setInspection_notes(String inspection_notes) {
        this.inspection_notes = inspection_notes;
    }

    public Long getProperty_id() {
        return property_id;
    }

    public void setProperty_id(Long property_id) {
        this.property_id = property_id;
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

    /**
     * Returns the appointment status as stored; no meaning is attached to particular values here.
     */
    public Integer getAppoinment_status() {
        return appoinment_status;
    }

    public void setAppoinment_status(Integer appoinment_status) {
        this.appoinment_status = appoinment_status;
    }

    public String getExternal_inspection_no() {
        return external_inspection_no;
    }

    public void setExternal_inspection_no(String external_inspection_no) {
        this.external_inspection_no = external_inspection_no;
    }

    public Integer getIs_insurance_carrier() {
        return is_insurance_carrier;
    }

    public void setIs_insurance_carrier(Integer is_insurance_carrier) {
        this.is_insurance_carrier = is_insurance_carrier;
    }

    public Long getParent_inspection_id() {
        return parent_inspection_id;
    }

    public void setParent_inspection_id(Long parent_inspection_id) {
        this.parent_inspection_id = parent_inspection_id;
    }

    public Integer getIs_dummy() {
        return is_dummy;
    }

    public void setIs_dummy(Integer is_dummy) {
        this.is_dummy = is_dummy;
    }

    public Integer getIs_confirm_date_time() {
        return is_confirm_date_time;
    }

    public void setIs_confirm_date_time(Integer is_confirm_date_time) {
        this.is_confirm_date_time = is_confirm_date_time;
    }
}
