/*
 * View contract for a list of sticker sets. setupAdapter fills the list, and showStickers shows
 * stickers under a title resource id.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;

import java.util.ArrayList;
import java.util.List;

public interface StickersSetView extends MvpView {
    void setupAdapter(List<StickersSet> stickersSets);

    /**
     * The skip strategy delivers this call only to views attached at that moment and never replays
     * it.
     */
    @StateStrategyType(SkipStrategy.class)
    void showStickers(int titleId, ArrayList<Sticker> letterStickers);
}
