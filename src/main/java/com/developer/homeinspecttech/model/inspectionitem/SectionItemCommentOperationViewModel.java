/*
 * Pairs a comment with its media row for a row that acts on the comment. All three values are
 * fixed at construction, and the media row is shared by reference, so media changes made through
 * it show here too.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class SectionItemCommentOperationViewModel extends SectionItemViewModel implements Serializable {

    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    /**
     * This is the same object the caller passed, so replacing its media list through
     * setItemCommentMediaArrayList is visible from this row.
     */
    private final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel;

    public SectionItemCommentOperationViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.sectionItemCommentMediaViewModel = sectionItemCommentMediaViewModel;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public Item_Comment getItem_comment() {
        return item_comment;
    }

    public SectionItemCommentMediaViewModel getSectionItemCommentMediaViewModel() {
        return sectionItemCommentMediaViewModel;
    }
}
