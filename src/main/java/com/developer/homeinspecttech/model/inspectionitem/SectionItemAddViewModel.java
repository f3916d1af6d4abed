/*
 * Describes an "add" row in a section list. Five constructors each fill a different subset of
 * fields, and anything a constructor skips stays at its Java default: null, 0 or false. After
 * construction only the expanded state and the attached comment media can change, so the other
 * values describe the row as first built.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class SectionItemAddViewModel extends SectionItemViewModel implements Serializable {

    private final String title;
    /**
     * Only the first constructor sets count, so rows made any other way report 0.
     */
    private int count;
    private Item_Comment itemComment;
    private boolean isCellExpanded;
    private int additionalRows;
    /**
     * This can point to the same SectionItemCommentMediaViewModel that a media row holds, so
     * changes to its media list show through both rows.
     */
    private SectionItemCommentMediaViewModel itemCommentMedia;
    private Template_Section_Item sectionItem;
    private EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    /**
     * Used for rows tied to a section item with a count; comment, media, type and expansion stay
     * unset.
     */
    public SectionItemAddViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, Template_Section_Item sectionItem, int count) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.count = count;
        this.sectionItem = sectionItem;
    }


    /**
     * Title-only form; every other getter returns null, 0 or false.
     */
    public SectionItemAddViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
    }

    /**
     * Links an existing comment and its media row, but leaves getItemCommentTypeEnum null; use the
     * next constructor when the type matters.
     */
    public SectionItemAddViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, Item_Comment itemComment, SectionItemCommentMediaViewModel itemCommentMedia, Template_Section_Item sectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.itemCommentMedia = itemCommentMedia;
        this.itemComment = itemComment;
        this.sectionItem = sectionItem;
    }

    public SectionItemAddViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, Item_Comment itemComment, SectionItemCommentMediaViewModel itemCommentMedia, Template_Section_Item sectionItem, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.itemCommentMedia = itemCommentMedia;
        this.itemComment = itemComment;
        this.sectionItem = sectionItem;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    /**
     * Builds an expandable row with extra rows below it. No section item or comment is attached,
     * so getSectionItem returns null.
     */
    public SectionItemAddViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, String title, boolean isCellExpanded, int additionalRows) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.isCellExpanded = isCellExpanded;
        this.additionalRows = additionalRows;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public Item_Comment getItemComment() {
        return itemComment;
    }

    public boolean isCellExpanded() {
        return isCellExpanded;
    }

    /**
     * Flipping this changes only the stored flag; additionalRows stays the same either way.
     */
    public void setCellExpanded(boolean cellExpanded) {
        isCellExpanded = cellExpanded;
    }

    public int getAdditionalRows() {
        return additionalRows;
    }

    public SectionItemCommentMediaViewModel getItemCommentMedia() {
        return itemCommentMedia;
    }

    public void setItemCommentMedia(SectionItemCommentMediaViewModel itemCommentMedia) {
        this.itemCommentMedia = itemCommentMedia;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }
}
