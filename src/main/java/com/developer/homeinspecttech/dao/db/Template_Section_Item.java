/*
 * Holds the column values of one template section item record as mutable, nullable wrapper fields,
 * with no behaviour beyond storing and returning them. An instance is built in one of three ways:
 * empty, then filled through setters; with only id set; or with every field passed to the full
 * constructor. Each getter returns its field exactly as stored, and each setter overwrites it
 * without checks, so no call order is required and any field may still be null when read.
 * Instances share no state with each other.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Java's default serialization writes every non-transient instance field, and the default serial
 * version is computed from the class's structure. Adding, removing or retyping a field therefore
 * changes which previously serialized instances can be read back.
 */
public class Template_Section_Item implements Serializable {
    /**
     * id and template_section_item_id are separate fields with separate setters. Changing one
     * never updates the other, so code that relies on both must set both.
     */
    private Long id;
    private Long template_section_item_id;
    private Long template_section_id;
    /**
     * This is a plain Long with no link to any other instance. Nothing here checks that it matches
     * the id of an existing item or that it differs from this item's own id.
     */
    private Long parent_template_section_item_id;
    private String title;
    private Long item_type_id;
    private Long company_id;
    /**
     * This and the other is_ fields are stored as Integer rather than boolean. Any value,
     * including null, is accepted, so callers decide what counts as set.
     */
    private Integer is_deleted;
    /**
     * Both date fields are kept as raw Strings. No parsing or format check happens here, so
     * whatever text is passed in is returned unchanged.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer inspect_action;
    private Integer sort_order;
    private Integer is_automatically_added;
    private Integer is_included;
    private Long template_section_app_id;
    private Long index_number;
    private Integer is_modified;
    private Integer is_skipped;
    private Integer is_comment_skipped;
    private Long reinspect_main_template_section_item_id;
    private Long duplicate_reference_id;
    private Integer is_import_item;
    private Long master_template_section_item_id;
    private Long inspection_template_id;
    /**
     * Unlike the other id fields, this one is a String. Comparing it with a Long id needs an
     * explicit conversion, because a String and a Long are never equal.
     */
    private String system_item_parent_id;
    private Integer is_duplicate_possible;

    /**
     * Every field starts as null, so any getter called before its setter returns null.
     */
    public Template_Section_Item() {
    }

