/*
 * Wraps one master comment with what is shown alongside it: global texts, template global texts,
 * the item comment and template item it applies to, item associations, media, material options, a
 * location string and display flags. compareTo orders instances by the master comment's category
 * id, so sorting a list groups comments by category in ascending order. itemCommentMaster and
 * itemComment start as fresh empty entities and mediaModelList as an empty list, while the other
 * lists stay null until set.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemCommentMasterViewModel implements Comparable<ItemCommentMasterViewModel>, Serializable {
    private Item_Comment_Master itemCommentMaster = new Item_Comment_Master();
    private List<Comment_Global_Texts> commentGlobalTextsList;
    private List<TemplateGlobalTextViewModel> templateGlobalTextViewModelList;
    private Item_Comment itemComment = new Item_Comment();
    private Template_Section_Item templateSectionItem;
    private List<Comment_Items_Associations> commentItemsAssociationsList;
    private boolean isUsed;
    /**
     * An int, not a boolean like isUsed; its setter is named setBookMarked, and the class puts no
     * bound on its values.
     */
    private int isBookMarked;
    /**
     * Starts empty so callers can add media without a null check, unless setMediaModelList later
     * stores null.
     */
    private List<MediaModel> mediaModelList = new ArrayList<>();
    private String commentLocation;
    private boolean isDescriptionVisible;
    private List<MaterialOptionWithAssociateItemCommentViewModel> materialOptionWithAssociateItemCommentViewModelList;

    /**
     * Keeps the field defaults, so getItemCommentMaster and getItemComment return empty entities
     * rather than null.
     */
    public ItemCommentMasterViewModel() {
    }

    /**
     * Replaces the default master entity with the one passed in; passing null leaves
     * itemCommentMaster null, which makes a later compareTo throw.
     */
    public ItemCommentMasterViewModel(Item_Comment_Master itemCommentMaster, String commentLocation) {
        this.itemCommentMaster = itemCommentMaster;
        this.commentLocation = commentLocation;
    }

    public Item_Comment_Master getItemCommentMaster() {
        return itemCommentMaster;
    }

    public void setItemCommentMaster(Item_Comment_Master itemCommentMaster) {
        this.itemCommentMaster = itemCommentMaster;
    }

    public List<Comment_Global_Texts> getCommentGlobalTextsList() {
        return commentGlobalTextsList;
    }

    public void setCommentGlobalTextsList(List<Comment_Global_Texts> commentGlobalTextsList) {
        this.commentGlobalTextsList = commentGlobalTextsList;
    }

    public List<TemplateGlobalTextViewModel> getTemplateGlobalTextViewModelList() {
        return templateGlobalTextViewModelList;
    }

    public void setTemplateGlobalTextViewModelList(List<TemplateGlobalTextViewModel> templateGlobalTextViewModelList) {
        this.templateGlobalTextViewModelList = templateGlobalTextViewModelList;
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

    public List<Comment_Items_Associations> getCommentItemsAssociationsList() {
        return commentItemsAssociationsList;
    }

    public void setCommentItemsAssociationsList(List<Comment_Items_Associations> commentItemsAssociationsList) {
        this.commentItemsAssociationsList = commentItemsAssociationsList;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public List<MediaModel> getMediaModelList() {
        return mediaModelList;
    }

    public void setMediaModelList(List<MediaModel> mediaModelList) {
        this.mediaModelList = mediaModelList;
    }

    public String getCommentLocation() {
        return commentLocation;
    }

    public void setCommentLocation(String commentLocation) {
        this.commentLocation = commentLocation;
    }

    @Override
    public int compareTo(ItemCommentMasterViewModel data) {
        // Orders by category id alone. The less-than test unboxes both ids, so a null id on either
        // side throws NullPointerException, and ties are found with equals. For example, ids 3 and
        // 3 give 0, 2 against 5 gives -1 and 5 against 2 gives 1. Comments in the same category
        // compare equal whatever their other fields, so a sort keeps their existing relative order
        // only if it is stable, as Collections.sort is.
        if (this.itemCommentMaster.getCategory_id() < data.getItemCommentMaster().getCategory_id()) {
            return -1;
        } else if (this.itemCommentMaster.getCategory_id().equals(data.getItemCommentMaster().getCategory_id())) {
            return 0;
        } else {
            return 1;
        }
    }

    public boolean isDescriptionVisible() {
        return isDescriptionVisible;
    }

    public void setDescriptionVisible(boolean descriptionVisible) {
        isDescriptionVisible = descriptionVisible;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setBookMarked(int bookMarked) {
        isBookMarked = bookMarked;
    }

    public List<MaterialOptionWithAssociateItemCommentViewModel> getMaterialOptionWithAssociateItemCommentViewModelList() {
        return materialOptionWithAssociateItemCommentViewModelList;
    }

    public void setMaterialOptionWithAssociateItemCommentViewModelList(List<MaterialOptionWithAssociateItemCommentViewModel> materialOptionWithAssociateItemCommentViewModelList) {
        this.materialOptionWithAssociateItemCommentViewModelList = materialOptionWithAssociateItemCommentViewModelList;
    }

}
