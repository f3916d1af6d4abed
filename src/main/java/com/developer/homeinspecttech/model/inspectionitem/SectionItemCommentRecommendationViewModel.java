/*
 * Holds a comment's recommendation row. It keeps the section item, the comment, the
 * recommendations already attached, the template recommendations offered and the checked
 * recommendations, plus the comment type. Only the template list and the checked list can be
 * replaced after construction; the attached list, item, comment and type are final.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class SectionItemCommentRecommendationViewModel extends SectionItemViewModel implements Serializable {

    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    /**
     * The attached recommendations are final and have no setter, but the list itself can still be
     * edited through the getter.
     */
    private final List<Item_Comment_Recommendation> itemCommentRecommendationList;
    /**
     * Template_Recommendation is a different type from Item_Comment_Recommendation, so matching
     * offered templates to checked entries happens outside this class.
     */
    private List<Template_Recommendation> templateRecommendationList;
    /**
     * The checked recommendations share their element type with itemCommentRecommendationList, but
     * this class keeps them as separate references that can diverge once a setter runs.
     */
    private List<Item_Comment_Recommendation> checkedRecommendationList;
    private final EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum;

    public SectionItemCommentRecommendationViewModel(int currentIndex, boolean isVisible,
                                                     cellType cellIdentifier, Template_Section_Item sectionItem,
                                                     Item_Comment item_comment, List<Item_Comment_Recommendation> itemCommentRecommendationList,
                                                     List<Template_Recommendation> templateRecommendationList,
                                                     List<Item_Comment_Recommendation> checkedRecommendationList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.itemCommentRecommendationList = itemCommentRecommendationList;
        this.templateRecommendationList = templateRecommendationList;
        this.checkedRecommendationList = checkedRecommendationList;
        this.itemCommentTypeEnum = itemCommentTypeEnum;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }


    public Item_Comment getItem_comment() {
        return item_comment;
    }


    public List<Item_Comment_Recommendation> getItemCommentRecommendationList() {
        return itemCommentRecommendationList;
    }


    public List<Template_Recommendation> getTemplateRecommendationList() {
        return templateRecommendationList;
    }

    public void setTemplateRecommendationList(List<Template_Recommendation> templateRecommendationList) {
        this.templateRecommendationList = templateRecommendationList;
    }


    public List<Item_Comment_Recommendation> getCheckedRecommendationList() {
        return checkedRecommendationList;
    }

    /**
     * Replaces the reference only; the attached list passed to the constructor is left unchanged.
     */
    public void setCheckedRecommendationList(List<Item_Comment_Recommendation> checkedRecommendationList) {
        this.checkedRecommendationList = checkedRecommendationList;
    }

    public EnumConstant.ItemCommentTypeEnum getItemCommentTypeEnum() {
        return itemCommentTypeEnum;
    }
}
