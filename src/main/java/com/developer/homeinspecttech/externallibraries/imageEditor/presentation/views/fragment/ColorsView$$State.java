/*
 * Forwards setupAdapter to every attached ColorsView. Through AddToEndStrategy it also appends
 * each call to the saved command list, so a view attaching later is handed every colour list
 * passed so far, in call order.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import java.util.List;

public class ColorsView$$State extends MvpViewState<ColorsView> implements ColorsView
{

    @Override
    public void setupAdapter(List<EditorColor> colors)
    {
        SetupAdapterCommand setupAdapterCommand = new SetupAdapterCommand(colors);
        // Queued before checking for views, so a list set while none is attached is still
        // delivered on attach.
        mViewCommands.beforeApply(setupAdapterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ColorsView mvpView : mViews)
        {
            mvpView.setupAdapter(colors);
        }

        // Skipped by the early return when no view is attached.
        mViewCommands.afterApply(setupAdapterCommand);
    }

    public class SetupAdapterCommand extends ViewCommand<ColorsView>
    {
        public final List<EditorColor> colors;

        SetupAdapterCommand(List<EditorColor> colors)
        {
            super("setupAdapter", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override
        public void apply(ColorsView mvpView)
        {
            mvpView.setupAdapter(colors);
        }
    }

}
