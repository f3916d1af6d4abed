/*
 * Holds a comment's priority row. It carries the section item, the comment, the template
 * priorities and the checked priorities, plus the comment type. Both priority lists can be
 * replaced with setters, while the item, comment and type stay fixed.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class SectionItemCommentPriorityViewModel extends SectionItemViewModel implements Serializable {
    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    /**
     * The full set of template priorities offered to the row.
     */
    private List<Template_Priority> templatePriorityList;
    /**
     * The checked priorities use the same Template_Priority type as the offered ones; nothing here
     * checks that each checked entry also appears in templatePriorityList.
     */
    private List<Template_Priority> checkedPriorityList;
    private final EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    public SectionItemCommentPriorityViewModel(int currentIndex, boolean isVisible,
                                               cellType cellIdentifier, Template_Section_Item sectionItem,
                                               Item_Comment item_comment, List<Template_Priority> templatePriorityList,
                                               List<Template_Priority> checkedPriorityList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.templatePriorityList = templatePriorityList;
        this.checkedPriorityList = checkedPriorityList;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }


    public Item_Comment getItem_comment() {
        return item_comment;
    }


    public List<Template_Priority> getTemplatePriorityList() {
        return templatePriorityList;
    }

    public void setTemplatePriorityList(List<Template_Priority> templatePriorityList) {
        this.templatePriorityList = templatePriorityList;
    }

    public List<Template_Priority> getCheckedPriorityList() {
        return checkedPriorityList;
    }

    /**
     * Replaces the list reference. A caller that wants the selection to survive must pass the new
     * list here, not only edit a copy.
     */
    public void setCheckedPriorityList(List<Template_Priority> checkedPriorityList) {
        this.checkedPriorityList = checkedPriorityList;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }
}
