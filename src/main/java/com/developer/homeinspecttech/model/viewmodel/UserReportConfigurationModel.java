/*
 * Describes one report configuration entry: a fixed title, a fixed kind from
 * UserReportConfigurationEnum and a changeable int selection state.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;

import java.io.Serializable;

public class UserReportConfigurationModel implements Serializable {
   private final String Title;
    /**
     * An int rather than a boolean; only setIsSelected changes it after construction.
     */
    private int isSelected;
    private final EnumConstant.UserReportConfigurationEnum userReportConfigurationEnum;

    public UserReportConfigurationModel(String title, int isSelected, EnumConstant.UserReportConfigurationEnum userReportConfigurationEnum) {
        // The field is named Title with a capital T, so the assignment needs no this qualifier.
        Title = title;
        this.isSelected = isSelected;
        this.userReportConfigurationEnum = userReportConfigurationEnum;
    }

    public String getTitle() {
        return Title;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public EnumConstant.UserReportConfigurationEnum getUserReportConfigurationEnum() {
        return userReportConfigurationEnum;
    }
}
