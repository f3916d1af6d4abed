/*
 * Base row model for the section item list. Every subclass carries a position, a visibility flag
 * and a cellType tag, and the tag tells consumers which concrete subclass and layout a row stands
 * for. All three fields stay mutable after construction.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import java.io.Serializable;

public class SectionItemViewModel implements Serializable {

    /**
     * Tags the kind of row. It is a separate type from SectionMediaStorageViewModel.cellType, so
     * code that uses both must qualify the name.
     */
    public enum cellType
    {
        ImportantInformationSectionItem, LimitationsSectionItem, SectionStandard,
        noData, addMaterial, materialsList,
        addInspectionItem, globalSectionItemStatusCheckbox, sectionItemList,
        itemCommentHeader, addComment, itemComment,
        commentDesc, commentAddMedia, commentMediaList,
        commentLocation, commentPriority, commentSummary, commentRecommendation,
        commentContractorAndDiy, commentOperation,
        unusedSectionPhotoStorageHeader, unusedSectionPhotoStorageList,
        addReinspectComment, isDefectResolved
    }

    /**
     * Stored as given, with no range or uniqueness check; setCurrentIndex can renumber a row after
     * others are inserted or removed.
     */
    private int currentIndex;
    private boolean isVisible;
    /**
     * Can be changed through setCellIdentifier, so the tag may no longer match the concrete
     * subclass unless callers keep the two in step.
     */
    private cellType cellIdentifier;

    /**
     * Protected, so rows can only be created through subclasses or by code in this package.
     */
    protected SectionItemViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier) {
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
