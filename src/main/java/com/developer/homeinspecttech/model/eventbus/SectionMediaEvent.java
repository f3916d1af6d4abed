/*
 * Groups a section's media list with the section, its template and a position, all fixed at
 * construction and read through getters.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;

import java.util.List;

public class SectionMediaEvent {

    private final List<Section_Media> sectionMediaList;
    private final Template_Section templateSection;
    private final Inspection_Templates inspectionTemplate;
    /**
     * Stored as given and not checked against sectionMediaList.
     */
    private final int position;

    /**
     * The only constructor, so every field is always assigned, though object arguments may be
     * null.
     */
    public SectionMediaEvent(List<Section_Media> sectionMediaList, Template_Section templateSection, Inspection_Templates inspectionTemplate, int position) {
        this.sectionMediaList = sectionMediaList;
        this.templateSection = templateSection;
        this.inspectionTemplate = inspectionTemplate;
        this.position = position;
    }

    public List<Section_Media> getSectionMediaList() {
        return sectionMediaList;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public Inspection_Templates getInspectionTemplate() {
        return inspectionTemplate;
    }

    public int getPosition() {
        return position;
    }
}
