/*
 * View contract that shows a list of stickers, sets a toolbar subtitle from a resource id, and
 * adds a sticker bitmap with a color.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;

import java.util.List;

public interface StickersView extends MvpView {
    void setupAdapter(List<Sticker> letterStickers);

    void setupToolbarSubtitle(int titleId);

    @StateStrategyType(SkipStrategy.class)
    void addSticker(Bitmap sticker, int color);
}
