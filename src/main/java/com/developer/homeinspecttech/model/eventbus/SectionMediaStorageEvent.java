/*
 * Carries an inspection template, one of its sections and a pair of media view-model lists as a
 * single event object; all three are fixed in the constructor and only read back, with the lists
 * shared by reference rather than copied.
 */
package com.developer.homeinspecttech.model.eventbus;

import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;

import java.util.List;

public class SectionMediaStorageEvent {

    private final Inspection_Templates inspectionTemplate;

    private final Template_Section templateSection;

    /**
     * First and second lists share one element type and nothing here tells them apart, so sender
     * and receiver must agree on which list goes in which slot.
     */
    private final Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> pair;

    public SectionMediaStorageEvent(final Inspection_Templates inspectionTemplate, final Template_Section templateSection, final Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> pair) {
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.pair = pair;
    }

    public Inspection_Templates getInspectionTemplate() {
        return inspectionTemplate;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

    public Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> getPair() {
        return pair;
    }
}
