/*
 * Carries everything one page of a section-item pager needs: the template, its section, the
 * options, the item shown, the full item list and an icon value. Every field except the item list
 * is final and set only by the constructors. setSectionItemList can swap the item list in later.
 * Nothing here reads or changes the objects it holds.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.List;

public class SectionItemPagerModel implements Serializable {
    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    private final Template_Section_Item sectionItem;
    private final Options options;
    /**
     * Stored and returned unchanged; nothing in this class interprets the number.
     */
    private final int icon;
    private List<Template_Section_Item> sectionItemList;
    /**
     * Not final, so it stays false when the six-argument constructor is used.
     */
    private boolean isInspectionItemTabWithOnlyMaterial;

    /**
     * Parameter order differs from field order: options comes before sectionItem, so callers
     * passing positionally must match this signature.
     */
    public SectionItemPagerModel(Inspection_Templates inspectionTemplates, Template_Section templateSection, Options options, Template_Section_Item sectionItem, List<Template_Section_Item> sectionItemList, int icon) {
        this.inspectionTemplate = inspectionTemplates;
        this.templateSection = templateSection;
        this.sectionItem = sectionItem;
        // The caller's list is kept by reference, so later changes the caller makes to it show
        // through getSectionItemList.
        this.sectionItemList = sectionItemList;
        this.options = options;
        this.icon = icon;
    }

    public SectionItemPagerModel(Inspection_Templates inspectionTemplates, Template_Section templateSection, Options options, Template_Section_Item sectionItem, List<Template_Section_Item> sectionItemList, int icon, boolean isInspectionItemTabWithOnlyMaterial) {
        this.inspectionTemplate = inspectionTemplates;
        this.templateSection = templateSection;
        this.sectionItem = sectionItem;
        this.sectionItemList = sectionItemList;
        this.options = options;
        this.icon = icon;
        this.isInspectionItemTabWithOnlyMaterial = isInspectionItemTabWithOnlyMaterial;
    }


    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public List<Template_Section_Item> getSectionItemList() {
        return sectionItemList;
    }

    /**
     * The only reference that can change after construction; every other getter returns what the
     * constructor received.
     */
    public void setSectionItemList(List<Template_Section_Item> sectionItemList) {
        this.sectionItemList = sectionItemList;
    }

    public Options getOptions() {
        return options;
    }


    public Inspection_Templates getInspectionTemplate() {
        return inspectionTemplate;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public int getIcon() {
        return icon;

    }

    public boolean isInspectionItemTabWithOnlyMaterial() {
        return isInspectionItemTabWithOnlyMaterial;
    }
}
