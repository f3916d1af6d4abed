/*
 * Pairs one question option with a contact view model and renders the option's text through
 * toString.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;

import java.io.Serializable;

/**
 * This is view model which is used to store {@link Inspection_Question_Options} and {@link ContactListViewModel}.
 */

public class InspectionQuestionOptionsViewModel implements Serializable {
    private Inspection_Question_Options inspectionQuestionOptions;
    private ContactListViewModel contactListViewModel;

    public InspectionQuestionOptionsViewModel(Inspection_Question_Options inspectionQuestionOptions, ContactListViewModel contactListViewModel) {
        this.inspectionQuestionOptions = inspectionQuestionOptions;
        this.contactListViewModel = contactListViewModel;
    }

    /**
     * Leaves both fields null; toString still works on such an instance and returns an empty
     * string.
     */
    public InspectionQuestionOptionsViewModel() {

    }

    public Inspection_Question_Options getInspectionQuestionOptions() {
        return inspectionQuestionOptions;
    }

    public void setInspectionQuestionOptions(Inspection_Question_Options inspectionQuestionOptions) {
        this.inspectionQuestionOptions = inspectionQuestionOptions;
    }

    public ContactListViewModel getContactListViewModel() {
        return contactListViewModel;
    }

    public void setContactListViewModel(ContactListViewModel contactListViewModel) {
        this.contactListViewModel = contactListViewModel;
    }

    @Override
    public String toString() {

        // Falls back to an empty string when the option is null, its text is null or its text is
        // empty, and otherwise returns the text unchanged. For example, option text Yes gives Yes,
        // while a missing option gives an empty string rather than null or the default object
        // text.
        return inspectionQuestionOptions != null && inspectionQuestionOptions.getOption_text() != null && !inspectionQuestionOptions.getOption_text().isEmpty() ? inspectionQuestionOptions.getOption_text() : "";
    }
}
