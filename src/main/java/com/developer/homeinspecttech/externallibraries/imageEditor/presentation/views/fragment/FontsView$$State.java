/*
 * Forwards setupAdapter to every attached FontsView. Through AddToEndStrategy it also appends each
 * call to the saved command list, so a view attaching later receives every font list passed, in
 * order.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;

import java.util.List;

public class FontsView$$State extends MvpViewState<FontsView> implements FontsView
{

    @Override
    public void setupAdapter(List<Font> fonts)
    {
        SetupAdapterCommand setupAdapterCommand = new SetupAdapterCommand(fonts);
        // Queued before the empty check, so fonts set while no view is attached are still
        // delivered on attach.
        mViewCommands.beforeApply(setupAdapterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FontsView mvpView : mViews)
        {
            mvpView.setupAdapter(fonts);
        }

        mViewCommands.afterApply(setupAdapterCommand);
    }

    public class SetupAdapterCommand extends ViewCommand<FontsView>
    {
        public final List<Font> fonts;

        SetupAdapterCommand(List<Font> fonts)
        {
            // The tag names the method; the strategy class decides how the command is stored.
            super("setupAdapter", AddToEndStrategy.class);
            this.fonts = fonts;
        }

        @Override
        public void apply(FontsView mvpView)
        {
            mvpView.setupAdapter(fonts);
        }
    }

}
