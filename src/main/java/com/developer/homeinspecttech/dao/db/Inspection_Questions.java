/*
 * Holds one inspection-question row as a plain value object that Inspection_QuestionsDao copies to
 * and from the INSPECTION__QUESTIONS table. All fields are nullable wrappers, so NULL columns
 * survive a round trip as null. The DAO fills id after an insert and builds instances through the
 * ten-argument constructor, whose parameter order follows the DAO's column order 0 to 9.
 */
package com.developer.homeinspecttech.dao.db;

public class Inspection_Questions {

    /**
     * Local row key, null until the DAO writes back the generated id after an insert.
     */
    private Long id;
    /**
     * Stored in a UNIQUE column, so no two rows may share one non-null value.
     */
    private Long inspection_question_id;
    private Long inspection_id;
    private Long question_selection_format_id;
    /**
     * This is an Integer, unlike the Long identifiers around it, and the DAO reads it with getInt.
     */
    private Integer type_id;
    private Long global_type_id;
    private String question_text;
    private Integer sort_order;
    /**
     * Held as text and bound with bindString, not as a numeric id.
     */
    private String format_type;
    /**
     * Kept as an Integer and stored unchanged, rather than converted to a Boolean as in the option
     * class.
     */
    private Integer selected;

    public Inspection_Questions() {
    }

    public Inspection_Questions(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the cursor column order the DAO uses in readEntity, so changing it
     * shifts values into the wrong fields on load.
     */
    public Inspection_Questions(Long id, Long inspection_question_id, Long inspection_id, Long question_selection_format_id, Integer type_id, Long global_type_id, String question_text, Integer sort_order, String format_type, Integer selected) {
        this.id = id;
        this.inspection_question_id = inspection_question_id;
        this.inspection_id = inspection_id;
        this.question_selection_format_id = question_selection_format_id;
        this.type_id = type_id;
        this.global_type_id = global_type_id;
        this.question_text = question_text;
        this.sort_order = sort_order;
        this.format_type = format_type;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_question_id() {
        return inspection_question_id;
    }

    public void setInspection_question_id(Long inspection_question_id) {
        this.inspection_question_id = inspection_question_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getQuestion_selection_format_id() {
        return question_selection_format_id;
    }

    public void setQuestion_selection_format_id(Long question_selection_format_id) {
        this.question_selection_format_id = question_selection_format_id;
    }

    public Integer getType_id() {
        return type_id;
    }

    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    public Long getGlobal_type_id() {
        return global_type_id;
    }

    public void setGlobal_type_id(Long global_type_id) {
        this.global_type_id = global_type_id;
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

    public String getFormat_type() {
        return format_type;
    }

    public void setFormat_type(String format_type) {
        this.format_type = format_type;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }
}
