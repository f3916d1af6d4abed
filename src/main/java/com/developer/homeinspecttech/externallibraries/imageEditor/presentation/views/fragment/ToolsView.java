/*
 * View contract that receives the list of tools to show.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import java.util.List;

public interface ToolsView extends MvpView {
    void setupTools(List<Tool> list);
}
