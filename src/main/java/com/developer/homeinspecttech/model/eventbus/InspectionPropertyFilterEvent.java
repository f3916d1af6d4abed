/*
 * Carries a list of NotePropertyModel.Data entries as one object read through its single getter.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.note.NotePropertyModel;

import java.util.List;

public class InspectionPropertyFilterEvent {

    private final List<NotePropertyModel.Data> inspectionPropertyList;

    public InspectionPropertyFilterEvent(List<NotePropertyModel.Data> inspectionPropertyList) {
        this.inspectionPropertyList = inspectionPropertyList;
    }

    public List<NotePropertyModel.Data> getInspectionPropertyList() {
        return inspectionPropertyList;
    }
}
