/*
 * Holds one property image record as fourteen nullable boxed fields, with a getter and a setter
 * for each, so any value may be absent rather than defaulting to 0. Three constructors create an
 * empty object, an object carrying only id, or an object with every field set in declaration
 * order. Nothing here validates or derives a value.
 */
package com.developer.homeinspecttech.dao.db;

public class Property_Images {

    /**
     * id and property_image_id are separate fields, and setting one never changes the other.
     */
    private Long id;
    private Long property_image_id;
    /**
     * Stored as a String; the class puts no rule on its format or length.
     */
    private String property_image;
    private String property_description;
    private Long property_id;
    private Long company_id;
    /**
     * This and the other Integer fields use Integer rather than int, so null stays distinct from
     * 0.
     */
    private Integer is_main;
    private Integer sort_order;
    /**
     * Kept as a String, so any check on the date format is left to the caller.
     */
    private String created_date;
    private Long created_by;
    private Integer is_deleted;
    private Integer upload_required;
    private Integer is_modified;
    private Integer media_type;

    /**
     * Every field starts null.
     */
    public Property_Images() {
    }

    /**
     * Sets only id; all other fields stay null until set.
     */
    public Property_Images(Long id) {
        this.id = id;
    }

    /**
     * Parameters map to fields strictly by position, and several neighbours share a type, such as
     * the Long values near the start. Swapping two of them compiles but stores the values in the
     * wrong fields.
     */
    public Property_Images(Long id, Long property_image_id, String property_image, String property_description, Long property_id, Long company_id, Integer is_main, Integer sort_order, String created_date, Long created_by, Integer is_deleted, Integer upload_required, Integer is_modified, Integer media_type) {
        this.id = id;
        this.property_image_id = property_image_id;
        this.property_image = property_image;
        this.property_description = property_description;
        this.property_id = property_id;
        this.company_id = company_id;
        this.is_main = is_main;
        this.sort_order = sort_order;
        this.created_date = created_date;
        this.created_by = created_by;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
        this.media_type = media_type;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters assign directly with no copy or check, and any setter may store null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getProperty_image_id() {
        return property_image_id;
    }

    public void setProperty_image_id(Long property_image_id) {
        this.property_image_id = property_image_id;
    }

    public String getProperty_image() {
        return property_image;
    }

    public void setProperty_image(String property_image) {
        this.property_image = property_image;
    }

    public String getProperty_description() {
        return property_description;
    }

    public void setProperty_description(String property_description) {
        this.property_description = property_description;
    }

    public Long getProperty_id() {
        return property_id;
    }

    public void setProperty_id(Long property_id) {
        this.property_id = property_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getIs_main() {
        return is_main;
    }

    public void setIs_main(Integer is_main) {
        this.is_main = is_main;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

    public Integer getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }
}
