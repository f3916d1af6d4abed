/*
 * Holds one material category record as mutable fields with a getter and setter for each, with no
 * validation, defaults or conversion anywhere. Every field is a boxed type or String, so any of
 * them can be null and null stays distinct from zero or an empty string. The class implements
 * Serializable, so instances can be written and read back through Java serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to deserialize.
 */
public class Material_Categories implements Serializable {

    /**
     * id and material_category_id are separate fields, and nothing in this class links or
     * synchronizes them.
     */
    private Long id;
    private Long material_category_id;
    private Long parent_id;
    private String title;
    /**
     * The Integer fields accept any value or null, because the class imposes no range on them.
     */
    private Integer is_include;
    private Long template_section_id;
    private Integer is_deleted;
    /**
     * The dates are kept as raw strings and never parsed here, so their format is entirely up to
     * whoever sets them.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer sort_order;
    private Integer is_modified;
    private Integer is_skipped;
    private Integer is_bookmark;
    private Integer material_selection_format_id;
    private Integer is_include_in_library;
    /**
     * duplicate_reference_id and duplicate_reference_app_id are independent fields, and this class
     * does nothing to keep them consistent with each other.
     */
    private Long duplicate_reference_id;
    private Long duplicate_reference_app_id;
    private Long parent_associated_material_id;
    private Integer is_main_material;
    private Long master_material_category_id;
    private String desc;
    private Integer is_display_in_report;

    /**
     * Leaves every field null, so callers must fill the fields through the setters.
     */
    public Material_Categories() {
    }

    /**
     * Sets only id and leaves the other twenty-three fields null.
     */
    public Material_Categories(Long id) {
        this.id = id;
    }

    /**
     * All 24 arguments are assigned by position, and several neighbours share a type, such as the
     * three consecutive Longs from duplicate_reference_id to parent_associated_material_id, so
     * swapping two of them still compiles and silently stores wrong values.
     */
    public Material_Categories(Long id, Long material_category_id, Long parent_id, String title, Integer is_include, Long template_section_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer sort_order, Integer is_modified, Integer is_skipped, Integer is_bookmark, Integer material_selection_format_id, Integer is_include_in_library, Long duplicate_reference_id, Long duplicate_reference_app_id, Long parent_associated_material_id, Integer is_main_material, Long master_material_category_id, String desc, Integer is_display_in_report) {
        this.id = id;
        this.material_category_id = material_category_id;
        this.parent_id = parent_id;
        this.title = title;
        this.is_include = is_include;
        this.template_section_id = template_section_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.sort_order = sort_order;
        this.is_modified = is_modified;
        this.is_skipped = is_skipped;
        this.is_bookmark = is_bookmark;
        this.material_selection_format_id = material_selection_format_id;
        this.is_include_in_library = is_include_in_library;
        this.duplicate_reference_id = duplicate_reference_id;
        this.duplicate_reference_app_id = duplicate_reference_app_id;
        this.parent_associated_material_id = parent_associated_material_id;
        this.is_main_material = is_main_material;
        this.master_material_category_id = master_material_category_id;
        this.desc = desc;
        this.is_display_in_report = is_display_in_report;
    }

    /**
     * Getters return the stored reference directly, which is harmless because Long, Integer and
     * String are immutable.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterial_category_id() {
        return material_category_id;
    }

    public void setMaterial_category_id(Long material_category_id) {
        this.material_category_id = material_category_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Assigning the result to an int unboxes it and throws NullPointerException when the field was
     * never set, so callers must check for null first.
     */
    public Integer getIs_include() {
        return is_include;
    }

    public void setIs_include(Integer is_include) {
        this.is_include = is_include;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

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

    /**
     * sort_order may be null, so any comparator that sorts by it has to handle null before
     * unboxing.
     */
    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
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

    public Integer getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(Integer is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public Integer getMaterial_selection_format_id() {
        return material_selection_format_id;
    }

    public void setMaterial_selection_format_id(Integer material_selection_format_id) {
        this.material_selection_format_id = material_selection_format_id;
    }

    public Integer getIs_include_in_library() {
        return is_include_in_library;
    }

    public void setIs_include_in_library(Integer is_include_in_library) {
        this.is_include_in_library = is_include_in_library;
    }

    public Long getDuplicate_reference_id() {
        return duplicate_reference_id;
    }

    public void setDuplicate_reference_id(Long duplicate_reference_id) {
        this.duplicate_reference_id = duplicate_reference_id;
    }

    public Long getDuplicate_reference_app_id() {
        return duplicate_reference_app_id;
    }

    public void setDuplicate_reference_app_id(Long duplicate_reference_app_id) {
        this.duplicate_reference_app_id = duplicate_reference_app_id;
    }

    public Long getParent_associated_material_id() {
        return parent_associated_material_id;
    }

    public void setParent_associated_material_id(Long parent_associated_material_id) {
        this.parent_associated_material_id = parent_associated_material_id;
    }

    public Integer getIs_main_material() {
        return is_main_material;
    }

    public void setIs_main_material(Integer is_main_material) {
        this.is_main_material = is_main_material;
    }

    public Long getMaster_material_category_id() {
        return master_material_category_id;
    }

    public void setMaster_material_category_id(Long master_material_category_id) {
        this.master_material_category_id = master_material_category_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getIs_display_in_report() {
        return is_display_in_report;
    }

    /**
     * Like every setter here, this stores the value as given, including null, without checks.
     */
    public void setIs_display_in_report(Integer is_display_in_report) {
        this.is_display_in_report = is_display_in_report;
    }
    
}
