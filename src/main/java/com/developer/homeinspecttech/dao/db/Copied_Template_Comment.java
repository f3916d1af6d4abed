/*
 * Holds one row of the COPIED__TEMPLATE__COMMENT table, which Copied_Template_CommentDao fills
 * from cursors and binds into statements. Every field is a boxed type, so each can be null,
 * matching the nullable INTEGER columns. The id stays null until the DAO writes the rowid back
 * after an insert.
 */
package com.developer.homeinspecttech.dao.db;

public class Copied_Template_Comment {

    /**
     * A null value marks an object not yet inserted; the DAO's hasKey tests exactly this field.
     */
    private Long id;
    private Long inspection_template_id;
    private Long item_comment_app_id;
    private Long parent_id;
    private Integer operation_type;
    private Long item_comment_master_id;
    private Integer comment_from_type;

    /**
     * Leaves every field null, including id.
     */
    public Copied_Template_Comment() {
    }

    public Copied_Template_Comment(Long id) {
        this.id = id;
    }

    /**
     * The argument order follows the column order. The DAO's readEntity relies on this when it
     * passes seven cursor values by position, so reordering these parameters without changing that
     * call would swap fields silently.
     */
    public Copied_Template_Comment(Long id, Long inspection_template_id, Long item_comment_app_id, Long parent_id, Integer operation_type, Long item_comment_master_id, Integer comment_from_type) {
        this.id = id;
        this.inspection_template_id = inspection_template_id;
        this.item_comment_app_id = item_comment_app_id;
        this.parent_id = parent_id;
        this.operation_type = operation_type;
        this.item_comment_master_id = item_comment_master_id;
        this.comment_from_type = comment_from_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getItem_comment_app_id() {
        return item_comment_app_id;
    }

    public void setItem_comment_app_id(Long item_comment_app_id) {
        this.item_comment_app_id = item_comment_app_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(Integer operation_type) {
        this.operation_type = operation_type;
    }

    public Long getItem_comment_master_id() {
        return item_comment_master_id;
    }

    public void setItem_comment_master_id(Long item_comment_master_id) {
        this.item_comment_master_id = item_comment_master_id;
    }

    public Integer getComment_from_type() {
        return comment_from_type;
    }

    public void setComment_from_type(Integer comment_from_type) {
        this.comment_from_type = comment_from_type;
    }
}
