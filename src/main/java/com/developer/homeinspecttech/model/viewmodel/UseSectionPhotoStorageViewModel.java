/*
 * Pairs one template section item with a list of item comments. Its string form is the item's
 * title, which is what any code that calls toString on it will print.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class UseSectionPhotoStorageViewModel implements Serializable {
    private Template_Section_Item template_section_item;
    private List<Item_Comment> itemCommentList;

    public Template_Section_Item getTemplate_section_item() {
        return template_section_item;
    }

    public void setTemplate_section_item(Template_Section_Item template_section_item) {
        this.template_section_item = template_section_item;
    }

    public List<Item_Comment> getItemCommentList() {
        return itemCommentList;
    }

    public void setItemCommentList(List<Item_Comment> itemCommentList) {
        this.itemCommentList = itemCommentList;
    }


    /**
     * Requires template_section_item to be set first; with it still null this call throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return template_section_item.getTitle();
    }
}
