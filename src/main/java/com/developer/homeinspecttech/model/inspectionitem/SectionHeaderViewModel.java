/*
 * Builds a section header row from a Template_Section plus a flag. Position, visibility and cell
 * kind go to SectionMediaStorageViewModel rather than SectionItemViewModel, and both values stay
 * fixed once built.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Template_Section;

import java.io.Serializable;

public class SectionHeaderViewModel extends SectionMediaStorageViewModel implements Serializable {

    private final Template_Section templateSection;
    /**
     * Marks whether this header opens a comment area; it is fixed at construction because there is
     * no setter.
     */
    private final boolean isCommentHeader;

    public SectionHeaderViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section templateSection, boolean isCommentHeader) {
        super(currentIndex, isVisible, cellIdentifier);
        this.templateSection = templateSection;
        this.isCommentHeader = isCommentHeader;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public boolean isCommentHeader() {
        return isCommentHeader;
    }
}
