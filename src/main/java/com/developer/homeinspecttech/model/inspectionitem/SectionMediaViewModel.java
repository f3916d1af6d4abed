/*
 * Media grid row that adds the owning template section, a section media record, an item comment
 * media record and two flags to the base index, visibility and tag. Both media references are set
 * through the same constructor and are independent fields. Nothing in this class ties
 * isSectionMediaBlock to which of them is populated. Every field is mutable.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;

import java.io.Serializable;

public class SectionMediaViewModel extends SectionMediaStorageViewModel implements Serializable {

    private Template_Section templateSection;
    /**
     * Independent of itemCommentMedia; the constructor stores both as given, null included.
     */
    private Section_Media sectionMedia;
    /**
     * Set alongside sectionMedia with no check that only one is present.
     */
    private Item_Comment_Media itemCommentMedia;
    /**
     * Free flag with no link to the media fields; callers must keep it consistent with whichever
     * record they populate.
     */
    private boolean isSectionMediaBlock;
    /**
     * Selection state, changed through setSelected with no limit on how many rows are selected at
     * once.
     */
    private boolean isSelected;

    public SectionMediaViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section templateSection, Section_Media sectionMedia, Item_Comment_Media itemCommentMedia, boolean isSectionMediaBlock, boolean isSelected) {
        super(currentIndex, isVisible, cellIdentifier);
        this.templateSection = templateSection;
        this.sectionMedia = sectionMedia;
        this.itemCommentMedia = itemCommentMedia;
        this.isSectionMediaBlock = isSectionMediaBlock;
        this.isSelected = isSelected;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public void setTemplateSection(Template_Section templateSection) {
        this.templateSection = templateSection;
    }

    public Section_Media getSectionMedia() {
        return sectionMedia;
    }

    public void setSectionMedia(Section_Media sectionMedia) {
        this.sectionMedia = sectionMedia;
    }

    public Item_Comment_Media getItemCommentMedia() {
        return itemCommentMedia;
    }

    public void setItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        this.itemCommentMedia = itemCommentMedia;
    }

    public boolean isSectionMediaBlock() {
        return isSectionMediaBlock;
    }

    public void setSectionMediaBlock(boolean sectionMediaBlock) {
        isSectionMediaBlock = sectionMediaBlock;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
