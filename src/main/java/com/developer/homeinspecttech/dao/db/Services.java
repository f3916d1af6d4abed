/*
 * Holds one service's values as a mutable bean, with one getter and one setter per field and no
 * other logic. It implements Serializable so instances can pass through Java object serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Services implements Serializable {

    /**
     * Wrapper type, so this stays null until it is set, unlike service_id.
     */
    private Long id;
    /**
     * This primitive can never be null, and it is 0 after either of the two short constructors.
     */
    private long service_id;
    private String service_name;
    private Long fee_type_id;
    /**
     * The price is a nullable Double, so callers must handle null before unboxing it for
     * arithmetic.
     */
    private Double fixed_price;
    private Long company_id;
    private String desc;
    private Integer sort_order;
    /**
     * This flag and the one in is_quantity_required are stored as nullable Integers rather than
     * booleans.
     */
    private Integer is_deleted;
    private String created_datetime;
    private String service_shortname;
    private Long service_type;
    private Integer is_quantity_required;

    /**
     * Leaves every wrapper field null and service_id at 0.
     */
    public Services() {
    }

    /**
     * Sets only id; service_id stays 0 and the other fields stay null.
     */
    public Services(Long id) {
        this.id = id;
    }

    /**
     * Stores each argument exactly as given, with no checks. Its parameter order must be followed
     * positionally by any caller.
     */
    public Services(Long id, long service_id, String service_name, Long fee_type_id, Double fixed_price, Long company_id, String desc, Integer sort_order, Integer is_deleted, String created_datetime, String service_shortname, Long service_type, Integer is_quantity_required) {
        this.id = id;
        this.service_id = service_id;
        this.service_name = service_name;
        this.fee_type_id = fee_type_id;
        this.fixed_price = fixed_price;
        this.company_id = company_id;
        this.desc = desc;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.created_datetime = created_datetime;
        this.service_shortname = service_shortname;
        this.service_type = service_type;
        this.is_quantity_required = is_quantity_required;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getService_id() {
        return service_id;
    }

    /**
     * Passing a null Long here auto-unboxes it and throws NullPointerException, because the field
     * is a primitive long.
     */
    public void setService_id(long service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public Long getFee_type_id() {
        return fee_type_id;
    }

    public void setFee_type_id(Long fee_type_id) {
        this.fee_type_id = fee_type_id;
    }

    public Double getFixed_price() {
        return fixed_price;
    }

    public void setFixed_price(Double fixed_price) {
        this.fixed_price = fixed_price;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCreated_datetime() {
        return created_datetime;
    }

    public void setCreated_datetime(String created_datetime) {
        this.created_datetime = created_datetime;
    }

    public String getService_shortname() {
        return service_shortname;
    }

    public void setService_shortname(String service_shortname) {
        this.service_shortname = service_shortname;
    }

    public Long getService_type() {
        return service_type;
    }

    public void setService_type(Long service_type) {
        this.service_type = service_type;
    }

    public Integer getIs_quantity_required() {
        return is_quantity_required;
    }

    public void setIs_quantity_required(Integer is_quantity_required) {
        this.is_quantity_required = is_quantity_required;
    }

}
