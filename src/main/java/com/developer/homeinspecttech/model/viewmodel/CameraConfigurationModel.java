/*
 * Holds one camera setting row: a fixed title and enum value chosen at construction, plus an int
 * selection state that is the only thing that can change afterward.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;

import java.io.Serializable;

public class CameraConfigurationModel implements Serializable {
	private final EnumConstant.CameraConfigurationEnum cameraConfigurationEnum;
	private final String Title;
	/**
	 * Stored as an int rather than a boolean, and the class puts no bound on its values.
	 */
	private int isSelected;

	public CameraConfigurationModel(String title, int isSelected, EnumConstant.CameraConfigurationEnum userReportConfigurationEnum) {
		Title = title;
		this.isSelected = isSelected;
		cameraConfigurationEnum = userReportConfigurationEnum;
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

	public EnumConstant.CameraConfigurationEnum getCameraConfigurationEnum() {
		return cameraConfigurationEnum;
	}
}
