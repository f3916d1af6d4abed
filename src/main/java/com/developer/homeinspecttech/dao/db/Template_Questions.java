/*
 * Holds one question record as a Serializable bean of nullable wrapper fields, filled and read
 * only through its constructors, getters and setters. Beyond field assignment it does no checks,
 * conversion or defaulting: each value, including dates kept as plain strings and integer flags,
 * is passed through exactly as given. Identity is split between a local id and a separate
 * template_questions_id, and the same id value also appears as a field on
 * Template_Question_Options.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Template_Questions implements Serializable {

    /**
     * Local key, null until a storage layer assigns one; kept separate from template_questions_id,
     * so the two may differ.
     */
    private Long id;
    /**
     * Matches, by name and type, the template_questions_id field on Template_Question_Options, the
     * only link between options and questions visible here; no code in this class enforces it.
     */
    private Long template_questions_id;
    private Long inspection_template_id;
    /**
     * Same type as template_questions_id, and nothing here checks that it refers to an existing
     * question or avoids pointing at this question itself.
     */
    private Long parent_template_questions_id;
    private Long company_id;
    private Long question_selection_format_id;
    private String question_text;
    private Integer sort_order;
    /**
     * Dates are plain Strings with no parsing, so their format is whatever the caller stores, and
     * sorting them compares text, not time.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Flags are nullable Integers, so callers must handle null as well as any integer value; this
     * class assigns no default.
     */
    private Integer is_checked;
    private Integer is_deleted;
    private Integer is_modified;
    private Integer is_skipped;
    private Integer is_option_skipped;
    private Integer is_required_question;

    /**
     * Leaves every field null, including all flags.
     */
    public Template_Questions() {
    }

    /**
     * Sets only the local key; every other field, including template_questions_id, stays null.
     */
    public Template_Questions(Long id) {
        this.id = id;
    }

    /**
     * The argument order follows the field declaration order, eighteen values from id to
     * is_required_question. Several neighbouring parameters share a type (Long or Integer), so a
     * swapped argument compiles silently.
     */
    public Template_Questions(Long id, Long template_questions_id, Long inspection_template_id, Long parent_template_questions_id, Long company_id, Long question_selection_format_id, String question_text, Integer sort_order, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_checked, Integer is_deleted, Integer is_modified, Integer is_skipped, Integer is_option_skipped, Integer is_required_question) {
        this.id = id;
        this.template_questions_id = template_questions_id;
        this.inspection_template_id = inspection_template_id;
        this.parent_template_questions_id = parent_template_questions_id;
        this.company_id = company_id;
        this.question_selection_format_id = question_selection_format_id;
        this.question_text = question_text;
        this.sort_order = sort_order;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_checked = is_checked;
        this.is_deleted = is_deleted;
        this.is_modified = is_modified;
        this.is_skipped = is_skipped;
        this.is_option_skipped = is_option_skipped;
        this.is_required_question = is_required_question;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_questions_id() {
        return template_questions_id;
    }

    public void setTemplate_questions_id(Long template_questions_id) {
        this.template_questions_id = template_questions_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getParent_template_questions_id() {
        return parent_template_questions_id;
    }

    public void setParent_template_questions_id(Long parent_template_questions_id) {
        this.parent_template_questions_id = parent_template_questions_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getQuestion_selection_format_id() {
        return question_selection_format_id;
    }

    public void setQuestion_selection_format_id(Long question_selection_format_id) {
        this.question_selection_format_id = question_selection_format_id;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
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

    public Integer getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(Integer is_checked) {
        this.is_checked = is_checked;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_skipped() {
        return is_skipped;
    }

    public void setIs_skipped(Integer is_skipped) {
        this.is_skipped = is_skipped;
    }

    public Integer getIs_option_skipped() {
        return is_option_skipped;
    }

    public void setIs_option_skipped(Integer is_option_skipped) {
        this.is_option_skipped = is_option_skipped;
    }

    public Integer getIs_required_question() {
        return is_required_question;
    }

    public void setIs_required_question(Integer is_required_question) {
        this.is_required_question = is_required_question;
    }

}
