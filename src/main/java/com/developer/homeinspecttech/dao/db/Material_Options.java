/*
 * Holds one material option record as a plain Serializable bean. Every field is a boxed type, so
 * each can be null for a missing value, and the class only stores and returns what it is given.
 * Objects can be built empty, with only an id, or with every field at once.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Material_Options implements Serializable {

    /**
     * Key field; it stays null when the no-argument constructor is used and nothing sets it.
     */
    private Long id;
    private Long material_option_id;
    private String title;
    /**
     * Two category references are kept side by side. Neither is derived from the other here, so
     * callers must set each one they need.
     */
    private Long material_category_id;
    private Long material_category_app_id;
    /**
     * Integer flags such as this one, is_set, is_modified and is_include_in_main_template accept
     * any int or null; no range is enforced.
     */
    private Integer is_deleted;
    /**
     * Spelled create_date, unlike created_date in Material_Item_Comment_Master; the getter and
     * setter follow this spelling.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Stored as given; nothing in this class sorts by it.
     */
    private Integer sort_order;
    private Integer is_set;
    /**
     * Refers to another option by id; nothing here checks that it exists or differs from this
     * option's own id.
     */
    private Long parent_material_option_id;
    private Integer is_modified;
    private Integer is_include_in_main_template;
    private Long master_material_option_id;

    /**
     * Leaves every field null, including id.
     */
    public Material_Options() {
    }

    /**
     * Sets only id; all other fields stay null until their setters are called.
     */
    public Material_Options(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order exactly. Many share the Long or Integer type, so swapping
     * two of the same type still compiles; check the order at each call.
     */
    public Material_Options(Long id, Long material_option_id, String title, Long material_category_id, Long material_category_app_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Integer sort_order, Integer is_set, Long parent_material_option_id, Integer is_modified, Integer is_include_in_main_template, Long master_material_option_id) {
        this.id = id;
        this.material_option_id = material_option_id;
        this.title = title;
        this.material_category_id = material_category_id;
        this.material_category_app_id = material_category_app_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.sort_order = sort_order;
        this.is_set = is_set;
        this.parent_material_option_id = parent_material_option_id;
        this.is_modified = is_modified;
        this.is_include_in_main_template = is_include_in_main_template;
        this.master_material_option_id = master_material_option_id;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null; like every setter here, it stores the value without validation.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterial_option_id() {
        return material_option_id;
    }

    public void setMaterial_option_id(Long material_option_id) {
        this.material_option_id = material_option_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getMaterial_category_id() {
        return material_category_id;
    }

    public void setMaterial_category_id(Long material_category_id) {
        this.material_category_id = material_category_id;
    }

    public Long getMaterial_category_app_id() {
        return material_category_app_id;
    }

    public void setMaterial_category_app_id(Long material_category_app_id) {
        this.material_category_app_id = material_category_app_id;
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

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_set() {
        return is_set;
    }

    public void setIs_set(Integer is_set) {
        this.is_set = is_set;
    }

    public Long getParent_material_option_id() {
        return parent_material_option_id;
    }

    public void setParent_material_option_id(Long parent_material_option_id) {
        this.parent_material_option_id = parent_material_option_id;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_include_in_main_template() {
        return is_include_in_main_template;
    }

    public void setIs_include_in_main_template(Integer is_include_in_main_template) {
        this.is_include_in_main_template = is_include_in_main_template;
    }

    public Long getMaster_material_option_id() {
        return master_material_option_id;
    }

    public void setMaster_material_option_id(Long master_material_option_id) {
        this.master_material_option_id = master_material_option_id;
    }
}
