/*
 * Holds one answer-option row for an inspection question as a plain value object that
 * Inspection_Question_OptionsDao copies to and from the INSPECTION__QUESTION__OPTIONS table. Every
 * field is a nullable wrapper, so a NULL column can be carried as null rather than turning into a
 * default zero or false. After an insert the DAO fills id. When reading rows it builds objects
 * through the ten-argument constructor, so that constructor's parameter order must stay in step
 * with the DAO's column order.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Question_Options implements Serializable{

    /**
     * Local row key, which is null until the entity is inserted; after that the DAO writes the
     * generated row id here.
     */
    private Long id;
    /**
     * Stored in a UNIQUE column, so two stored rows cannot share the same non-null value.
     */
    private Long inspection_question_option_id;
    private Long inspection_id;
    private Long inspection_question_id;
    private Long master_type_id;
    private String option_text;
    private Double fee;
    private Integer sort_order;
    private Integer is_set;
    /**
     * Persisted as INTEGER 1 or 0, and any nonzero stored value reads back as true.
     */
    private Boolean selected;

    public Inspection_Question_Options() {
    }

    public Inspection_Question_Options(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches columns 0 to 9 as the DAO reads them from a cursor, so reordering
     * parameters here silently mixes up fields on load.
     */
    public Inspection_Question_Options(Long id, Long inspection_question_option_id, Long inspection_id, Long inspection_question_id, Long master_type_id, String option_text, Double fee, Integer sort_order, Integer is_set, Boolean selected) {
        this.id = id;
        this.inspection_question_option_id = inspection_question_option_id;
        this.inspection_id = inspection_id;
        this.inspection_question_id = inspection_question_id;
        this.master_type_id = master_type_id;
        this.option_text = option_text;
        this.fee = fee;
        this.sort_order = sort_order;
        this.is_set = is_set;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_question_option_id() {
        return inspection_question_option_id;
    }

    public void setInspection_question_option_id(Long inspection_question_option_id) {
        this.inspection_question_option_id = inspection_question_option_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getInspection_question_id() {
        return inspection_question_id;
    }

    public void setInspection_question_id(Long inspection_question_id) {
        this.inspection_question_id = inspection_question_id;
    }

    public Long getMaster_type_id() {
        return master_type_id;
    }

    public void setMaster_type_id(Long master_type_id) {
        this.master_type_id = master_type_id;
    }

    public String getOption_text() {
        return option_text;
    }

    public void setOption_text(String option_text) {
        this.option_text = option_text;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_set() {
        return is_set;
    }

    public void setIs_set(Integer is_set) {
        this.is_set = is_set;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * The string form is only the option text, so this returns null when no text has been set.
     */
    @Override
    public String toString() {
        return option_text;
    }
}
