/*
 * Contract for the adjust screen: it receives the list of Adjust items and is handed a Fragment
 * when an adjustment changes.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;

import java.util.List;

public interface AdjustView extends MvpView {

    void setupAdapter(List<Adjust> adjusts);

    /**
     * Not kept for replay, so a view attaching later does not see earlier calls.
     */
    @StateStrategyType(SkipStrategy.class)
    void adjustChanged(Fragment fragment);

}
