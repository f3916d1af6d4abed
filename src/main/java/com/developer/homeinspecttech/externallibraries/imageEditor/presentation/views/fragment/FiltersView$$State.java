/*
 * Relays FiltersView calls to every attached view and keeps each one in the saved command list for
 * views that attach later. Setting up the adapter carries both the image Uri and the filter list,
 * a filter change carries a ColorMatrix, and an intensity click carries a Fragment. All three
 * commands use AddToEndStrategy, so they are replayed in call order, including every intermediate
 * filter change.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.ColorMatrix;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;

import java.util.List;

public class FiltersView$$State extends MvpViewState<FiltersView> implements FiltersView
{

    @Override
    public void setupFiltersAdapter(Uri uri, List<Filter> filters)
    {
        SetupFiltersAdapterCommand setupFiltersAdapterCommand = new SetupFiltersAdapterCommand(uri, filters);
        // Stored before the attach check, so the Uri and filters reach a view attached after this
        // call.
        mViewCommands.beforeApply(setupFiltersAdapterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FiltersView mvpView : mViews)
        {
            mvpView.setupFiltersAdapter(uri, filters);
        }

        mViewCommands.afterApply(setupFiltersAdapterCommand);
    }

    public class SetupFiltersAdapterCommand extends ViewCommand<FiltersView>
    {
        public final Uri uri;
        public final List<Filter> filters;

        SetupFiltersAdapterCommand(Uri uri, List<Filter> filters)
        {
            super("setupFiltersAdapter", AddToEndStrategy.class);
            // Both arguments are kept on the command so that apply can repeat the exact call on
            // replay.
            this.uri = uri;
            this.filters = filters;
        }

        @Override
        public void apply(FiltersView mvpView)
        {
            mvpView.setupFiltersAdapter(uri, filters);
        }
    }


    @Override
    public void filterChanged(ColorMatrix colorMatrix)
    {
        FilterChangedCommand filterChangedCommand = new FilterChangedCommand(colorMatrix);
        // Each change is appended, so selecting three filters while detached replays three
        // filterChanged calls in that order.
        mViewCommands.beforeApply(filterChangedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FiltersView mvpView : mViews)
        {
            mvpView.filterChanged(colorMatrix);
        }

        mViewCommands.afterApply(filterChangedCommand);
    }

    public class FilterChangedCommand extends ViewCommand<FiltersView>
    {
        /**
         * The command holds the ColorMatrix reference given to filterChanged, and replay passes
         * that same object.
         */
        public final ColorMatrix colorMatrix;

        FilterChangedCommand(ColorMatrix colorMatrix)
        {
            super("filterChanged", AddToEndStrategy.class);
            this.colorMatrix = colorMatrix;
        }

        @Override
        public void apply(FiltersView mvpView)
        {
            mvpView.filterChanged(colorMatrix);
        }
    }


    @Override
    public void onChangeFilterIntensityClicked(Fragment fragment)
    {
        OnChangeFilterIntensityClickedCommand onChangeFilterIntensityClickedCommand = new OnChangeFilterIntensityClickedCommand(fragment);
        mViewCommands.beforeApply(onChangeFilterIntensityClickedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FiltersView mvpView : mViews)
        {
            mvpView.onChangeFilterIntensityClicked(fragment);
        }

        // Skipped by the early return above when no view is attached.
        mViewCommands.afterApply(onChangeFilterIntensityClickedCommand);
    }

    public class OnChangeFilterIntensityClickedCommand extends ViewCommand<FiltersView>
    {
        public final Fragment fragment;

        OnChangeFilterIntensityClickedCommand(Fragment fragment)
        {
            // Unlike AdjustView.adjustChanged, this fragment-carrying call uses AddToEndStrategy,
            // so it is replayed on attach too.
            super("onChangeFilterIntensityClicked", AddToEndStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(FiltersView mvpView)
        {
            mvpView.onChangeFilterIntensityClicked(fragment);
        }
    }

}
