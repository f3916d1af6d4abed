/*
 * Relays AdjustView calls to every attached view and records them in the saved command list, which
 * the MVP library replays to views that attach later. setupAdapter uses AddToEndStrategy, so every
 * list of adjustments passed is kept and replayed in call order. adjustChanged uses SkipStrategy,
 * so it is never kept and reaches only the views attached at the moment of the call.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;

import java.util.List;

public class AdjustView$$State extends MvpViewState<AdjustView> implements AdjustView
{

    @Override
    public void setupAdapter(List<Adjust> adjusts)
    {
        SetupAdapterCommand setupAdapterCommand = new SetupAdapterCommand(adjusts);
        // With AddToEndStrategy the command is appended here, before the attach check, so two
        // setupAdapter calls made while detached are both replayed, in order, on attach.
        mViewCommands.beforeApply(setupAdapterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(AdjustView mvpView : mViews)
        {
            mvpView.setupAdapter(adjusts);
        }

        mViewCommands.afterApply(setupAdapterCommand);
    }

    public class SetupAdapterCommand extends ViewCommand<AdjustView>
    {
        public final List<Adjust> adjusts;

        SetupAdapterCommand(List<Adjust> adjusts)
        {
            super("setupAdapter", AddToEndStrategy.class);
            this.adjusts = adjusts;
        }

        @Override
        public void apply(AdjustView mvpView)
        {
            mvpView.setupAdapter(adjusts);
        }
    }


    @Override
    public void adjustChanged(Fragment fragment)
    {
        AdjustChangedCommand adjustChangedCommand = new AdjustChangedCommand(fragment);
        mViewCommands.beforeApply(adjustChangedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(AdjustView mvpView : mViews)
        {
            mvpView.adjustChanged(fragment);
        }

        mViewCommands.afterApply(adjustChangedCommand);
    }

    public class AdjustChangedCommand extends ViewCommand<AdjustView>
    {
        public final Fragment fragment;

        AdjustChangedCommand(Fragment fragment)
        {
            // SkipStrategy, as declared on AdjustView.adjustChanged, keeps this command out of the
            // saved list, so a fragment passed while no view is attached is dropped.
            super("adjustChanged", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(AdjustView mvpView)
        {
            mvpView.adjustChanged(fragment);
        }
    }

}
