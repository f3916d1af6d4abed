/*
 * Represents a header row in the fee list: the row index, visibility and cell tag from
 * FeesViewModel plus a fixed title string.
 */
package com.developer.homeinspecttech.model.invoice;

import java.io.Serializable;

public class FeesHeaderViewModel extends FeesViewModel implements Serializable {

    private final String title;

    public String getTitle() {
        return title;
    }

    public FeesHeaderViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
    }
}
