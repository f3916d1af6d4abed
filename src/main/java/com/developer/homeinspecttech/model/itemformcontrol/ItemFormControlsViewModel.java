/*
 * Base type for rows of an item's form control list. It keeps a row index, a visibility flag and a
 * cellType tag, all settable, and subclasses extend these with control-specific data.
 */
package com.developer.homeinspecttech.model.itemformcontrol;

import java.io.Serializable;

public class ItemFormControlsViewModel implements Serializable {
    private int currentIndex;
    private boolean isVisible;
    private cellType cellIdentifier;

    public ItemFormControlsViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier) {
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

    //region ENUM
    public enum cellType {
        /**
         * Fourteen row kinds. The constructor accepts any tag with any subclass, so callers must
         * pass the tag that matches the row they build.
         */
        Question,
        NoData,
        Dropdown,
        RadioButton,
        Checkbox,
        TextField,
        TextView,
        NumberField,
        TextArea,
        SignaturePad,
        DateTimePicker,
        CheckboxWithoutOption,
        AddMedia,
        MediaList
    }
    //endregion
}
