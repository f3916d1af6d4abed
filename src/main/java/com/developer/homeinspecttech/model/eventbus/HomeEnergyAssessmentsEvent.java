/*
 * Pairs one inspection's details with its energy-assessment view model so both travel together to
 * whoever reads them.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.HomeEnergyAssessmentViewModel;

public class HomeEnergyAssessmentsEvent {

    private final InspectionAdapterModel inspectionDetails;
    private final HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel;

    /**
     * The first parameter is stored in inspectionDetails; no this prefix is needed since the names
     * differ.
     */
    public HomeEnergyAssessmentsEvent(InspectionAdapterModel mInspectionDetails, HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel) {
        inspectionDetails = mInspectionDetails;
        this.homeEnergyAssessmentViewModel = homeEnergyAssessmentViewModel;
    }

    public InspectionAdapterModel getInspectionDetails() {
        return inspectionDetails;
    }

    public HomeEnergyAssessmentViewModel getHomeEnergyAssessmentViewModel() {
        return homeEnergyAssessmentViewModel;
    }
}
