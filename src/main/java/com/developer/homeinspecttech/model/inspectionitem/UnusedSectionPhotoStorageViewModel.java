/*
 * Row model that holds a list of section media records for the unused photo storage area, on top
 * of the shared index, visibility and cell type.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Section_Media;

import java.io.Serializable;
import java.util.List;

public class UnusedSectionPhotoStorageViewModel extends SectionItemViewModel implements Serializable {

    /**
     * Final reference to the caller's list, not a copy, so edits to that list show through
     * getSectionMediaList.
     */
    private final List<Section_Media> sectionMediaList;

    public UnusedSectionPhotoStorageViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, List<Section_Media> sectionMediaList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionMediaList = sectionMediaList;
    }

    public List<Section_Media> getSectionMediaList() {
        return sectionMediaList;
    }
}
