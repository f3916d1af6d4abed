/*
 * Holds one form-control record as plain mutable fields, each a boxed type so a missing value
 * stays null rather than turning into 0. Objects are built through one of three constructors and
 * changed through setters; nothing here validates, links or converts values. Standard Java
 * serialization can write and read an instance whole; with no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding or changing a field makes previously serialized
 * copies fail to read.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Item_Form_Controls implements Serializable {

    /**
     * id, item_form_control_id and original_id are three separate Long values; nothing in this
     * class keeps them consistent.
     */
    private Long id;
    private Long item_form_control_id;
    private Long selection_format_type_id;
    private Long original_id;
    private Long company_id;
    private String title;
    /**
     * options and new_master_options are raw strings that this class never parses.
     */
    private String options;
    private Long template_section_item_id;
    private String item_ans;
    /**
     * Dates are plain strings with no format enforced here.
     */
    private String created_date;
    private Long created_by;
    private String update_date;
    private Long updated_by;
    /**
     * sort_order may be null; unboxing it into an int, for example inside a comparator, throws
     * NullPointerException.
     */
    private Integer sort_order;
    /**
     * The Integer flags distinguish null from 0; a test such as getIs_deleted() == 1 unboxes and
     * throws NullPointerException when the value is null.
     */
    private Integer is_deleted;
    private Integer is_comment_enable;
    private Integer upload_required;
    private Integer is_modified;
    private Integer is_skipped;
    private Integer is_media_label_skipped;
    private String new_master_options;

    /**
     * Leaves every field null.
     */
    public Item_Form_Controls() {
    }

    /**
     * Sets only id; all other fields stay null until their setters run.
     */
    public Item_Form_Controls(Long id) {
        this.id = id;
    }

    /**
     * Takes all 21 values by position in field order; several neighbouring parameters share a type
     * (Long, Integer or String), so swapping two of them still compiles but stores values in the
     * wrong fields.
     */
    public Item_Form_Controls(Long id, Long item_form_control_id, Long selection_format_type_id, Long original_id, Long company_id, String title, String options, Long template_section_item_id, String item_ans, String created_date, Long created_by, String update_date, Long updated_by, Integer sort_order, Integer is_deleted, Integer is_comment_enable, Integer upload_required, Integer is_modified, Integer is_skipped, Integer is_media_label_skipped, String new_master_options) {
        this.id = id;
        this.item_form_control_id = item_form_control_id;
        this.selection_format_type_id = selection_format_type_id;
        this.original_id = original_id;
        this.company_id = company_id;
        this.title = title;
        this.options = options;
        this.template_section_item_id = template_section_item_id;
        this.item_ans = item_ans;
        this.created_date = created_date;
        this.created_by = created_by;
        this.update_date = update_date;
        this.updated_by = updated_by;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.is_comment_enable = is_comment_enable;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
        this.is_skipped = is_skipped;
        this.is_media_label_skipped = is_media_label_skipped;
        this.new_master_options = new_master_options;
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces the id; nothing else in the object changes with it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_form_control_id() {
        return item_form_control_id;
    }

    public void setItem_form_control_id(Long item_form_control_id) {
        this.item_form_control_id = item_form_control_id;
    }

    public Long getSelection_format_type_id() {
        return selection_format_type_id;
    }

    public void setSelection_format_type_id(Long selection_format_type_id) {
        this.selection_format_type_id = selection_format_type_id;
    }

    public Long getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(Long original_id) {
        this.original_id = original_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public String getItem_ans() {
        return item_ans;
    }

    public void setItem_ans(String item_ans) {
        this.item_ans = item_ans;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    /**
     * Returns whatever was last stored, which may be null.
     */
    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    /**
     * May return null when no value was ever set, which is distinct from a stored 0.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_comment_enable() {
        return is_comment_enable;
    }

    public void setIs_comment_enable(Integer is_comment_enable) {
        this.is_comment_enable = is_comment_enable;
    }

    public Integer getUpload_required() {
        return upload_required;
    }

    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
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

    public Integer getIs_media_label_skipped() {
        return is_media_label_skipped;
    }

    public void setIs_media_label_skipped(Integer is_media_label_skipped) {
        this.is_media_label_skipped = is_media_label_skipped;
    }

    public String getNew_master_options() {
        return new_master_options;
    }

    /**
     * Stores the reference as given; null clears the value.
     */
    public void setNew_master_options(String new_master_options) {
        this.new_master_options = new_master_options;
    }
}
