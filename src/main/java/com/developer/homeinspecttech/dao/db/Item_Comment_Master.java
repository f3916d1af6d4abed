/*
 * Holds one item comment record as a set of nullable fields with matching getters and setters, and
 * implements Serializable so whole instances can be serialized. The long constructor fills thirty
 * fields in declaration order, while replacement_text and formatted_replacement_text are filled
 * only through their setters. toString returns just the category name, so anything that shows the
 * object through its string form shows that name.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class Item_Comment_Master implements Serializable {

    /**
     * Every field uses a wrapper type, so each can be null, which keeps an unset value apart from
     * 0 or false.
     */
    private Long id;
    private Long item_comment_id;
    private Long original_id;
    private String title;
    private String comment_text;
    /**
     * auto_add is a Boolean while the other flag-like fields such as is_deleted and is_favourite
     * are Integers, so callers must compare it with Boolean.TRUE rather than with 1.
     */
    private Boolean auto_add;
    /**
     * Dates are kept as strings; nothing in this class parses or validates them.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Long option_id;
    private Long company_id;
    private Long parent_id;
    private Long master_template_id;
    private Integer is_deleted;
    /**
     * The field name is spelled "formating", and its getter and setter follow that spelling.
     */
    private String formating_comment_text;
    private String review_notes;
    private String media_labels;
    private String media_labels2;
    private Long category_id;
    private Integer priority;
    private Long template_priority_id;
    /**
     * index_number and sort_order are Long while category_sort_order is Integer, so comparisons
     * across them need care with the different types.
     */
    private Long index_number;
    private String category_name;
    private Long sort_order;
    private String location;
    private Integer is_favourite;
    private Integer is_modified;
    private Integer category_sort_order;
    private Integer is_display_in_edit_report;

    /**
     * Neither of these two fields is set by any constructor, so they are null on every new
     * instance until their setters are called.
     */
    private String replacement_text;
    private String formatted_replacement_text;

    /**
     * Leaves every field null.
     */
    public Item_Comment_Master() {
    }

    /**
     * Sets only id and leaves the other thirty-one fields null.
     */
    public Item_Comment_Master(Long id) {
        this.id = id;
    }

    /**
     * Many adjacent parameters share the type Long, so passing two of them in swapped order, such
     * as option_id and company_id, compiles without error and silently stores the values in the
     * wrong fields.
     */
    public Item_Comment_Master(Long id, Long item_comment_id, Long original_id, String title, String comment_text, Boolean auto_add, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long option_id, Long company_id, Long parent_id, Long master_template_id, Integer is_deleted, String formating_comment_text, String review_notes, String media_labels, String media_labels2, Long category_id, Integer priority, Long template_priority_id, Long index_number, String category_name, Long sort_order, String location, Integer is_favourite, Integer is_modified, Integer category_sort_order, Integer is_display_in_edit_report) {
        this.id = id;
        this.item_comment_id = item_comment_id;
        this.original_id = original_id;
        this.title = title;
        this.comment_text = comment_text;
        this.auto_add = auto_add;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.option_id = option_id;
        this.company_id = company_id;
        this.parent_id = parent_id;
        this.master_template_id = master_template_id;
        this.is_deleted = is_deleted;
        this.formating_comment_text = formating_comment_text;
        this.review_notes = review_notes;
        this.media_labels = media_labels;
        this.media_labels2 = media_labels2;
        this.category_id = category_id;
        this.priority = priority;
        this.template_priority_id = template_priority_id;
        this.index_number = index_number;
        this.category_name = category_name;
        this.sort_order = sort_order;
        this.location = location;
        this.is_favourite = is_favourite;
        this.is_modified = is_modified;
        this.category_sort_order = category_sort_order;
        this.is_display_in_edit_report = is_display_in_edit_report;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(Long original_id) {
        this.original_id = original_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    /**
     * Returns the Boolean wrapper; a condition such as if (getAuto_add()) unboxes it and throws
     * NullPointerException when the value is null.
     */
    public Boolean getAuto_add() {
        return auto_add;
    }

    public void setAuto_add(Boolean auto_add) {
        this.auto_add = auto_add;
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

    public Long getOption_id() {
        return option_id;
    }

    public void setOption_id(Long option_id) {
        this.option_id = option_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Long getMaster_template_id() {
        return master_template_id;
    }

    public void setMaster_template_id(Long master_template_id) {
        this.master_template_id = master_template_id;
    }

    /**
     * Held as an Integer rather than a Boolean, so any code that checks it must compare numbers
     * and handle null.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getFormating_comment_text() {
        return formating_comment_text;
    }

    public void setFormating_comment_text(String formating_comment_text) {
        this.formating_comment_text = formating_comment_text;
    }

    public String getReview_notes() {
        return review_notes;
    }

    public void setReview_notes(String review_notes) {
        this.review_notes = review_notes;
    }

    public String getMedia_labels() {
        return media_labels;
    }

    public void setMedia_labels(String media_labels) {
        this.media_labels = media_labels;
    }

    /**
     * media_labels and media_labels2 are independent strings; setting one does not change the
     * other.
     */
    public String getMedia_labels2() {
        return media_labels2;
    }

    public void setMedia_labels2(String media_labels2) {
        this.media_labels2 = media_labels2;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getTemplate_priority_id() {
        return template_priority_id;
    }

    public void setTemplate_priority_id(Long template_priority_id) {
        this.template_priority_id = template_priority_id;
    }

    public Long getIndex_number() {
        return index_number;
    }

    public void setIndex_number(Long index_number) {
        this.index_number = index_number;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Long getSort_order() {
        return sort_order;
    }

    public void setSort_order(Long sort_order) {
        this.sort_order = sort_order;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(Integer is_favourite) {
        this.is_favourite = is_favourite;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getCategory_sort_order() {
        return category_sort_order;
    }

    public void setCategory_sort_order(Integer category_sort_order) {
        this.category_sort_order = category_sort_order;
    }

    public Integer getIs_display_in_edit_report() {
        return is_display_in_edit_report;
    }

    public void setIs_display_in_edit_report(Integer is_display_in_edit_report) {
        this.is_display_in_edit_report = is_display_in_edit_report;
    }

    /**
     * Returns null unless setReplacement_text has been called, because no constructor fills it.
     */
    public String getReplacement_text() {
        return replacement_text;
    }

    public void setReplacement_text(String replacement_text) {
        this.replacement_text = replacement_text;
    }

    /**
     * Like replacement_text, this stays null until its own setter is called; setting one of the
     * two does not fill the other.
     */
    public String getFormatted_replacement_text() {
        return formatted_replacement_text;
    }

    public void setFormatted_replacement_text(String formatted_replacement_text) {
        this.formatted_replacement_text = formatted_replacement_text;
    }

    @Override
    public String toString() {
        // Returns category_name unchanged, so it returns null when that field is null; string
        // concatenation then prints "null", but calling a method on the result throws
        // NullPointerException, and two comments in the same category print identically.
        return this.category_name;
    }

}
