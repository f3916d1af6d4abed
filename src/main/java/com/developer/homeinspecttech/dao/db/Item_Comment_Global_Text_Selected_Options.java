/*
 * Holds fourteen nullable values, each with a plain getter and setter, and does nothing beyond
 * storing and returning them. Every field is a boxed type, so null can stand for a missing value
 * rather than 0. Constructors fill fields by position only.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Comment_Global_Text_Selected_Options {

    /**
     * Separate from item_comment_global_text_selected_option_id; nothing in the class keeps the
     * two in step.
     */
    private Long id;
    private Long item_comment_global_text_selected_option_id;
    /**
     * item_comment_app_id and item_comment_id are independent; setting one never changes the
     * other.
     */
    private Long item_comment_app_id;
    private Long item_comment_id;
    private Long template_global_text_id;
    private Long template_global_text_option_id;
    private Integer replacement_type;
    /**
     * Dates are kept as raw Strings: no format is checked or parsed, so whatever is stored comes
     * back unchanged.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Integer rather than boolean, so null, 0, 1 or any other value can be held; the class
     * restricts none of them.
     */
    private Integer is_deleted;
    private Integer is_modified;
    private Long template_global_text_option_app_id;

    /**
     * Leaves every field null; callers fill them through setters.
     */
    public Item_Comment_Global_Text_Selected_Options() {
    }

    /**
     * Sets only id; the other thirteen fields stay null.
     */
    public Item_Comment_Global_Text_Selected_Options(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order, and most are Long, so swapping two of them
     * still compiles and silently stores values in the wrong fields; callers must match this order
     * exactly.
     */
    public Item_Comment_Global_Text_Selected_Options(Long id, Long item_comment_global_text_selected_option_id, Long item_comment_app_id, Long item_comment_id, Long template_global_text_id, Long template_global_text_option_id, Integer replacement_type, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer is_deleted, Integer is_modified,Long template_global_text_option_app_id) {
        this.id = id;
        this.item_comment_global_text_selected_option_id = item_comment_global_text_selected_option_id;
        this.item_comment_app_id = item_comment_app_id;
        this.item_comment_id = item_comment_id;
        this.template_global_text_id = template_global_text_id;
        this.template_global_text_option_id = template_global_text_option_id;
        this.replacement_type = replacement_type;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_deleted = is_deleted;
        this.is_modified = is_modified;
        // A field added later needs its own parameter here, or this constructor leaves it null.
        this.template_global_text_option_app_id=template_global_text_option_app_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_global_text_selected_option_id() {
        return item_comment_global_text_selected_option_id;
    }

    public void setItem_comment_global_text_selected_option_id(Long item_comment_global_text_selected_option_id) {
        this.item_comment_global_text_selected_option_id = item_comment_global_text_selected_option_id;
    }

    public Long getItem_comment_app_id() {
        return item_comment_app_id;
    }

    public void setItem_comment_app_id(Long item_comment_app_id) {
        this.item_comment_app_id = item_comment_app_id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getTemplate_global_text_id() {
        return template_global_text_id;
    }

    public void setTemplate_global_text_id(Long template_global_text_id) {
        this.template_global_text_id = template_global_text_id;
    }

    public Long getTemplate_global_text_option_id() {
        return template_global_text_option_id;
    }

    public void setTemplate_global_text_option_id(Long template_global_text_option_id) {
        this.template_global_text_option_id = template_global_text_option_id;
    }

    public Integer getReplacement_type() {
        return replacement_type;
    }

    public void setReplacement_type(Integer replacement_type) {
        this.replacement_type = replacement_type;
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

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Long getTemplate_global_text_option_app_id() {
        return template_global_text_option_app_id;
    }

    public void setTemplate_global_text_option_app_id(Long template_global_text_option_app_id) {
        this.template_global_text_option_app_id = template_global_text_option_app_id;
    }
}
