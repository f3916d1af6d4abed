/*
 * Groups a section's chart list with its template, the section itself and a position, all final
 * and read back through getters.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;

import java.util.List;

public class SectionChartEvent {

    private final List<Template_Section_Chart> sectionChartList;
    private final Inspection_Templates inspectionTemplates;
    private final Template_Section templateSection;
    /**
     * Stored as given; nothing checks it against sectionChartList or any other list.
     */
    private final int position;

    /**
     * All four values are required here since this is the only constructor; any of the object
     * arguments may still be passed as null.
     */
    public SectionChartEvent(List<Template_Section_Chart> sectionChartList, Inspection_Templates inspectionTemplates, Template_Section templateSection, int position) {
        this.sectionChartList = sectionChartList;
        this.inspectionTemplates = inspectionTemplates;
        this.templateSection = templateSection;
        this.position = position;
    }

    public List<Template_Section_Chart> getSectionChartList() {
        return sectionChartList;
    }

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public int getPosition() {
        return position;
    }
}
