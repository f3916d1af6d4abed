/*
 * Holds one radon appointment record as a plain mutable object with nullable fields and a getter
 * and setter for each, and no logic of its own. Dates and times are kept as Strings and flags as
 * Integer, so nothing is parsed or validated here and a missing value stays null. It implements
 * Serializable, so an instance can be written with Java serialization as long as every field stays
 * serializable, as all its current String, Long and Integer fields are.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field changes it, and copies serialized before such a change will fail to
 * deserialize.
 */
public class Radon_Appointments  implements Serializable{

    /**
     * id and radon_appointment_id are separate nullable Longs; nothing in this class sets one from
     * the other or keeps them equal.
     */
    private Long id;
    private Long radon_appointment_id;
    private Long inspection_id;
    private Long company_id;
    private Long radon_type;
    /**
     * radon_equipments_id is a String while the other ids are Long, so it is kept exactly as given
     * and never parsed here.
     */
    private String radon_equipments_id;
    private String equipment_name;
    /**
     * Start date, start time, end date and end time are four separate Strings; no format is
     * enforced, and nothing checks that the end comes after the start.
     */
    private String radon_date;
    private String radon_time;
    private String radon_end_date;
    private String radon_end_time;
    private String complete_date;
    private String complete_time;
    private Long created_by;
    private String created_date;
    /**
     * Flags are boxed Integer, so an unset flag is null, not 0; unboxing one into an int while it
     * is null throws NullPointerException, so callers must check for null first.
     */
    private Integer is_deleted;
    private Integer is_cancel;
    private String cancel_reason;
    private Integer is_complete;
    private String last_update_date;
    /**
     * The field is spelled last_update_by, and its getter and setter follow that spelling.
     */
    private Long last_update_by;
    private String notes;
    private Integer is_modified;
    private String radon_complete_note;

    /**
     * Leaves every field null.
     */
    public Radon_Appointments() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public Radon_Appointments(Long id) {
        this.id = id;
    }

    /**
     * Takes all 24 fields in declaration order. Many adjacent parameters share a type, such as
     * complete_date and complete_time (both String), so arguments passed in the wrong order still
     * compile and are stored in the wrong fields.
     */
    public Radon_Appointments(Long id, Long radon_appointment_id, Long inspection_id, Long company_id, Long radon_type, String radon_equipments_id, String equipment_name, String radon_date, String radon_time, String radon_end_date, String radon_end_time, String complete_date, String complete_time, Long created_by, String created_date, Integer is_deleted, Integer is_cancel, String cancel_reason, Integer is_complete, String last_update_date, Long last_update_by, String notes, Integer is_modified, String radon_complete_note) {
        this.id = id;
        this.radon_appointment_id = radon_appointment_id;
        this.inspection_id = inspection_id;
        this.company_id = company_id;
        this.radon_type = radon_type;
        this.radon_equipments_id = radon_equipments_id;
        this.equipment_name = equipment_name;
        this.radon_date = radon_date;
        this.radon_time = radon_time;
        this.radon_end_date = radon_end_date;
        this.radon_end_time = radon_end_time;
        this.complete_date = complete_date;
        this.complete_time = complete_time;
        this.created_by = created_by;
        this.created_date = created_date;
        this.is_deleted = is_deleted;
        this.is_cancel = is_cancel;
        this.cancel_reason = cancel_reason;
        this.is_complete = is_complete;
        this.last_update_date = last_update_date;
        this.last_update_by = last_update_by;
        this.notes = notes;
        this.is_modified = is_modified;
        this.radon_complete_note = radon_complete_note;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters store the value as passed, null included, with no checks.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getRadon_appointment_id() {
        return radon_appointment_id;
    }

    public void setRadon_appointment_id(Long radon_appointment_id) {
        this.radon_appointment_id = radon_appointment_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getRadon_type() {
        return radon_type;
    }

    public void setRadon_type(Long radon_type) {
        this.radon_type = radon_type;
    }

    public String getRadon_equipments_id() {
        return radon_equipments_id;
    }

    public void setRadon_equipments_id(String radon_equipments_id) {
        this.radon_equipments_id = radon_equipments_id;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getRadon_date() {
        return radon_date;
    }

    public void setRadon_date(String radon_date) {
        this.radon_date = radon_date;
    }

    public String getRadon_time() {
        return radon_time;
    }

    public void setRadon_time(String radon_time) {
        this.radon_time = radon_time;
    }

    public String getRadon_end_date() {
        return radon_end_date;
    }

    public void setRadon_end_date(String radon_end_date) {
        this.radon_end_date = radon_end_date;
    }

    public String getRadon_end_time() {
        return radon_end_time;
    }

    public void setRadon_end_time(String radon_end_time) {
        this.radon_end_time = radon_end_time;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(Integer is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public Integer getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(Integer is_complete) {
        this.is_complete = is_complete;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Long getLast_update_by() {
        return last_update_by;
    }

    public void setLast_update_by(Long last_update_by) {
        this.last_update_by = last_update_by;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public String getRadon_complete_note() {
        return radon_complete_note;
    }

    public void setRadon_complete_note(String radon_complete_note) {
        this.radon_complete_note = radon_complete_note;
    }

}
