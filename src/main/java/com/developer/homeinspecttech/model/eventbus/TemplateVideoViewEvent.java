/*
 * Pairs a list of template video records with an int position in one event, both fixed at
 * construction and returned unchanged.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;

import java.util.List;

public class TemplateVideoViewEvent {

    private final List<Inspection_Template_Videos> inspectionTemplateVideosList;

    /**
     * Not checked against the list size here, so a reader indexing the list must keep it within 0
     * to size minus one.
     */
    private final int position;

    public TemplateVideoViewEvent(final List<Inspection_Template_Videos> inspectionTemplateVideosList, final int position) {
        this.inspectionTemplateVideosList = inspectionTemplateVideosList;
        this.position = position;
    }

    public List<Inspection_Template_Videos> getInspectionTemplateVideosList() {
        return inspectionTemplateVideosList;
    }

    public int getPosition() {
        return position;
    }
}
