/*
 * Row model for a global status selection cell, holding a fixed title and the inspection item rows
 * it applies to. The list can be replaced through its setter, while the title cannot change.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import java.io.Serializable;
import java.util.List;

public class SectionItemStatusGlobalSelectionViewModel extends SectionItemViewModel implements Serializable {

    private final String title;
    /**
     * Stored by reference, so the rows in it are the same objects the caller holds. A change to
     * one row's state is visible both here and in the caller's copy.
     */
    private List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList;

    public SectionItemStatusGlobalSelectionViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.sectionItemInspectionItemViewModelList = sectionItemInspectionItemViewModelList;
    }


    public String getTitle() {
        return title;
    }

    public List<SectionItemInspectionItemViewModel> getSectionItemInspectionItemViewModelList() {
        return sectionItemInspectionItemViewModelList;
    }

    public void setSectionItemInspectionItemViewModelList(List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList) {
        this.sectionItemInspectionItemViewModelList = sectionItemInspectionItemViewModelList;
    }
}
