/*
 * Carries section item lists between components, with four constructors that each fill a different
 * subset of fields. Only mainSectionItemsList is set by every constructor; any field a constructor
 * skips stays null, 0 or false. Readers must know which constructor built the event before
 * trusting a getter, since an unset value looks the same as a real 0 or false.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;

import java.util.List;

public class SectionItemEvent {

    /**
     * The only final field, because every constructor assigns it.
     */
    private final List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Set only by the five-argument constructor, from its adapterPosition argument.
     */
    private int materialSectionItemPosition;
    private SectionItemPagerModel sectionItemPagerModel;

    /**
     * Filled only by the five-argument constructor; null otherwise.
     */
    private List<Template_Section> templateSectionList;

    private int currentIndex;
    private Inspection_Templates inspectionTemplates;
    private Template_Section templateSection;
    /**
     * Only the first constructor sets this; the others leave it false.
     */
    private boolean isDuplicate;

    /**
     * Sets the template, section, item list and duplicate flag; leaves the pager model, section
     * list and both positions unset.
     */
    public SectionItemEvent(Inspection_Templates inspectionTemplates, Template_Section templateSection, List<SectionItemViewModel> mainSectionItemsList, boolean isDuplicate) {
        this.inspectionTemplates = inspectionTemplates;
        this.templateSection = templateSection;
        this.mainSectionItemsList = mainSectionItemsList;
        this.isDuplicate = isDuplicate;
    }

    /**
     * Sets only the pager model and item list; template and section getters return null for events
     * made this way.
     */
    public SectionItemEvent(SectionItemPagerModel sectionItemPagerModel, List<SectionItemViewModel> mainSectionItemsList) {
        this.mainSectionItemsList = mainSectionItemsList;
        this.sectionItemPagerModel = sectionItemPagerModel;
    }

    /**
     * Like the two-argument form but also carries the section and template.
     */
    public SectionItemEvent(SectionItemPagerModel sectionItemPagerModel, List<SectionItemViewModel> mainSectionItemsList, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        this.sectionItemPagerModel = sectionItemPagerModel;
        this.mainSectionItemsList = mainSectionItemsList;
        this.templateSection = templateSection;
        this.inspectionTemplates = inspectionTemplates;
    }

    /**
     * The last argument is stored as materialSectionItemPosition, and currentIndex is stored
     * separately, so the two ints can differ.
     */
    public SectionItemEvent(List<SectionItemViewModel> mainSectionItemsList, List<Template_Section> templateSectionList, Inspection_Templates inspectionTemplates, int currentIndex, int adapterPosition) {
        this.mainSectionItemsList = mainSectionItemsList;
        this.currentIndex = currentIndex;
        this.templateSectionList = templateSectionList;
        this.inspectionTemplates = inspectionTemplates;
        this.materialSectionItemPosition = adapterPosition;
    }

    public List<SectionItemViewModel> getMainSectionItemsList() {
        return mainSectionItemsList;
    }

    /**
     * Returns 0 unless the five-argument constructor was used.
     */
    public int getMaterialSectionItemPosition() {
        return materialSectionItemPosition;
    }

    public SectionItemPagerModel getSectionItemPagerModel() {
        return sectionItemPagerModel;
    }

    public List<Template_Section> getTemplateSectionList() {
        return templateSectionList;
    }

    /**
     * Returns 0 unless the five-argument constructor was used, the same as a real first index.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    /**
     * True only when the first constructor was passed true.
     */
    public boolean isDuplicate() {
        return isDuplicate;
    }

    public Template_Section getTemplateSection() {
        return templateSection;
    }

}
