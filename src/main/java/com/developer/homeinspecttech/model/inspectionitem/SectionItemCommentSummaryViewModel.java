/*
 * Holds a comment's summary row, built the same way as the recommendation row. It keeps the
 * section item, the comment, the summaries already attached, the template summaries offered and
 * the checked summaries, plus the comment type. Only the template and checked lists can be
 * replaced; the other values are final once built.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;

import java.io.Serializable;
import java.util.List;

public class SectionItemCommentSummaryViewModel extends SectionItemViewModel implements Serializable {
    private final Template_Section_Item sectionItem;

    private final Item_Comment item_comment;

    /**
     * The attached summaries have no setter, though the list returned by the getter is the stored
     * object and can be edited.
     */
    private final List<Item_Comment_Summary> itemCommentSummaryList;

    /**
     * The offered templates are Template_Summary, not Item_Comment_Summary, so they cannot be
     * compared directly with the checked list.
     */
    private List<Template_Summary> templateSummaryList;

    /**
     * Same element type as itemCommentSummaryList but a separate reference; after
     * setCheckedSummaryList the two may hold different objects.
     */
    private List<Item_Comment_Summary> checkedSummaryList;
    private final EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    public SectionItemCommentSummaryViewModel(int currentIndex, boolean isVisible,
                                              cellType cellIdentifier, Template_Section_Item sectionItem,
                                              Item_Comment item_comment, List<Item_Comment_Summary> itemCommentSummaryList,
                                              List<Template_Summary> templateSummaryList,
                                              List<Item_Comment_Summary> checkedSummaryList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.itemCommentSummaryList = itemCommentSummaryList;
        this.templateSummaryList = templateSummaryList;
        this.checkedSummaryList = checkedSummaryList;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public Item_Comment getItem_comment() {
        return item_comment;
    }

    public List<Item_Comment_Summary> getItemCommentSummaryList() {
        return itemCommentSummaryList;
    }

    public List<Template_Summary> getTemplateSummaryList() {
        return templateSummaryList;
    }

    public void setTemplateSummaryList(List<Template_Summary> templateSummaryList) {
        this.templateSummaryList = templateSummaryList;
    }

    public List<Item_Comment_Summary> getCheckedSummaryList() {
        return checkedSummaryList;
    }

    /**
     * Swaps the reference without copying, so later edits to the passed list also change this row.
     */
    public void setCheckedSummaryList(List<Item_Comment_Summary> checkedSummaryList) {
        this.checkedSummaryList = checkedSummaryList;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }
}
