/*
 * Plain holder for one selectable report item: an int id, a name and a checked flag, set by the
 * constructor and not mapped by Gson.
 */
package com.developer.homeinspecttech.model.report;

import java.io.Serializable;

public class ReportItemListModel implements Serializable {

    public int reportItemID;
    public String reportItemName;
    public boolean isReportItemChecked;

    public ReportItemListModel(int reportItemID, String reportItemName, boolean isReportItemChecked) {
        this.reportItemID = reportItemID;
        this.reportItemName = reportItemName;
        this.isReportItemChecked = isReportItemChecked;
    }

    /**
     * Only the id has a getter; the name and checked state are read through the public fields.
     */
    public int getReportItemID() {
        return reportItemID;
    }
}
