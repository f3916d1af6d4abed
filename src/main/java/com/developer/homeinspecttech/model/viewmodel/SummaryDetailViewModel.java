/*
 * Groups a section, one of its items and an ItemCommentViewModel for a summary detail view. All
 * three start null and are filled only through their setters, so callers must set each value
 * before reading it.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class SummaryDetailViewModel implements Serializable {
    private Template_Section_Item templateSectionItem;
    private Template_Section templateSection;

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public void setTemplateSection(Template_Section templateSection) {
        this.templateSection = templateSection;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }

    public void setTemplateSectionItem(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
    }

    public ItemCommentViewModel getItemCommentViewModel() {
        return itemCommentViewModel;
    }

    public void setItemCommentViewModel(ItemCommentViewModel itemCommentViewModel) {
        this.itemCommentViewModel = itemCommentViewModel;
    }

    /**
     * Declared after the accessors but still a normal instance field, null until
     * setItemCommentViewModel runs.
     */
    private ItemCommentViewModel itemCommentViewModel;


}
