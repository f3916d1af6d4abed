/*
 * Wraps a priority view model, its template and a flag that tells whether the comment came from
 * editing, set once and read through getters.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;

public class ItemCommentPriorityEvent {

    private final SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel;
    private final boolean isFromEditComment;
    private final Inspection_Templates inspectionTemplates;

    /**
     * Argument order differs from the field order: template comes before the flag. Unlike the
     * recommendation and summary events, this passes the whole Inspection_Templates object instead
     * of just its id.
     */
    public ItemCommentPriorityEvent(SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel, Inspection_Templates inspectionTemplates, boolean isFromEditComment) {
        this.sectionItemCommentPriorityViewModel = sectionItemCommentPriorityViewModel;
        this.inspectionTemplates = inspectionTemplates;
        this.isFromEditComment = isFromEditComment;
    }

    public SectionItemCommentPriorityViewModel getSectionItemCommentPriorityViewModel() {
        return sectionItemCommentPriorityViewModel;
    }

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    public boolean isFromEditComment() {
        return isFromEditComment;
    }
}
