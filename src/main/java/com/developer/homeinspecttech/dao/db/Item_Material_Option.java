/*
 * Holds one item material option record as plain fields with getters and setters and no logic, so
 * whatever is set is returned unchanged. Every field is a wrapper type or String, so each can be
 * null, meaning the value is absent. The no-argument and id-only constructors leave the remaining
 * fields null.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Material_Option {

    /**
     * This is separate from item_material_option_id; both are Long, and nothing here links or
     * checks one against the other.
     */
    private Long id;
    private Long item_material_option_id;
    private Long template_section_item_id;
    private String title;
    private Long company_id;
    /**
     * Kept as an Integer with no range check, so any value, including null, is accepted.
     */
    private Integer is_deleted;
    /**
     * Dates are stored as Strings with no parsing or format check, and no setter here changes
     * last_update_date on its own.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Long parent_item_material_option_id;

    public Item_Material_Option() {
    }

    public Item_Material_Option(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and seven of the eleven are Long, so swapping two of them compiles
     * without warning; callers must pass them in field order.
     */
    public Item_Material_Option(Long id, Long item_material_option_id, Long template_section_item_id, String title, Long company_id, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long parent_item_material_option_id) {
        this.id = id;
        this.item_material_option_id = item_material_option_id;
        this.template_section_item_id = template_section_item_id;
        this.title = title;
        this.company_id = company_id;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.parent_item_material_option_id = parent_item_material_option_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_material_option_id() {
        return item_material_option_id;
    }

    public void setItem_material_option_id(Long item_material_option_id) {
        this.item_material_option_id = item_material_option_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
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

    public Long getParent_item_material_option_id() {
        return parent_item_material_option_id;
    }

    public void setParent_item_material_option_id(Long parent_item_material_option_id) {
        this.parent_item_material_option_id = parent_item_material_option_id;
    }

}
