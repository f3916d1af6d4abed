/*
 * Holds one row of the TEMPLATE__QUESTION__OPTIONS table as a plain bean. Every column has a
 * nullable wrapper field. Template_Question_OptionsDao fills instances through the constructors or
 * setters when reading, and reads them back through the getters when binding statements. The class
 * is Serializable, so whole instances can be written to object streams, and toString yields only
 * the option text.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Template_Question_Options implements Serializable {

    /**
     * Local primary key for the "_id" column; it stays null on a new object until the DAO inserts
     * the row and writes the generated row id back through setId.
     */
    private Long id;
    /**
     * Kept apart from id: the DAO stores it in its own plain INTEGER column with no key role, so
     * its value need not match the local row id.
     */
    private Long template_question_options_id;
    /**
     * Plain INTEGER column with no foreign-key constraint in the table, so nothing in the schema
     * checks that it matches an existing question row.
     */
    private Long template_questions_id;
    private String option_text;
    private Integer sort_order;
    /**
     * This flag and the three below are Integers rather than booleans; a null is stored as SQL
     * NULL because the DAO skips binding null fields.
     */
    private Integer is_set;
    private Integer is_deleted;
    private Integer is_include_in_library;
    private Integer is_modified;

    /**
     * Leaves every field null, which is the state the DAO's readEntity(cursor, entity, offset)
     * overwrites column by column.
     */
    public Template_Question_Options() {
    }

    public Template_Question_Options(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches column indexes 0 to 8, which lets readEntity pass cursor values
     * straight through in that order.
     */
    public Template_Question_Options(Long id, Long template_question_options_id, Long template_questions_id, String option_text, Integer sort_order, Integer is_set, Integer is_deleted, Integer is_include_in_library, Integer is_modified) {
        this.id = id;
        this.template_question_options_id = template_question_options_id;
        this.template_questions_id = template_questions_id;
        this.option_text = option_text;
        this.sort_order = sort_order;
        this.is_set = is_set;
        this.is_deleted = is_deleted;
        this.is_include_in_library = is_include_in_library;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_question_options_id() {
        return template_question_options_id;
    }

    public void setTemplate_question_options_id(Long template_question_options_id) {
        this.template_question_options_id = template_question_options_id;
    }

    public Long getTemplate_questions_id() {
        return template_questions_id;
    }

    public void setTemplate_questions_id(Long template_questions_id) {
        this.template_questions_id = template_questions_id;
    }

    public String getOption_text() {
        return option_text;
    }

    public void setOption_text(String option_text) {
        this.option_text = option_text;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_include_in_library() {
        return is_include_in_library;
    }

    public void setIs_include_in_library(Integer is_include_in_library) {
        this.is_include_in_library = is_include_in_library;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    /**
     * Returns option_text alone, so this is null when no text is set, and ArrayAdapter-style list
     * displays show only the option wording.
     */
    @Override
    public String toString() {
        return option_text;
    }
}
