/*
 * Row model for one comment-related cell in a section item list, pairing a template section item
 * and an item comment with per-row display state. Index, visibility and cell type come from
 * SectionItemViewModel. Each of the five constructors fills a different subset of fields, and any
 * field a constructor skips keeps its Java default: false, 0 or null. The section item and the
 * comment are final and fixed at construction. Expansion and extra row count can be changed later
 * through setters, while the comment type and the global text flag have no setters.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class SectionItemCommentViewModel extends SectionItemViewModel implements Serializable {

    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    /**
     * Mutable after construction through setCellExpanded; false unless one of the first three
     * constructors sets it.
     */
    private boolean isCellExpanded;
    /**
     * Mutable through setAdditionalRows; nothing here checks the range, so a negative value is
     * stored as given.
     */
    private int additionalRows;

    /**
     * Set only by the constructors that take an ItemCommentTypeEnum; every other constructor
     * leaves it null, so callers of getItemCommentTypeEnum must handle null.
     */
    private EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    /**
     * Set only by the eight- and nine-argument constructors; every other constructor leaves it
     * false, and it cannot change after construction.
     */
    private boolean isReplacementCommentGlobalTextAvailable;

    /**
     * Leaves itemCommentTypeEnum null and isReplacementCommentGlobalTextAvailable false.
     */
    public SectionItemCommentViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, boolean isCellExpanded, int additionalRows) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.isCellExpanded = isCellExpanded;
        this.additionalRows = additionalRows;

    }

    /**
     * Same as the seven-argument form, but also sets the replacement global text flag;
     * itemCommentTypeEnum stays null.
     */
    public SectionItemCommentViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, boolean isCellExpanded, boolean isReplacementCommentGlobalTextAvailable, int additionalRows) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.isCellExpanded = isCellExpanded;
        this.isReplacementCommentGlobalTextAvailable = isReplacementCommentGlobalTextAvailable;
        this.additionalRows = additionalRows;

    }

    /**
     * The only constructor that sets every field of this class.
     */
    public SectionItemCommentViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, boolean isCellExpanded, boolean isReplacementCommentGlobalTextAvailable, int additionalRows, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.isCellExpanded = isCellExpanded;
        this.isReplacementCommentGlobalTextAvailable = isReplacementCommentGlobalTextAvailable;
        this.additionalRows = additionalRows;
        this.itemCommentTypeEnum = itemCommentTypeEnum;

    }

    /**
     * Minimal form: expansion false, additionalRows 0, type null, global text flag false.
     */
    public SectionItemCommentViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
    }

    /**
     * Sets the comment type but leaves expansion false and additionalRows 0.
     */
    public SectionItemCommentViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public Item_Comment getItem_comment() {
        return item_comment;
    }

    public boolean isCellExpanded() {
        return isCellExpanded;
    }

    public void setCellExpanded(boolean cellExpanded) {
        isCellExpanded = cellExpanded;
    }

    public int getAdditionalRows() {
        return additionalRows;
    }

    public void setAdditionalRows(int additionalRows) {
        this.additionalRows = additionalRows;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }

    public boolean isReplacementCommentGlobalTextAvailable() {
        return isReplacementCommentGlobalTextAvailable;
    }
}
