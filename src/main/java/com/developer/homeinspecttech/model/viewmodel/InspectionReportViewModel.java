/*
 * Pairs an inspection's template link with the template it points to; both fields start null, are
 * filled only by their setters and are not checked to belong together.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template;

import java.io.Serializable;

public class InspectionReportViewModel implements Serializable {
    private Inspection_Templates inspectionTemplates;
    private Template template;

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    public void setInspectionTemplates(Inspection_Templates inspectionTemplates) {
        this.inspectionTemplates = inspectionTemplates;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }
}
