/*
 * Represents a total row in the fee list, carrying a fixed title and a total amount supplied by
 * the caller; the class itself does no summing.
 */
package com.developer.homeinspecttech.model.invoice;

import java.io.Serializable;

public class FeesTotalViewModel extends FeesViewModel implements Serializable {

    private final String title;

    public String getTitle() {
        return title;
    }

    public double getTotal() {
        return total;
    }

    private final double total;

    public FeesTotalViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, double total) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.total = total;
    }
}
