/*
 * Pairs a template section with a list of its items for display. Both start null and are set and
 * read only through the accessors.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class TemplateSectionItemViewModel implements Serializable {
    private Template_Section templateSection;
    private List<Template_Section_Item> templateSectionItemList;

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public void setTemplateSection(Template_Section templateSection) {
        this.templateSection = templateSection;
    }

    public List<Template_Section_Item> getTemplateSectionItemList() {
        return templateSectionItemList;
    }

    public void setTemplateSectionItemList(List<Template_Section_Item> templateSectionItemList) {
        // Stores the caller's list by reference, so later changes to it are seen by readers of
        // this model.
        this.templateSectionItemList = templateSectionItemList;
    }
}
