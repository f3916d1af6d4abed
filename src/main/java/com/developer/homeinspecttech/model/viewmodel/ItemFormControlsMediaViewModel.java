/*
 * Groups one form-control media record with the form control, template section, section item and
 * inspection template it belongs with, plus a downloaded flag, into one Serializable holder.
 * Callers create it with the implicit no-argument constructor and fill it through the setters.
 * Each getter returns exactly what was last set, so objects stay null and the flag stays false
 * until set. Nothing here checks that the records belong together.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class ItemFormControlsMediaViewModel implements Serializable {
    private Item_Form_Controls_Media itemFormControlsMedia;
    private Item_Form_Controls itemFormControls;
    private Template_Section templateSection;
    private Template_Section_Item templateSectionItem;
    private Inspection_Templates inspectionTemplates;
    /**
     * Defaults to false. It is read through isDownloaded and written through setDownloaded, the
     * usual boolean accessor pair.
     */
    private boolean isDownloaded;

    public Item_Form_Controls_Media getItemFormControlsMedia() {
        return itemFormControlsMedia;
    }

    public void setItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia) {
        this.itemFormControlsMedia = itemFormControlsMedia;
    }

    public Item_Form_Controls getItemFormControls() {
        return itemFormControls;
    }

    public void setItemFormControls(Item_Form_Controls itemFormControls) {
        this.itemFormControls = itemFormControls;
    }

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

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    public void setInspectionTemplates(Inspection_Templates inspectionTemplates) {
        this.inspectionTemplates = inspectionTemplates;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
