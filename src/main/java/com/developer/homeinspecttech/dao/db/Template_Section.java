/*
 * Holds one template section as a Serializable value object with plain getters and setters and no
 * logic of its own. Its fields fall into two groups: twenty-seven nullable Long, Integer and
 * String values, which the full constructor sets in one positional call, and seven boolean flags
 * plus column_name and column_abbreviation, which the constructors never touch. Those extra fields
 * start as false or null and change only through their setters. The no-argument and id-only
 * constructors leave everything else null or false.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Implements Serializable so an instance and all of its fields, the boolean flags included, can be
 * written out and read back with standard Java serialization.
 */
public class Template_Section implements Serializable {

    /**
     * Nullable Long; the id-only constructor sets just this field.
     */
    private Long id;
    /**
     * Kept apart from id, so the two can differ and either can be null on its own.
     */
    private Long template_section_id;
    private Long parent_template_section_id;
    private String title;
    private String icon_url;
    private Long inspection_template_id;
    private Long company_id;
    /**
     * Flag-like values use Integer, not int, so null stands for "not set" and is distinct from 0.
     */
    private Integer is_deleted;
    /**
     * Dates are plain Strings here; nothing in this class parses or checks their format.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer sort_order;
    private Integer is_automatically_added;
    private Long index_number;
    private String color_code;
    /**
     * Three separate String slots; nothing in this class joins or splits them.
     */
    private String helper_text_collection1;
    private String helper_text_collection2;
    private String helper_text_collection3;
    private Integer is_modified;
    private Integer is_section_media_skipped;
    /**
     * Held as a single String; any structure inside it is up to the code that reads it.
     */
    private String ex_section_columns;
    private Long done_by_user_id;
    private Integer is_display_in_edit_report;
    private Integer is_add_section_name_as_media_location;
    private Integer is_system_section;
    private Long rbr_index_number;
    /**
     * Primitive booleans default to false and are absent from the full constructor, so a freshly
     * built section has them all false until a setter changes them.
     */
    private boolean isCompleted;
    private boolean isBookmark;
    private boolean isShowInspected;
    private boolean isShowLimitation;
    private boolean isShowInfo;
    private boolean isShowRecall;
    private boolean isShowStandard;
    /**
     * These two Strings are also absent from the full constructor and stay null until set.
     */
    private String column_name;
    private String column_abbreviation;

    /**
     * Leaves every reference field null and every boolean false.
     */
    public Template_Section() {
    }

    /**
     * Sets only id; the other twenty-six constructor-backed fields stay null.
     */
    public Template_Section(Long id) {
        this.id = id;
    }

