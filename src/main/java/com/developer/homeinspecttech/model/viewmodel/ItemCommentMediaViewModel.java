/*
 * Wraps one item comment media record with its template context, held as an
 * InspectionTemplateViewModel, and a downloaded flag.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Item_Comment_Media;

import java.io.Serializable;

public class ItemCommentMediaViewModel implements Serializable {
    private Item_Comment_Media itemCommentMedia;
    private InspectionTemplateViewModel inspectionTemplateViewModel;
    /**
     * False on a new instance and changed only through setDownloaded; nothing here checks the
     * media itself.
     */
    private boolean isDownloaded;

    public Item_Comment_Media getItemCommentMedia() {
        return itemCommentMedia;
    }

    public void setItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        this.itemCommentMedia = itemCommentMedia;
    }

    public InspectionTemplateViewModel getInspectionTemplateViewModel() {
        return inspectionTemplateViewModel;
    }

    public void setInspectionTemplateViewModel(InspectionTemplateViewModel inspectionTemplateViewModel) {
        this.inspectionTemplateViewModel = inspectionTemplateViewModel;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
