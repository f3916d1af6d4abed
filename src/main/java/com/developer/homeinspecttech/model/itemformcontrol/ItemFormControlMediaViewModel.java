/*
 * Represents a media list row for a form control. It holds an Item_Form_Controls record and a
 * Template_Section_Item fixed at construction, and a replaceable list of Item_Form_Controls_Media
 * entries.
 */
package com.developer.homeinspecttech.model.itemformcontrol;

import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class ItemFormControlMediaViewModel extends ItemFormControlsViewModel implements Serializable {
    private final Item_Form_Controls itemFormControls;
    /**
     * Stored and returned by reference, not copied, so edits made through
     * getItemFormControlsMediaList change the list this row holds; passing null leaves it null.
     */
    private List<Item_Form_Controls_Media> itemFormControlsMediaList;
    private final Template_Section_Item templateSectionItem;

    public ItemFormControlMediaViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier,
                                         Item_Form_Controls itemFormControls,
                                         List<Item_Form_Controls_Media> itemFormControlsMediaList,
                                         Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.itemFormControls = itemFormControls;
        this.itemFormControlsMediaList = itemFormControlsMediaList;
        this.templateSectionItem = templateSectionItem;
    }

    public Item_Form_Controls getItemFormControls() {
        return itemFormControls;
    }

    public List<Item_Form_Controls_Media> getItemFormControlsMediaList() {
        return itemFormControlsMediaList;
    }

    /**
     * Replaces the whole list reference, so the earlier list is no longer reachable from this row.
     */
    public void setItemFormControlsMediaList(List<Item_Form_Controls_Media> itemFormControlsMediaList) {
        this.itemFormControlsMediaList = itemFormControlsMediaList;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }
}
