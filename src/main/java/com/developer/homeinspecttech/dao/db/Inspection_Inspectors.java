/*
 * Holds one row of the INSPECTION__INSPECTORS table as a Serializable bean with plain getters and
 * setters and no logic; Inspection_InspectorsDao builds it through the five-argument constructor
 * and fills or reads it through the accessors.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Inspectors implements Serializable {

    private Long id;
    /**
     * Primitive long, so an instance built with the no-argument or id-only constructor holds 0
     * here until set, and the DAO binds that 0 into a UNIQUE column.
     */
    private long inspection_inspector_id;
    private Long inspection_id;
    private Long employee_id;
    private Integer is_deleted;

    public Inspection_Inspectors() {
    }

    public Inspection_Inspectors(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column ordinals 0 to 4 that the DAO's readEntity passes.
     */
    public Inspection_Inspectors(Long id, long inspection_inspector_id, Long inspection_id, Long employee_id, Integer is_deleted) {
        this.id = id;
        this.inspection_inspector_id = inspection_inspector_id;
        this.inspection_id = inspection_id;
        this.employee_id = employee_id;
        this.is_deleted = is_deleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getInspection_inspector_id() {
        return inspection_inspector_id;
    }

    public void setInspection_inspector_id(long inspection_inspector_id) {
        this.inspection_inspector_id = inspection_inspector_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(Long employee_id) {
        this.employee_id = employee_id;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }
}
