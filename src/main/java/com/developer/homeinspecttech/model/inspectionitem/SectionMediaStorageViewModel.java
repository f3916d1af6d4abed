/*
 * Base row model for the section media grid, using its own two-value cellType to tell header rows
 * from image rows. It mirrors SectionItemViewModel's index, visibility and tag, but it has a
 * public constructor, so it can be used directly as a header row.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import java.io.Serializable;

public class SectionMediaStorageViewModel implements Serializable {

    /**
     * Independent of SectionItemViewModel.cellType despite sharing its name.
     */
    public enum cellType
    {
        Header, NormalImage
    }

    private int currentIndex;
    private boolean isVisible;
    private cellType cellIdentifier;

    public SectionMediaStorageViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier) {
        this.currentIndex = currentIndex;
        this.isVisible = isVisible;
        this.cellIdentifier = cellIdentifier;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public cellType getCellIdentifier() {
        return cellIdentifier;
    }

    public void setCellIdentifier(cellType cellIdentifier) {
        this.cellIdentifier = cellIdentifier;
    }
}
