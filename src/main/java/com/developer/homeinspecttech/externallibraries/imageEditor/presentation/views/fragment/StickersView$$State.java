/*
 * Relays sticker list updates to every attached StickersView and keeps a command queue for views
 * that attach later. setupAdapter and setupToolbarSubtitle use AddToEndStrategy, so each call is
 * appended and replayed in order on attach. addSticker uses SkipStrategy and is delivered only to
 * views attached at the time of the call. Every method builds its command, calls beforeApply,
 * returns early if no view is attached, loops over the views, then calls afterApply.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;

import java.util.Iterator;
import java.util.List;

public class StickersView$$State extends MvpViewState<StickersView> implements StickersView {
    public StickersView$$State() {
    }

    @Override
    public void setupAdapter(List<Sticker> letterStickers) {
        StickersView$$State.SetupAdapterCommand setupAdapterCommand = new StickersView$$State.SetupAdapterCommand(letterStickers);
        super.mViewCommands.beforeApply(setupAdapterCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<StickersView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            StickersView view = iterator.next();
            view.setupAdapter(letterStickers);
        }

        super.mViewCommands.afterApply(setupAdapterCommand);
    }

    @Override
    public void setupToolbarSubtitle(int titleId) {
        StickersView$$State.SetupToolbarSubtitleCommand setupToolbarSubtitleCommand = new StickersView$$State.SetupToolbarSubtitleCommand(titleId);
        // Each subtitle change is appended, not replaced. A view that attaches later receives
        // every earlier subtitle in order and ends on the last one.
        super.mViewCommands.beforeApply(setupToolbarSubtitleCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<StickersView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            StickersView view = iterator.next();
            view.setupToolbarSubtitle(titleId);
        }

        super.mViewCommands.afterApply(setupToolbarSubtitleCommand);
    }

    @Override
    public void addSticker(Bitmap sticker, int color) {
        StickersView$$State.AddStickerCommand addStickerCommand = new StickersView$$State.AddStickerCommand(sticker, color);
        // Nothing is queued for this skip command, so a sticker added while no view is attached is
        // lost at the return below.
        super.mViewCommands.beforeApply(addStickerCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<StickersView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            StickersView view = iterator.next();
            view.addSticker(sticker, color);
        }

        super.mViewCommands.afterApply(addStickerCommand);
    }

    public class AddStickerCommand extends ViewCommand<StickersView> {
        public final Bitmap bitmap;
        /**
         * pos holds the color argument of addSticker and is passed back as the color when the
         * command is applied.
         */
        public final int pos;

        AddStickerCommand(Bitmap bitmap, int pos) {
            // SkipStrategy matches the interface annotation and keeps an added sticker from being
            // added again when a view re-attaches.
            super("addSticker", SkipStrategy.class);
            this.bitmap = bitmap;
            this.pos = pos;
        }

        @Override
        public void apply(StickersView mvpView) {
            mvpView.addSticker(this.bitmap, this.pos);
        }
    }

    public class SetupToolbarSubtitleCommand extends ViewCommand<StickersView> {
        public final int subtitle;

        SetupToolbarSubtitleCommand(int subtitle) {
            super("setupToolbarSubtitle", AddToEndStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(StickersView mvpView) {
            mvpView.setupToolbarSubtitle(this.subtitle);
        }
    }

    public class SetupAdapterCommand extends ViewCommand<StickersView> {
        public final List<Sticker> stickers;

        SetupAdapterCommand(List<Sticker> stickers) {
            // The caller's list instance is stored, so it is replayed as it stands at replay time.
            super("setupAdapter", AddToEndStrategy.class);
            this.stickers = stickers;
        }

        @Override
        public void apply(StickersView mvpView) {
            mvpView.setupAdapter(this.stickers);
        }
    }
}
