/*
 * Row model for an inspection item cell, holding a template section item together with its list of
 * status records on top of the shared index, visibility and cell type.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class SectionItemInspectionItemViewModel extends SectionItemViewModel implements Serializable {

    /**
     * Not final, so setSectionItem can swap the item while the row keeps its index and cell type.
     */
    private Template_Section_Item sectionItem;
    /**
     * The list is stored by reference rather than copied, so changes the caller makes to it show
     * through getSection_item_statuses. The reference itself can never be replaced.
     */
    private final List<Section_Item_Status> section_item_statuses;

    public SectionItemInspectionItemViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, List<Section_Item_Status> section_item_statuses) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.section_item_statuses = section_item_statuses;
    }


    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public void setSectionItem(Template_Section_Item sectionItem) {
        this.sectionItem = sectionItem;
    }

    public List<Section_Item_Status> getSection_item_statuses() {
        return section_item_statuses;
    }
}
