/*
 * Model for one entry in a list of existing comments to choose from, pairing a comment with its
 * template section item plus bookmark and description display flags. It extends neither row base
 * class, so it has no index or cell tag. All fields are mutable.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class SelectExistingCommentViewModel implements Serializable {

    private Item_Comment itemComment;
    private Template_Section_Item templateSectionItem;
    private boolean isBookmarked;
    /**
     * Flags whether the comment's description is displayed for this entry; it has no effect inside
     * this class.
     */
    private boolean isDisplayCommentDescription;

    /**
     * No-arg form leaves both references null and both flags false; callers must fill them through
     * setters before use.
     */
    public SelectExistingCommentViewModel() {
    }

    public SelectExistingCommentViewModel(Item_Comment itemComment, Template_Section_Item templateSectionItem, boolean isBookmarked, boolean isDisplayCommentDescription) {
        this.itemComment = itemComment;
        this.templateSectionItem = templateSectionItem;
        this.isBookmarked = isBookmarked;
        this.isDisplayCommentDescription = isDisplayCommentDescription;
    }


    public Item_Comment getItemComment() {
        return itemComment;
    }

    public void setItemComment(Item_Comment itemComment) {
        this.itemComment = itemComment;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }

    public void setTemplateSectionItem(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public boolean isDisplayCommentDescription() {
        return isDisplayCommentDescription;
    }

    public void setDisplayCommentDescription(boolean displayCommentDescription) {
        isDisplayCommentDescription = displayCommentDescription;
    }
}
