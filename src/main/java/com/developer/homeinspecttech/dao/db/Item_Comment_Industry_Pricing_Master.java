/*
 * Holds the values of one pricing record in nullable wrapper fields, with a getter and setter for
 * each. Nothing is checked or derived: for example, min_price can exceed max_price and dates are
 * raw strings. Compared with Item_Comment_Industry_Pricing in the same package, it has no
 * item_comment_app_id or is_modified field, so the full constructor takes 13 values.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Comment_Industry_Pricing_Master {

    /**
     * Record key; stays null unless set through a constructor or setId.
     */
    private Long id;
    private Long item_comment_industry_pricing_id;
    /**
     * Integer rather than int, so "not set" stays null and is not read as 0.
     */
    private Integer pricing_type;
    private Double min_price;
    private Double max_price;
    /**
     * Free-text label, stored unchanged.
     */
    private String label;
    /**
     * Integer flag kept unchecked; any value, including null, is accepted.
     */
    private Integer is_deleted;
    /**
     * Creation and update dates are kept as strings and never parsed, so their format is whatever
     * the caller supplies.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Long item_comment_id;
    private Long company_id;

    /**
     * Leaves every field null, for filling in through the setters.
     */
    public Item_Comment_Industry_Pricing_Master() {
    }

    /**
     * Sets only the id; the other twelve fields stay null.
     */
    public Item_Comment_Industry_Pricing_Master(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 13 fields in declaration order. Callers must pass arguments in exactly this
     * order, since several neighbouring parameters share a type (Long, Double) and a swap would
     * still compile.
     */
    public Item_Comment_Industry_Pricing_Master(Long id, Long item_comment_industry_pricing_id, Integer pricing_type, Double min_price, Double max_price, String label, Integer is_deleted, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long item_comment_id, Long company_id) {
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
        this.company_id = company_id;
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

    public Double getMin_price() {
        return min_price;
    }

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

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

}
