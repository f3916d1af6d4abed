/*
 * Pairs one report item tip with its media list. The tip is fixed by the constructor, while the
 * media list can be replaced later through its setter.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips;

import java.io.Serializable;
import java.util.List;

public class ReportItemTipsMediaViewModel implements Serializable {
    /**
     * Final with no setter, so the tip passed to the constructor stays for the object's lifetime.
     * The constructor stores it without a null check.
     */
    private final Report_Item_Tips reportItemTips;
    private List<Item_Tips_Media> itemTipsMediaList;

    public ReportItemTipsMediaViewModel(Report_Item_Tips reportItemTips, List<Item_Tips_Media> itemTipsMediaList) {
        this.reportItemTips = reportItemTips;
        this.itemTipsMediaList = itemTipsMediaList;
    }

    public List<Item_Tips_Media> getItemTipsMediaList() {
        return itemTipsMediaList;
    }

    public Report_Item_Tips getReportItemTips() {
        return reportItemTips;
    }

    public void setItemTipsMediaList(List<Item_Tips_Media> itemTipsMediaList) {
        this.itemTipsMediaList = itemTipsMediaList;
    }
}
