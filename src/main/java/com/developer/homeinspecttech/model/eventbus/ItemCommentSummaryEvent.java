/*
 * Wraps a summary view model with the template id and a flag telling whether it came from editing
 * a comment.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;

public class ItemCommentSummaryEvent {

    private final SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel;
    private final long inspectionTemplateId;
    private final boolean isFromEditComment;

    /**
     * Same parameter order as the recommendation event: view model, then template id, then flag.
     */
    public ItemCommentSummaryEvent(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel, long inspectionTemplateId, boolean isFromEditComment) {
        this.sectionItemCommentSummaryViewModel = sectionItemCommentSummaryViewModel;
        this.inspectionTemplateId = inspectionTemplateId;
        this.isFromEditComment = isFromEditComment;
    }

    public SectionItemCommentSummaryViewModel getSectionItemCommentSummaryViewModel() {
        return sectionItemCommentSummaryViewModel;
    }

    public long getInspectionTemplateId() {
        return inspectionTemplateId;
    }

    public boolean isFromEditComment() {
        return isFromEditComment;
    }
}
