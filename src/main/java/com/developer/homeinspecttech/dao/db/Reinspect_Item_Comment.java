/*
 * A plain data holder for one reinspect item comment record: a Long id plus five Long reference
 * fields, each with a getter and setter. Every field is a boxed Long, so any of them, including
 * id, can be null.
 */
package com.developer.homeinspecttech.dao.db;

public class Reinspect_Item_Comment {

    /**
     * A null id marks an object that has no row id assigned yet.
     */
    private Long id;
    private Long reinspect_item_comment_id;
    private Long inspection_template_id;
    private Long template_section_id;
    private Long template_section_item_id;
    private Long item_comment_id;


    /**
     * Leaves every field null.
     */
    public Reinspect_Item_Comment() {
    }

    /**
     * Sets only id, leaving the five reference fields null.
     */
    public Reinspect_Item_Comment(Long id) {
        this.id = id;
    }

    /**
     * Sets all six fields in declaration order, so callers must pass the arguments in exactly that
     * order.
     */
    public Reinspect_Item_Comment(Long id, Long reinspect_item_comment_id,
            Long inspection_template_id, Long template_section_id,
            Long template_section_item_id, Long item_comment_id) {
        this.id = id;
        this.reinspect_item_comment_id = reinspect_item_comment_id;
        this.inspection_template_id = inspection_template_id;
        this.template_section_id = template_section_id;
        this.template_section_item_id = template_section_item_id;
        this.item_comment_id = item_comment_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReinspect_item_comment_id() {
        return reinspect_item_comment_id;
    }

    public void setReinspect_item_comment_id(Long reinspect_item_comment_id) {
        this.reinspect_item_comment_id = reinspect_item_comment_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }
}
