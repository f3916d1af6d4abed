/*
 * Placeholder row carrying a fixed message to show where a list has no entries.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import java.io.Serializable;

public class SectionItemNoDataViewModel extends SectionItemViewModel implements Serializable {

    /**
     * Final and set only by the constructor; a null message is stored as is.
     */
    private final String noDataMessage;

    public SectionItemNoDataViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String noDataMessage) {
        super(currentIndex, isVisible, cellIdentifier);
        this.noDataMessage = noDataMessage;
    }


    public String getNoDataMessage() {
        return noDataMessage;
    }


}
