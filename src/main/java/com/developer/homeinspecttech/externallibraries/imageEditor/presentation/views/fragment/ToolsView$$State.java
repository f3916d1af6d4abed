/*
 * Passes the tool list to every attached ToolsView and records each call with AddToEndStrategy, so
 * a view that attaches later is replayed every earlier setupTools call in order. When no view is
 * attached, beforeApply still queues the command, and only the live loop and afterApply are
 * skipped.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import java.util.Iterator;
import java.util.List;

public class ToolsView$$State extends MvpViewState<ToolsView> implements ToolsView {
    public ToolsView$$State() {
    }

    @Override
    public void setupTools(List<Tool> tools) {
        ToolsView$$State.SetupToolsCommand setupToolsCommand = new ToolsView$$State.SetupToolsCommand(tools);
        super.mViewCommands.beforeApply(setupToolsCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<ToolsView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            ToolsView view = iterator.next();
            view.setupTools(tools);
        }

        super.mViewCommands.afterApply(setupToolsCommand);
    }

    public class SetupToolsCommand extends ViewCommand<ToolsView> {
        public final List<Tool> tools;

        SetupToolsCommand(List<Tool> tools) {
            // The name and strategy passed here decide how the queue treats the command. With
            // AddToEndStrategy, every call is kept.
            super("setupTools", AddToEndStrategy.class);
            this.tools = tools;
        }

        @Override
        public void apply(ToolsView mvpView) {
            mvpView.setupTools(this.tools);
        }
    }
}
