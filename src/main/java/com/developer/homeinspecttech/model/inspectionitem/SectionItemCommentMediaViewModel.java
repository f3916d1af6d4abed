/*
 * Holds one comment's media as a list row, together with its section item and comment. The media
 * list is the only part that can be replaced after construction. A SectionItemAddViewModel or
 * SectionItemCommentOperationViewModel can hold a reference to one of these, so a replacement here
 * is seen through them too.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class SectionItemCommentMediaViewModel extends SectionItemViewModel implements Serializable {

    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    private List<Item_Comment_Media> itemCommentMediaArrayList;
    private EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    /**
     * This form leaves itemCommentTypeEnum null, so getItemCommentTypeEnum returns null for rows
     * built this way.
     */
    public SectionItemCommentMediaViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, List<Item_Comment_Media> itemCommentMediaArrayList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.itemCommentMediaArrayList = itemCommentMediaArrayList;
    }

    public SectionItemCommentMediaViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, List<Item_Comment_Media> itemCommentMediaArrayList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.itemCommentMediaArrayList = itemCommentMediaArrayList;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public Item_Comment getItem_comment() {
        return item_comment;
    }

    public List<Item_Comment_Media> getItemCommentMediaArrayList() {
        return itemCommentMediaArrayList;
    }

    /**
     * Swaps the whole list reference rather than editing it in place; anyone holding the old list
     * keeps the old contents.
     */
    public void setItemCommentMediaArrayList(List<Item_Comment_Media> itemCommentMediaArrayList) {
        this.itemCommentMediaArrayList = itemCommentMediaArrayList;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }
}
