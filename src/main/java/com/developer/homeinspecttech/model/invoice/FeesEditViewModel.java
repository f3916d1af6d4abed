/*
 * Holds one editable fee row of the fee list, adding the fee record's ids, type, title and amounts
 * to the row index, visibility and cellType kept by FeesViewModel. Only title, actual and is_set
 * can change after construction.
 */
package com.developer.homeinspecttech.model.invoice;

import java.io.Serializable;

public class FeesEditViewModel extends FeesViewModel implements Serializable {

    private final long inspection_fees_id;
    private final String inspection_fees_type;
    private final long global_id;
    private final long inspection_id;
    private final long company_id;
    private String title;
    private final String fees_type;
    /**
     * amount and computed are boxed Doubles fixed at construction and may be null, so unboxing
     * them into arithmetic without a check throws NullPointerException.
     */
    private final Double amount;
    private final Double computed;
    /**
     * The one amount that can be replaced later, through setActual.
     */
    private Double actual;
    private Boolean is_set;

    public long getInspection_fees_id() {
        return inspection_fees_id;
    }

    public String getInspection_fees_type() {
        return inspection_fees_type;
    }

    public long getGlobal_id() {
        return global_id;
    }

    public long getInspection_id() {
        return inspection_id;
    }

    public long getCompany_id() {
        return company_id;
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

    public Double getAmount() {
        return amount;
    }

    public Double getComputed() {
        return computed;
    }

    public Double getActual() {
        return actual;
    }

    public void setActual(Double actual) {
        this.actual = actual;
    }

    /**
     * Returns a boxed Boolean that stays null if null was passed in, so using it directly in a
     * condition can throw.
     */
    public Boolean getIs_set() {
        return is_set;
    }

    public void setIs_set(Boolean is_set) {
        this.is_set = is_set;
    }

    /**
     * Hands the row index, visibility and cell tag to FeesViewModel and stores the fee values as
     * given, with no checks or defaults.
     */
    public FeesEditViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, long inspection_fees_id, String inspection_fees_type, long global_id, long inspection_id, long company_id, String title, String fees_type, Double amount, Double computed, Double actual, Boolean is_set, int quantity) {
        super(currentIndex, isVisible, cellIdentifier);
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
    }
}