    /**
     * Only id is assigned; the other fields stay null until their setters are called.
     */
    public Template_Section_Item(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned positionally in field declaration order. Many neighbouring parameters
     * share the type Long or Integer, so two swapped arguments still compile and silently land in
     * the wrong fields. For example, passing template_section_id where template_section_item_id
     * belongs is not caught by the compiler.
     */
    public Template_Section_Item(Long id, Long template_section_item_id, Long template_section_id, Long parent_template_section_item_id, String title, Long item_type_id, Long company_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer inspect_action, Integer sort_order, Integer is_automatically_added, Integer is_included, Long template_section_app_id, Long index_number, Integer is_modified, Integer is_skipped, Integer is_comment_skipped, Long reinspect_main_template_section_item_id, Long duplicate_reference_id, Integer is_import_item, Long master_template_section_item_id, Long inspection_template_id, String system_item_parent_id, Integer is_duplicate_possible) {
        this.id = id;
        this.template_section_item_id = template_section_item_id;
        this.template_section_id = template_section_id;
        this.parent_template_section_item_id = parent_template_section_item_id;
        this.title = title;
        this.item_type_id = item_type_id;
        this.company_id = company_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.inspect_action = inspect_action;
        this.sort_order = sort_order;
        this.is_automatically_added = is_automatically_added;
        this.is_included = is_included;
        this.template_section_app_id = template_section_app_id;
        this.index_number = index_number;
        this.is_modified = is_modified;
        this.is_skipped = is_skipped;
        this.is_comment_skipped = is_comment_skipped;
        this.reinspect_main_template_section_item_id = reinspect_main_template_section_item_id;
        this.duplicate_reference_id = duplicate_reference_id;
        this.is_import_item = is_import_item;
        this.master_template_section_item_id = master_template_section_item_id;
        this.inspection_template_id = inspection_template_id;
        this.system_item_parent_id = system_item_parent_id;
        this.is_duplicate_possible = is_duplicate_possible;
    }

    /**
     * Getters return the stored reference directly. Long, Integer and String are immutable, so a
     * caller cannot change this object through a returned value; only setters change it.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTemplate_section_item_id() {
        return this.template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getTemplate_section_id() {
        return this.template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getParent_template_section_item_id() {
        return this.parent_template_section_item_id;
    }

    public void setParent_template_section_item_id(Long parent_template_section_item_id) {
        this.parent_template_section_item_id = parent_template_section_item_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getItem_type_id() {
        return this.item_type_id;
    }

    public void setItem_type_id(Long item_type_id) {
        this.item_type_id = item_type_id;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    /**
     * The result may be null. Unboxing it, as in getIs_deleted() == 1, throws NullPointerException
     * on an instance whose flag was never set, so null must be tested first.
     */
    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    /**
     * The value is stored as given, with no check that it is 0 or 1. Passing 5 or -1 is accepted
     * and returned unchanged by the getter.
     */
    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

    public Integer getInspect_action() {
        return this.inspect_action;
    }

    public void setInspect_action(Integer inspect_action) {
        this.inspect_action = inspect_action;
    }

    /**
     * sort_order and index_number are stored independently, and neither is recalculated here.
     * Changing one never adjusts the other or the values held by other instances.
     */
    public Integer getSort_order() {
        return this.sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_automatically_added() {
        return this.is_automatically_added;
    }

    public void setIs_automatically_added(Integer is_automatically_added) {
        this.is_automatically_added = is_automatically_added;
    }

    public Integer getIs_included() {
        return this.is_included;
    }

    public void setIs_included(Integer is_included) {
        this.is_included = is_included;
    }

    public Long getTemplate_section_app_id() {
        return this.template_section_app_id;
    }

    public void setTemplate_section_app_id(Long template_section_app_id) {
        this.template_section_app_id = template_section_app_id;
    }

    public Long getIndex_number() {
        return this.index_number;
    }

    public void setIndex_number(Long index_number) {
        this.index_number = index_number;
    }

    public Integer getIs_modified() {
        return this.is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_skipped() {
        return this.is_skipped;
    }

    public void setIs_skipped(Integer is_skipped) {
        this.is_skipped = is_skipped;
    }

    public Integer getIs_comment_skipped() {
        return this.is_comment_skipped;
    }

    public void setIs_comment_skipped(Integer is_comment_skipped) {
        this.is_comment_skipped = is_comment_skipped;
    }

    public Long getReinspect_main_template_section_item_id() {
        return this.reinspect_main_template_section_item_id;
    }

    public void setReinspect_main_template_section_item_id(Long reinspect_main_template_section_item_id) {
        this.reinspect_main_template_section_item_id = reinspect_main_template_section_item_id;
    }

    public Long getDuplicate_reference_id() {
        return this.duplicate_reference_id;
    }

    public void setDuplicate_reference_id(Long duplicate_reference_id) {
        this.duplicate_reference_id = duplicate_reference_id;
    }

    public Integer getIs_import_item() {
        return this.is_import_item;
    }

    public void setIs_import_item(Integer is_import_item) {
        this.is_import_item = is_import_item;
    }

    public Long getMaster_template_section_item_id() {
        return this.master_template_section_item_id;
    }

    public void setMaster_template_section_item_id(Long master_template_section_item_id) {
        this.master_template_section_item_id = master_template_section_item_id;
    }

    public Long getInspection_template_id() {
        return this.inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public String getSystem_item_parent_id() {
        return this.system_item_parent_id;
    }

    /**
     * The String is stored as given. An empty String and null stay distinct, and callers must
     * treat each case themselves.
     */
    public void setSystem_item_parent_id(String system_item_parent_id) {
        this.system_item_parent_id = system_item_parent_id;
    }

    public Integer getIs_duplicate_possible() {
        return this.is_duplicate_possible;
    }

    /**
     * This is the final setter. Like every setter here, it replaces the field, and passing null
     * clears it.
     */
    public void setIs_duplicate_possible(Integer is_duplicate_possible) {
        this.is_duplicate_possible = is_duplicate_possible;
    }
}
