/*
 * Holds one fee line of an inspection as a plain Serializable value object with no logic beyond
 * field access. The constructors fill the fields, and each getter and setter reads or writes
 * exactly one of them. Every field except inspection_fees_id is a wrapper type and can be null.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Fees implements Serializable {
    private Long id;
    /**
     * This is the only primitive field, so it defaults to 0 rather than null under the no-argument
     * or id-only constructor. A null value cannot be represented here.
     */
    private long inspection_fees_id;
    private String inspection_fees_type;
    private Long global_id;
    private Long inspection_id;
    private Long company_id;
    private String title;
    private String fees_type;
    /**
     * amount, computed and actual are Double, so arithmetic on them can carry binary rounding
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004. Unboxing any of them while it is
     * null throws NullPointerException.
     */
    private Double amount;
    private Double computed;
    private Double actual;
    /**
     * Boolean wrapper: a caller testing it directly in an if must handle null first, because
     * unboxing null throws NullPointerException.
     */
    private Boolean is_set;
    private Integer quantity;

    public Inspection_Fees() {
    }

    /**
     * Leaves every other reference field null and inspection_fees_id at 0.
     */
    public Inspection_Fees(Long id) {
        this.id = id;
    }

    /**
     * Assigns all thirteen fields in declaration order. inspection_fees_id takes a primitive long,
     * so a caller passing a null Long fails when it is unboxed.
     */
    public Inspection_Fees(Long id, long inspection_fees_id, String inspection_fees_type, Long global_id, Long inspection_id, Long company_id, String title, String fees_type, Double amount, Double computed, Double actual, Boolean is_set, Integer quantity) {
        this.id = id;
        this.inspection_fees_id = inspection_fees_id;
        this.inspection_fees_type = inspection_fees_type;
        this.global_id = global_id;
        this.inspection_id = inspection_id;
        this.company_id = company_id;
        this.title = title;
        this.fees_type = fees_type;
        this.amount = amount;
        this.computed = computed;
        this.actual = actual;
        this.is_set = is_set;
        this.quantity = quantity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 when the field was never set, which cannot be told apart from an explicit 0.
     */
    public long getInspection_fees_id() {
        return inspection_fees_id;
    }

    public void setInspection_fees_id(long inspection_fees_id) {
        this.inspection_fees_id = inspection_fees_id;
    }

    public String getInspection_fees_type() {
        return inspection_fees_type;
    }

    public void setInspection_fees_type(String inspection_fees_type) {
        this.inspection_fees_type = inspection_fees_type;
    }

    public Long getGlobal_id() {
        return global_id;
    }

    public void setGlobal_id(Long global_id) {
        this.global_id = global_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFees_type() {
        return fees_type;
    }

    public void setFees_type(String fees_type) {
        this.fees_type = fees_type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getComputed() {
        return computed;
    }

    public void setComputed(Double computed) {
        this.computed = computed;
    }

    public Double getActual() {
        return actual;
    }

    public void setActual(Double actual) {
        this.actual = actual;
    }

    public Boolean getIs_set() {
        return is_set;
    }

    public void setIs_set(Boolean is_set) {
        this.is_set = is_set;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

}
