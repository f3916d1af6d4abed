/*
 * Holds the header row above an item's comments. It carries the section item, its codebook
 * references and its tips media rows, all fixed at construction. The lists are kept as passed, not
 * copied, and are returned as the same objects.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;

import java.io.Serializable;
import java.util.List;

public class SectionItemCommentHeaderViewModel extends SectionItemViewModel implements Serializable {

    private final Template_Section_Item sectionItem;
    /**
     * Final guards only the reference, so callers can still change the list's contents through the
     * getter.
     */
    private final List<Report_Item_Codebooks> reportItemCodeBooksList;
    /**
     * Elements are ReportItemTipsMediaViewModel from the viewmodel package, not
     * SectionItemViewModel rows.
     */
    private final List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList;

    public SectionItemCommentHeaderViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, List<Report_Item_Codebooks> reportItemCodeBooksList, List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.reportItemCodeBooksList = reportItemCodeBooksList;
        this.reportItemTipsMediaViewModelList = reportItemTipsMediaViewModelList;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    public List<Report_Item_Codebooks> getReportItemCodeBooksList() {
        return reportItemCodeBooksList;
    }

    public List<ReportItemTipsMediaViewModel> getReportItemTipsMediaViewModelList() {
        return reportItemTipsMediaViewModelList;
    }
}
