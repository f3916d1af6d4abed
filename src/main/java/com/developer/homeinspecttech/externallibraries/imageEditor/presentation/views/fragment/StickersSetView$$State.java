/*
 * Forwards sticker-set updates to every attached StickersSetView and records them in the command
 * queue. setupAdapter uses AddToEndStrategy and is replayed to views that attach later.
 * showStickers uses SkipStrategy, matching the annotation on the interface, so it reaches only the
 * views attached at call time and is never replayed.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickersSetView$$State extends MvpViewState<StickersSetView> implements StickersSetView {
    public StickersSetView$$State() {
    }

    @Override
    public void setupAdapter(List<StickersSet> stickersSets) {
        StickersSetView$$State.SetupAdapterCommand setupAdapterCommand = new StickersSetView$$State.SetupAdapterCommand(stickersSets);
        // Queues the command before checking for views, so a list set while no view is attached is
        // still delivered on attach.
        super.mViewCommands.beforeApply(setupAdapterCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<StickersSetView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            StickersSetView view = iterator.next();
            view.setupAdapter(stickersSets);
        }

        super.mViewCommands.afterApply(setupAdapterCommand);
    }

    @Override
    public void showStickers(int titleId, ArrayList<Sticker> letterStickers) {
        StickersSetView$$State.ShowStickersCommand showStickersCommand = new StickersSetView$$State.ShowStickersCommand(titleId, letterStickers);
        // The skip strategy keeps nothing in the queue. When no view is attached, this call is
        // dropped entirely by the return below.
        super.mViewCommands.beforeApply(showStickersCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<StickersSetView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            StickersSetView view = iterator.next();
            view.showStickers(titleId, letterStickers);
        }

        super.mViewCommands.afterApply(showStickersCommand);
    }

    public class ShowStickersCommand extends ViewCommand<StickersSetView> {
        /**
         * title carries the titleId argument unchanged.
         */
        public final int title;
        public final ArrayList<Sticker> stickers;

        ShowStickersCommand(int title, ArrayList<Sticker> stickers) {
            // SkipStrategy keeps this command out of the replay queue, so showing stickers is not
            // repeated when a view re-attaches.
            super("showStickers", SkipStrategy.class);
            this.title = title;
            this.stickers = stickers;
        }

        @Override
        public void apply(StickersSetView mvpView) {
            mvpView.showStickers(this.title, this.stickers);
        }
    }

    public class SetupAdapterCommand extends ViewCommand<StickersSetView> {
        public final List<StickersSet> stickersSets;

        SetupAdapterCommand(List<StickersSet> stickersSets) {
            super("setupAdapter", AddToEndStrategy.class);
            this.stickersSets = stickersSets;
        }

        @Override
        public void apply(StickersSetView mvpView) {
            mvpView.setupAdapter(this.stickersSets);
        }
    }
}