    /**
     * Assigns twenty-seven values by position, so swapping two arguments of the same type, such as
     * two Longs, compiles without error but stores them in the wrong fields.
     */
    public Template_Section(Long id, Long template_section_id, Long parent_template_section_id, String title, String icon_url, Long inspection_template_id, Long company_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer sort_order, Integer is_automatically_added, Long index_number, String color_code, String helper_text_collection1, String helper_text_collection2, String helper_text_collection3, Integer is_modified, Integer is_section_media_skipped, String ex_section_columns, Long done_by_user_id, Integer is_display_in_edit_report, Integer is_add_section_name_as_media_location, Integer is_system_section, Long rbr_index_number) {
        this.id = id;
        this.template_section_id = template_section_id;
        this.parent_template_section_id = parent_template_section_id;
        this.title = title;
        this.icon_url = icon_url;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.sort_order = sort_order;
        this.is_automatically_added = is_automatically_added;
        this.index_number = index_number;
        this.color_code = color_code;
        this.helper_text_collection1 = helper_text_collection1;
        this.helper_text_collection2 = helper_text_collection2;
        this.helper_text_collection3 = helper_text_collection3;
        this.is_modified = is_modified;
        this.is_section_media_skipped = is_section_media_skipped;
        this.ex_section_columns = ex_section_columns;
        this.done_by_user_id = done_by_user_id;
        this.is_display_in_edit_report = is_display_in_edit_report;
        this.is_add_section_name_as_media_location = is_add_section_name_as_media_location;
        this.is_system_section = is_system_section;
        this.rbr_index_number = rbr_index_number;
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces the id with no checks; passing null clears it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getParent_template_section_id() {
        return parent_template_section_id;
    }

    public void setParent_template_section_id(Long parent_template_section_id) {
        this.parent_template_section_id = parent_template_section_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    /**
     * Returns the boxed value as is, so assigning it to an int when it is null throws
     * NullPointerException; compare against a literal such as 1 with equals or check for null
     * first.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_automatically_added() {
        return is_automatically_added;
    }

    public void setIs_automatically_added(Integer is_automatically_added) {
        this.is_automatically_added = is_automatically_added;
    }

    public Long getIndex_number() {
        return index_number;
    }

    public void setIndex_number(Long index_number) {
        this.index_number = index_number;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getHelper_text_collection1() {
        return helper_text_collection1;
    }

    public void setHelper_text_collection1(String helper_text_collection1) {
        this.helper_text_collection1 = helper_text_collection1;
    }

    public String getHelper_text_collection2() {
        return helper_text_collection2;
    }

    public void setHelper_text_collection2(String helper_text_collection2) {
        this.helper_text_collection2 = helper_text_collection2;
    }

    public String getHelper_text_collection3() {
        return helper_text_collection3;
    }

    public void setHelper_text_collection3(String helper_text_collection3) {
        this.helper_text_collection3 = helper_text_collection3;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_section_media_skipped() {
        return is_section_media_skipped;
    }

    public void setIs_section_media_skipped(Integer is_section_media_skipped) {
        this.is_section_media_skipped = is_section_media_skipped;
    }

    public String getEx_section_columns() {
        return ex_section_columns;
    }

    public void setEx_section_columns(String ex_section_columns) {
        this.ex_section_columns = ex_section_columns;
    }

    public Long getDone_by_user_id() {
        return done_by_user_id;
    }

    public void setDone_by_user_id(Long done_by_user_id) {
        this.done_by_user_id = done_by_user_id;
    }

    public Integer getIs_display_in_edit_report() {
        return is_display_in_edit_report;
    }

    public void setIs_display_in_edit_report(Integer is_display_in_edit_report) {
        this.is_display_in_edit_report = is_display_in_edit_report;
    }

    public Integer getIs_add_section_name_as_media_location() {
        return is_add_section_name_as_media_location;
    }

    public void setIs_add_section_name_as_media_location(Integer is_add_section_name_as_media_location) {
        this.is_add_section_name_as_media_location = is_add_section_name_as_media_location;
    }

    public Integer getIs_system_section() {
        return is_system_section;
    }

    public void setIs_system_section(Integer is_system_section) {
        this.is_system_section = is_system_section;
    }

    public Long getRbr_index_number() {
        return rbr_index_number;
    }

    public void setRbr_index_number(Long rbr_index_number) {
        this.rbr_index_number = rbr_index_number;
    }

    /**
     * The boolean getters return the stored flag, which is false until a setter is called.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * Writes the completion flag; the parameter name differs from the field, so no this qualifier
     * is needed.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    public boolean isShowInspected() {
        return isShowInspected;
    }

    /**
     * Paired with isShowInspected; each of the isShow flags has its own getter and setIs setter
     * writing one field.
     */
    public void setIsShowInspected(boolean showInspected) {
        isShowInspected = showInspected;
    }

    public boolean isShowLimitation() {
        return isShowLimitation;
    }

    public void setIsShowLimitation(boolean showLimitation) {
        isShowLimitation = showLimitation;
    }

    public boolean isShowInfo() {
        return isShowInfo;
    }

    public void setIsShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    public boolean isShowRecall() {
        return isShowRecall;
    }

    public void setIsShowRecall(boolean showRecall) {
        isShowRecall = showRecall;
    }

    public boolean isShowStandard() {
        return isShowStandard;
    }

    public void setIsShowStandard(boolean showStandard) {
        isShowStandard = showStandard;
    }

    /**
     * Returns null unless setColumn_name was called, because no constructor fills it.
     */
    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_abbreviation() {
        return column_abbreviation;
    }

    /**
     * Stores the value as given with no length or format check.
     */
    public void setColumn_abbreviation(String column_abbreviation) {
        this.column_abbreviation = column_abbreviation;
    }

}
