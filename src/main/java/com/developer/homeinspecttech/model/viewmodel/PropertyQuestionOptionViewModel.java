/*
 * Holds one inspection question with its raw option records and a separate list of option view
 * models, as a Serializable unit filled through setters after the implicit constructor. Nothing
 * here builds one option list from the other. The two lists line up only if the caller fills them
 * that way.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Questions;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertyQuestionOptionViewModel implements Serializable {
    private Inspection_Questions inspectionQuestions;
    private ArrayList<Inspection_Question_Options> inspectionQuestionOptions;
    /**
     * Public as well as reachable through its getter and setter, so other code can read or replace
     * the list directly without calling either.
     */
    public ArrayList<InspectionQuestionOptionsViewModel> inspectionQuestionOptionsViewModelList;

    public Inspection_Questions getInspectionQuestions() {
        return inspectionQuestions;
    }

    public void setInspectionQuestions(Inspection_Questions inspectionQuestions) {
        this.inspectionQuestions = inspectionQuestions;
    }

    public ArrayList<Inspection_Question_Options> getInspectionQuestionOptions() {
        return inspectionQuestionOptions;
    }

    public void setInspectionQuestionOptions(ArrayList<Inspection_Question_Options> inspectionQuestionOptions) {
        this.inspectionQuestionOptions = inspectionQuestionOptions;
    }

    public ArrayList<InspectionQuestionOptionsViewModel> getInspectionQuestionOptionsViewModelList() {
        return inspectionQuestionOptionsViewModelList;
    }

    public void setInspectionQuestionOptionsViewModelList(ArrayList<InspectionQuestionOptionsViewModel> inspectionQuestionOptionsViewModelList) {
        this.inspectionQuestionOptionsViewModelList = inspectionQuestionOptionsViewModelList;
    }
}
