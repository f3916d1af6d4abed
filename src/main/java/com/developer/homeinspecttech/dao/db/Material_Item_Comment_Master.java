/*
 * Holds one material item comment record as nineteen nullable fields: ids, flags, dates, a
 * comment-or-item marker and company and app-side ids. It has no logic of its own. Values go in
 * through the no-argument, id-only or full positional constructor, or through the setters. They
 * come back unchanged through the getters, and nothing is validated or converted on the way.
 */
package com.developer.homeinspecttech.dao.db;

public class Material_Item_Comment_Master {

    /**
     * Every field uses a wrapper type or String, so each one can be null, which is distinct from
     * zero or an empty string.
     */
    private Long id;
    private Long material_item_comment_id;
    private Long material_item_comment_parent_id;
    private Long inspection_template_id;
    private Long template_section_id;
    private Long template_section_item_id;
    private Long item_comment_id;
    private Long material_category_id;
    private Long material_option_id;
    /**
     * is_deleted is an Integer rather than a boolean, so any int value or null is accepted; this
     * class gives no meaning to particular values.
     */
    private Integer is_deleted;
    private Long created_by;
    /**
     * Dates are kept as plain Strings, and no format is parsed or checked here, so a malformed
     * date is stored as given.
     */
    private String created_date;
    private Long last_updated_by;
    private String last_update_date;
    /**
     * A free String; no fixed set of values is enforced, so any text, including null, is accepted.
     */
    private String is_comment_or_item;
    private Long company_id;
    private Long item_comment_app_id;
    private Integer is_modified;
    private Long material_category_app_id;



    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Material_Item_Comment_Master() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public Material_Item_Comment_Master(Long id) {
        this.id = id;
    }

    /**
     * The parameters are positional and mostly Long, so swapping two neighbours, such as
     * template_section_id and template_section_item_id, still compiles and silently stores each
     * value in the wrong field. Callers must follow the field declaration order exactly.
     */
    public Material_Item_Comment_Master(Long id, Long material_item_comment_id, Long material_item_comment_parent_id, Long inspection_template_id, Long template_section_id, Long template_section_item_id, Long item_comment_id, Long material_category_id, Long material_option_id, Integer is_deleted, Long created_by, String created_date, Long last_updated_by, String last_update_date, String is_comment_or_item, Long company_id, Long item_comment_app_id, Integer is_modified, Long material_category_app_id) {
        this.id = id;
        this.material_item_comment_id = material_item_comment_id;
        this.material_item_comment_parent_id = material_item_comment_parent_id;
        this.inspection_template_id = inspection_template_id;
        this.template_section_id = template_section_id;
        this.template_section_item_id = template_section_item_id;
        this.item_comment_id = item_comment_id;
        this.material_category_id = material_category_id;
        this.material_option_id = material_option_id;
        this.is_deleted = is_deleted;
        this.created_by = created_by;
        this.created_date = created_date;
        this.last_updated_by = last_updated_by;
        this.last_update_date = last_update_date;
        this.is_comment_or_item = is_comment_or_item;
        this.company_id = company_id;
        this.item_comment_app_id = item_comment_app_id;
        this.is_modified = is_modified;
        this.material_category_app_id = material_category_app_id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterial_item_comment_id() {
        return this.material_item_comment_id;
    }

    public void setMaterial_item_comment_id(Long material_item_comment_id) {
        this.material_item_comment_id = material_item_comment_id;
    }

    public Long getMaterial_item_comment_parent_id() {
        return this.material_item_comment_parent_id;
    }

    public void setMaterial_item_comment_parent_id(Long material_item_comment_parent_id) {
        this.material_item_comment_parent_id = material_item_comment_parent_id;
    }

    public Long getInspection_template_id() {
        return this.inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getTemplate_section_id() {
        return this.template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getTemplate_section_item_id() {
        return this.template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getItem_comment_id() {
        return this.item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getMaterial_category_id() {
        return this.material_category_id;
    }

    public void setMaterial_category_id(Long material_category_id) {
        this.material_category_id = material_category_id;
    }

    public Long getMaterial_option_id() {
        return this.material_option_id;
    }

    public void setMaterial_option_id(Long material_option_id) {
        this.material_option_id = material_option_id;
    }

    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    /**
     * Stores any Integer, including null, with no range check; the same holds for setIs_modified.
     */
    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Long getCreated_by() {
        return this.created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return this.created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Long getLast_updated_by() {
        return this.last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public String getLast_update_date() {
        return this.last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public String getIs_comment_or_item() {
        return is_comment_or_item;
    }

    public void setIs_comment_or_item(String is_comment_or_item) {
        this.is_comment_or_item = is_comment_or_item;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getItem_comment_app_id() {
        return item_comment_app_id;
    }

    public void setItem_comment_app_id(Long item_comment_app_id) {
        this.item_comment_app_id = item_comment_app_id;
    }

    /**
     * Returns the stored reference, so a field never set gives null, and callers doing arithmetic
     * or unboxing must check for that first.
     */
    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Long getMaterial_category_app_id() {
        return material_category_app_id;
    }

    /**
     * The setters assign directly, so a later call replaces an earlier value and null clears the
     * field.
     */
    public void setMaterial_category_app_id(Long material_category_app_id) {
        this.material_category_app_id = material_category_app_id;
    }
}
