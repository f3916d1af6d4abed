/*
 * Wraps a recommendation view model with a template id and an edit flag, all final and read back
 * unchanged.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;

public class ItemCommentRecommendationEvent {

    private final SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel;
    /**
     * A primitive long, so it cannot be null and defaults to whatever the caller passes, including
     * 0.
     */
    private final long inspectionTemplateId;
    private final boolean isFromEditComment;

    /**
     * The flag is last, after the id; swapping the boolean and long is impossible by type, but
     * keep this order when adding parameters.
     */
    public ItemCommentRecommendationEvent(SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel, long inspectionTemplateId, boolean isFromEditComment) {
        this.sectionItemCommentRecommendationViewModel = sectionItemCommentRecommendationViewModel;
        this.inspectionTemplateId = inspectionTemplateId;
        this.isFromEditComment = isFromEditComment;
    }

    public SectionItemCommentRecommendationViewModel getSectionItemCommentRecommendationViewModel() {
        return sectionItemCommentRecommendationViewModel;
    }

    public long getInspectionTemplateId() {
        return inspectionTemplateId;
    }

    public boolean isFromEditComment() {
        return isFromEditComment;
    }
}
