/*
 * Represents the add-media row of an item's form controls. It holds a fixed title and
 * Item_Form_Controls record, plus the ItemFormControlMediaViewModel row holding the media list and
 * a Template_Section_Item, both replaceable through setters. Row index, visibility and cellType
 * come from ItemFormControlsViewModel.
 */
package com.developer.homeinspecttech.model.itemformcontrol;

import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class ItemFormControlAddMediaViewModel extends ItemFormControlsViewModel implements Serializable {
    private final String title;
    private final Item_Form_Controls itemFormControls;
    /**
     * Points at a separate media row object rather than copying it, so changes made through either
     * reference are seen by both, and the setter only swaps which row is linked.
     */
    private ItemFormControlMediaViewModel itemFormControlMediaViewModel;
    private Template_Section_Item templateSectionItem;

    public ItemFormControlAddMediaViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier,
                                            String title, Item_Form_Controls itemFormControls,
                                            ItemFormControlMediaViewModel itemFormControlMediaViewModel,
                                            Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.title = title;
        this.itemFormControls = itemFormControls;
        this.itemFormControlMediaViewModel = itemFormControlMediaViewModel;
        this.templateSectionItem = templateSectionItem;
    }

    public String getTitle() {
        return title;
    }

    public Item_Form_Controls getItemFormControls() {
        return itemFormControls;
    }

    public ItemFormControlMediaViewModel getItemFormControlMediaViewModel() {
        return itemFormControlMediaViewModel;
    }

    public void setItemFormControlMediaViewModel(ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        this.itemFormControlMediaViewModel = itemFormControlMediaViewModel;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }

    /**
     * Unlike itemFormControls, the section item can be replaced after construction.
     */
    public void setTemplateSectionItem(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
    }
}
