/*
 * Holds one pricing row for an item comment as mutable, nullable boxed fields, with no logic
 * beyond storing and returning values. Instances can be built empty, with only an id, or with
 * every field at once. Afterwards each field is read or changed through its own getter and setter.
 * Nothing is validated, so a null, a negative price or a minimum above the maximum is kept exactly
 * as given.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Comment_Industry_Pricing {

    /**
     * The id is boxed, so it can stay null until a value is assigned.
     */
    private Long id;
    private Long item_comment_industry_pricing_id;
    private Integer pricing_type;
    /**
     * The class does not enforce any relation between min_price and max_price, and either one may
     * be null.
     */
    private Double min_price;
    private Double max_price;
    private String label;
    /**
     * is_deleted and is_modified are Integer flags, not booleans, so any number or null can be
     * stored.
     */
    private Integer is_deleted;
    /**
     * Dates are held as raw strings and are never parsed here.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    /**
     * Both item_comment_id and item_comment_app_id are kept, and either can be null independently
     * of the other.
     */
    private Long item_comment_id;
    private Long item_comment_app_id;
    private Long company_id;
    private Integer is_modified;

    /**
     * Every field starts as null.
     */
    public Item_Comment_Industry_Pricing() {
    }

    /**
     * Sets only the id; all other fields stay null until their setters are called.
     */
    public Item_Comment_Industry_Pricing(Long id) {
        this.id = id;
    }

    /**
     * The arguments are positional and several share a type, so swapping two Long or two Double
     * arguments still compiles and silently stores values in the wrong fields.
     */
    public Item_Comment_Industry_Pricing(Long id, Long item_comment_industry_pricing_id, Integer pricing_type, Double min_price, Double max_price, String label, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long item_comment_id, Long item_comment_app_id, Long company_id, Integer is_modified) {
        this.id = id;
        this.item_comment_industry_pricing_id = item_comment_industry_pricing_id;
        this.pricing_type = pricing_type;
        this.min_price = min_price;
        this.max_price = max_price;
        this.label = label;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.item_comment_id = item_comment_id;
        this.item_comment_app_id = item_comment_app_id;
        this.company_id = company_id;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_industry_pricing_id() {
        return item_comment_industry_pricing_id;
    }

    public void setItem_comment_industry_pricing_id(Long item_comment_industry_pricing_id) {
        this.item_comment_industry_pricing_id = item_comment_industry_pricing_id;
    }

    public Integer getPricing_type() {
        return pricing_type;
    }

    public void setPricing_type(Integer pricing_type) {
        this.pricing_type = pricing_type;
    }

    /**
     * Returns the boxed value; unboxing it into a double throws NullPointerException when no price
     * was set.
     */
    public Double getMin_price() {
        return min_price;
    }

    /**
     * Stores the value without comparing it to max_price.
     */
    public void setMin_price(Double min_price) {
        this.min_price = min_price;
    }

    public Double getMax_price() {
        return max_price;
    }

    public void setMax_price(Double max_price) {
        this.max_price = max_price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getItem_comment_app_id() {
        return item_comment_app_id;
    }

    public void setItem_comment_app_id(Long item_comment_app_id) {
        this.item_comment_app_id = item_comment_app_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

}
