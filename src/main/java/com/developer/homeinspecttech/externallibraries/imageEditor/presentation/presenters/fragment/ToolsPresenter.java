/*
 * Presenter for the tool list. When the editor's app component exists, it injects a lazy tool list
 * and sends it to the view for setup.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.ToolsView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class ToolsPresenter extends MvpPresenter<ToolsView> {

    @Inject
    Lazy<List<Tool>> mTools;
    public ToolsPresenter() {
        // With no component, nothing is injected, mTools stays null and the view receives no
        // tools.
        if (EditorActivity.getAppComponent() != null) {
            EditorActivity.getAppComponent().inject(this);
            getViewState().setupTools(mTools.get());
        }
    }
}
