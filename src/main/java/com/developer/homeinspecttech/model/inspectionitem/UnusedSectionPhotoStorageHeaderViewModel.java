/*
 * Header row for the unused section photo storage area, carrying only a fixed title.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import java.io.Serializable;

public class UnusedSectionPhotoStorageHeaderViewModel extends SectionItemViewModel implements Serializable {

    private final String headerTitle;

    public UnusedSectionPhotoStorageHeaderViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String headerTitle) {
        super(currentIndex, isVisible, cellIdentifier);
        this.headerTitle = headerTitle;
    }


    public String getHeaderTitle() {
        return headerTitle;
    }


}
