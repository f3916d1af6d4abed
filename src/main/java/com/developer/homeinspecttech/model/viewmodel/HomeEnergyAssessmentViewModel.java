/*
 * Gathers the seven home energy score sections of one assessment, one entity per section and each
 * null until its setter runs, together with a progress list of AssessmentModel entries. The
 * progress list is not built on construction, so getAssessmentModelList returns null until
 * setAssessmentModelList is called. That call builds one entry per value that
 * AssessmentsEnum.getAssessmentsList returns, in that order, each marked incomplete with an empty
 * error message. Callers then update entries in place through setCompleted and setErrMessage.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeEnergyAssessmentViewModel implements Serializable {
    private Home_Energy_Score_About_Home homeEnergyScoreAboutHome;
    private Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation;
    private Home_Energy_Score_Walls homeEnergyScoreWalls;
    private Home_Energy_Score_Windows_Skylights homeEnergyScoreWindowsSkylights;
    private Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling;
    private Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic;
    private Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance;
    /**
     * Null until setAssessmentModelList runs; no setter accepts a list from outside.
     */
    private List<AssessmentModel> assessmentModelList;

    public Home_Energy_Score_About_Home getHomeEnergyScoreAboutHome() {
        return homeEnergyScoreAboutHome;
    }

    public void setHomeEnergyScoreAboutHome(Home_Energy_Score_About_Home homeEnergyScoreAboutHome) {
        this.homeEnergyScoreAboutHome = homeEnergyScoreAboutHome;
    }

    public Home_Energy_Score_Roof_Attic_Foundation getHomeEnergyScoreRoofAtticFoundation() {
        return homeEnergyScoreRoofAtticFoundation;
    }

    public void setHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation) {
        this.homeEnergyScoreRoofAtticFoundation = homeEnergyScoreRoofAtticFoundation;
    }

    public Home_Energy_Score_Walls getHomeEnergyScoreWalls() {
        return homeEnergyScoreWalls;
    }

    public void setHomeEnergyScoreWalls(Home_Energy_Score_Walls homeEnergyScoreWalls) {
        this.homeEnergyScoreWalls = homeEnergyScoreWalls;
    }

    public Home_Energy_Score_Windows_Skylights getHomeEnergyScoreWindowsSkylights() {
        return homeEnergyScoreWindowsSkylights;
    }

    public void setHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights homeEnergyScoreWindowsSkylights) {
        this.homeEnergyScoreWindowsSkylights = homeEnergyScoreWindowsSkylights;
    }

    public Home_Energy_Score_Heating_Cooling getHomeEnergyScoreHeatingCooling() {
        return homeEnergyScoreHeatingCooling;
    }

    public void setHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling) {
        this.homeEnergyScoreHeatingCooling = homeEnergyScoreHeatingCooling;
    }

    public Home_Energy_Score_Photovoltaic getHomeEnergyScorePhotovoltaic() {
        return homeEnergyScorePhotovoltaic;
    }

    public void setHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic) {
        this.homeEnergyScorePhotovoltaic = homeEnergyScorePhotovoltaic;
    }

    public Home_Energy_Score_Home_Performance getHomeEnergyScoreHomePerformance() {
        return homeEnergyScoreHomePerformance;
    }

    public void setHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance) {
        this.homeEnergyScoreHomePerformance = homeEnergyScoreHomePerformance;
    }

    public List<AssessmentModel> getAssessmentModelList() {
        return assessmentModelList;
    }

    /**
     * Takes no argument and rebuilds from scratch, so calling it again replaces entries already
     * marked completed or holding an error message with fresh defaults; call it once, before any
     * progress is recorded.
     */
    public void setAssessmentModelList() {
        assessmentModelList = prepareAssessmentList();
    }

    /**
     * Builds a new list on every call. For example, if getAssessmentsList returns three values,
     * the result holds three entries, all with isCompleted false and errMessage empty; an empty
     * enum list gives an empty result, not null.
     */
    private List<AssessmentModel> prepareAssessmentList() {
        List<EnumHomeEnergyConstant.AssessmentsEnum> list = EnumHomeEnergyConstant.AssessmentsEnum.getAssessmentsList();
        List<AssessmentModel> assessmentModelList = new ArrayList<>();
        for (EnumHomeEnergyConstant.AssessmentsEnum assessmentsEnum : list) {
            // The result follows the order of the enum list, so each position in
            // assessmentModelList matches the same position in the list from getAssessmentsList.
            assessmentModelList.add(new AssessmentModel(assessmentsEnum, false, ""));
        }
        return assessmentModelList;

    }

    /**
     * This is a ViewModel for {@link EnumHomeEnergyConstant.AssessmentsEnum}
     */

    public static class AssessmentModel implements Serializable {
        /**
         * The enum names the assessment step, while isCompleted and errMessage track that step's
         * state.
         */
        private EnumHomeEnergyConstant.AssessmentsEnum assessmentsEnum;
        private boolean isCompleted;
        /**
         * Starts as an empty string, not null, when built by prepareAssessmentList, so readers
         * need no null check unless setErrMessage later stores null.
         */
        private String errMessage;

        public AssessmentModel(EnumHomeEnergyConstant.AssessmentsEnum assessmentsEnum, boolean isCompleted, String errMessage) {
            this.assessmentsEnum = assessmentsEnum;
            this.isCompleted = isCompleted;
            this.errMessage = errMessage;
        }

        public EnumHomeEnergyConstant.AssessmentsEnum getAssessmentsEnum() {
            return assessmentsEnum;
        }

        public void setAssessmentsEnum(EnumHomeEnergyConstant.AssessmentsEnum assessmentsEnum) {
            this.assessmentsEnum = assessmentsEnum;
        }

        public boolean isCompleted() {
            return isCompleted;
        }

        public void setCompleted(boolean completed) {
            isCompleted = completed;
        }

        public String getErrMessage() {
            return errMessage;
        }

        public void setErrMessage(String errMessage) {
            this.errMessage = errMessage;
        }

        @Override
        public String toString() {
            // Delegates to the enum's own text, so a null assessmentsEnum, which the setter
            // allows, makes this throw NullPointerException.
            return assessmentsEnum.toString();
        }
    }
}
