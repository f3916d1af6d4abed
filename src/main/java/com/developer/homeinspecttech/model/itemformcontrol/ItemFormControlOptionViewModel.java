/*
 * Represents an option row of a form control, with its title, selection flag, and the control and
 * section item it belongs to. Three constructors fill different subsets: one title with an
 * explicit selection, one title left unselected, or a list of titles in place of a single one.
 */
package com.developer.homeinspecttech.model.itemformcontrol;

import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class ItemFormControlOptionViewModel extends ItemFormControlsViewModel implements Serializable {
    private String optionTitle;
    private boolean isSelected;
    private Item_Form_Controls itemFormControls;
    private Template_Section_Item templateSectionItem;
    /**
     * Filled only by the list constructor or setOptionTitleList. The single-title constructors
     * leave it null, and the list constructor leaves optionTitle null, so readers must check which
     * one is set.
     */
    private List<String> optionTitleList;

    /**
     * Sets both the title and the initial selection state; the title list stays null.
     */
    public ItemFormControlOptionViewModel(int currentIndex, boolean isVisible,
                                          cellType cellIdentifier, String optionTitle, boolean isSelected,
                                          Item_Form_Controls itemFormControls, Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.optionTitle = optionTitle;
        this.isSelected = isSelected;
        this.itemFormControls = itemFormControls;
        this.templateSectionItem = templateSectionItem;
    }

    /**
     * Leaves isSelected at its Java default of false.
     */
    public ItemFormControlOptionViewModel(int currentIndex, boolean isVisible,
                                          cellType cellIdentifier, String optionTitle,
                                          Item_Form_Controls itemFormControls,
                                          Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.optionTitle = optionTitle;
        this.itemFormControls = itemFormControls;
        this.templateSectionItem = templateSectionItem;
    }

    /**
     * Stores the given list reference as optionTitleList without copying; despite the parameter
     * name, the single optionTitle field stays null.
     */
    public ItemFormControlOptionViewModel(int currentIndex, boolean isVisible,
                                          cellType cellIdentifier, List<String> optionTitle,
                                          Item_Form_Controls itemFormControls,
                                          Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.optionTitleList = optionTitle;
        this.itemFormControls = itemFormControls;
        this.templateSectionItem = templateSectionItem;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this row's flag; no other option row of the same control is cleared, so
     * single-choice behaviour must be kept by the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Item_Form_Controls getItemFormControls() {
        return itemFormControls;
    }

    public void setItemFormControls(Item_Form_Controls itemFormControls) {
        this.itemFormControls = itemFormControls;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }

    public void setTemplateSectionItem(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
    }

    public List<String> getOptionTitleList() {
        return optionTitleList;
    }

    public void setOptionTitleList(List<String> optionTitleList) {
        this.optionTitleList = optionTitleList;
    }
}
