/*
 * Holds the fields of one section item status record as nullable Strings and boxed numbers, and
 * has no behaviour beyond storing and returning them. Callers build it empty, with only id, or
 * with every field through the long constructor, then read and change fields through the getters
 * and setters. Nothing is validated or derived, and no field is kept in step with another. It
 * implements Serializable, so an instance and all its fields can be written out and read back
 * through Java serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Section_Item_Status implements Serializable {

    /**
     * id and section_item_status_id are independent fields; setting one never changes the other.
     */
    private Long id;
    private Long section_item_status_id;

    /**
     * Several references come in pairs, such as section_column_id with section_column_app_id, and
     * template_section_item_id with template_section_item_app_id. Each member of a pair is a
     * separate Long, so one can be null while the other is set.
     */
    private Long template_section_item_id;
    private Long section_column_id;
    private Long section_id;
    private String column_name;
    private String column_abbreviation;
    /**
     * Flag-like fields are Integer rather than boolean, so each can also be null. Any code that
     * unboxes one, for example in an if condition, throws NullPointerException when the field was
     * never set.
     */
    private Integer is_printable;
    private Long company_id;
    /**
     * Dates are kept as Strings with no parsing or format check, so any text, including an empty
     * string, is stored and returned unchanged.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer is_set;
    private Integer is_required_comment;
    private Integer is_multi_select;
    private Integer is_deleted;
    /**
     * sort_order is only stored; this class does not compare or order instances by it.
     */
    private Integer sort_order;
    private Integer is_main_column;
    private String associate_column;
    private Long section_column_app_id;
    private Long template_section_item_app_id;
    private Integer is_exclude_type_status;
    private Integer is_defect_type_status;
    private Integer is_not_inspect_present_type_status;
    /**
     * color_code is a plain String; no colour format is checked here.
     */
    private String color_code;
    /**
     * The parent is held as a bare Long id, not as an object, so no parent instance is loaded or
     * kept.
     */
    private Long parent_section_column_id;
    private Integer is_modified;
    private Integer is_inspected_type;

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public Section_Item_Status() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public Section_Item_Status(Long id) {
        this.id = id;
    }

    /**
     * Arguments are matched by position, and many share the type Long or Integer. Swapping two
     * arguments of the same type still compiles but stores the values in the wrong fields, so
     * callers must follow this exact order, which matches the field declarations.
     */
    public Section_Item_Status(Long id, Long section_item_status_id,
                               Long template_section_item_id, Long section_column_id, Long section_id,
                               String column_name, String column_abbreviation, Integer is_printable,
                               Long company_id, String create_date, Long created_by,
                               String last_update_date, Long last_updated_by, Integer is_set,
                               Integer is_required_comment, Integer is_multi_select,
                               Integer is_deleted, Integer sort_order, Integer is_main_column,
                               String associate_column, Long section_column_app_id,
                               Long template_section_item_app_id, Integer is_exclude_type_status,
                               Integer is_defect_type_status,
                               Integer is_not_inspect_present_type_status, String color_code,
                               Long parent_section_column_id, Integer is_modified,
                               Integer is_inspected_type) {
        this.id = id;
        this.section_item_status_id = section_item_status_id;
        this.template_section_item_id = template_section_item_id;
        this.section_column_id = section_column_id;
        this.section_id = section_id;
        this.column_name = column_name;
        this.column_abbreviation = column_abbreviation;
        this.is_printable = is_printable;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.is_set = is_set;
        this.is_required_comment = is_required_comment;
        this.is_multi_select = is_multi_select;
        this.is_deleted = is_deleted;
        this.sort_order = sort_order;
        this.is_main_column = is_main_column;
        this.associate_column = associate_column;
        this.section_column_app_id = section_column_app_id;
        this.template_section_item_app_id = template_section_item_app_id;
        this.is_exclude_type_status = is_exclude_type_status;
        this.is_defect_type_status = is_defect_type_status;
        this.is_not_inspect_present_type_status = is_not_inspect_present_type_status;
        this.color_code = color_code;
        this.parent_section_column_id = parent_section_column_id;
        this.is_modified = is_modified;
        this.is_inspected_type = is_inspected_type;
    }

    /**
     * Returns the stored reference as is; no default replaces null.
     */
    public Long getId() {
        return id;
    }


    /**
     * Setters accept null and overwrite without checks.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getSection_item_status_id() {
        return section_item_status_id;
    }

    public void setSection_item_status_id(Long section_item_status_id) {
        this.section_item_status_id = section_item_status_id;
    }

    public Long getTemplate_section_item_id() {
        return this.template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getSection_column_id() {
        return this.section_column_id;
    }

    public void setSection_column_id(Long section_column_id) {
        this.section_column_id = section_column_id;
    }

    public Long getSection_id() {
        return this.section_id;
    }

    public void setSection_id(Long section_id) {
        this.section_id = section_id;
    }

    public String getColumn_name() {
        return this.column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_abbreviation() {
        return this.column_abbreviation;
    }

    public void setColumn_abbreviation(String column_abbreviation) {
        this.column_abbreviation = column_abbreviation;
    }

    public Integer getIs_printable() {
        return this.is_printable;
    }

    public void setIs_printable(Integer is_printable) {
        this.is_printable = is_printable;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Long getCreated_by() {
        return this.created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getLast_update_date() {
        return this.last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Long getLast_updated_by() {
        return this.last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public Integer getIs_set() {
        return this.is_set;
    }

    public void setIs_set(Integer is_set) {
        this.is_set = is_set;
    }

    public Integer getIs_required_comment() {
        return this.is_required_comment;
    }

    public void setIs_required_comment(Integer is_required_comment) {
        this.is_required_comment = is_required_comment;
    }

    public Integer getIs_multi_select() {
        return this.is_multi_select;
    }

    public void setIs_multi_select(Integer is_multi_select) {
        this.is_multi_select = is_multi_select;
    }

    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    /**
     * Only records the value; setting it deletes nothing and hides the instance from nothing
     * within this class.
     */
    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getSort_order() {
        return this.sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_main_column() {
        return this.is_main_column;
    }

    public void setIs_main_column(Integer is_main_column) {
        this.is_main_column = is_main_column;
    }

    public String getAssociate_column() {
        return this.associate_column;
    }

    public void setAssociate_column(String associate_column) {
        this.associate_column = associate_column;
    }

    public Long getSection_column_app_id() {
        return this.section_column_app_id;
    }

    public void setSection_column_app_id(Long section_column_app_id) {
        this.section_column_app_id = section_column_app_id;
    }

    public Long getTemplate_section_item_app_id() {
        return this.template_section_item_app_id;
    }

    public void setTemplate_section_item_app_id(Long template_section_item_app_id) {
        this.template_section_item_app_id = template_section_item_app_id;
    }

    public Integer getIs_exclude_type_status() {
        return this.is_exclude_type_status;
    }

    public void setIs_exclude_type_status(Integer is_exclude_type_status) {
        this.is_exclude_type_status = is_exclude_type_status;
    }

    public Integer getIs_defect_type_status() {
        return this.is_defect_type_status;
    }

    public void setIs_defect_type_status(Integer is_defect_type_status) {
        this.is_defect_type_status = is_defect_type_status;
    }

    public Integer getIs_not_inspect_present_type_status() {
        return this.is_not_inspect_present_type_status;
    }

    public void setIs_not_inspect_present_type_status(Integer is_not_inspect_present_type_status) {
        this.is_not_inspect_present_type_status = is_not_inspect_present_type_status;
    }

    public String getColor_code() {
        return this.color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public Long getParent_section_column_id() {
        return this.parent_section_column_id;
    }

    public void setParent_section_column_id(Long parent_section_column_id) {
        this.parent_section_column_id = parent_section_column_id;
    }

    public Integer getIs_modified() {
        return this.is_modified;
    }

    /**
     * No other setter updates is_modified, so changing a field leaves this flag as it was unless
     * the caller sets it too.
     */
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_inspected_type() {
        return this.is_inspected_type;
    }

    /**
     * Last field in the constructor's argument order, so adding a field after it means extending
     * that constructor and every call to it.
     */
    public void setIs_inspected_type(Integer is_inspected_type) {
        this.is_inspected_type = is_inspected_type;
    }


}
