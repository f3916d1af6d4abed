/*
 * Wraps one Template_Section_Item as a list row. Position, visibility and cell kind go to
 * SectionItemViewModel, and the item is exposed read-only.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class OtherSectionItemCommentHeaderViewModel extends SectionItemViewModel implements Serializable {

    /**
     * Final and set only in the constructor, so the row keeps the same item reference for its
     * whole life.
     */
    private final Template_Section_Item sectionItem;

    public OtherSectionItemCommentHeaderViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }
}
