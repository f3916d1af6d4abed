/*
 * Relays overlay list and overlay bitmap updates to every attached OverlaysView while recording
 * each call in the command queue. setupAdapter and onOverlayChanged follow the same order: build
 * the command, let the queue apply its strategy, deliver to live views, then let the queue finish.
 * Both commands use AddToEndStrategy, so a view that attaches later is replayed every earlier list
 * and bitmap in call order.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;

import java.util.Iterator;
import java.util.List;

public class OverlaysView$$State extends MvpViewState<OverlaysView> implements OverlaysView {
    public OverlaysView$$State() {
    }

    @Override
    public void setupAdapter(List<Overlay> overlays) {
        OverlaysView$$State.SetupAdapterCommand setupAdapterCommand = new OverlaysView$$State.SetupAdapterCommand(overlays);
        // This is called before the empty check, so with no view attached the list is still queued
        // for replay even though afterApply is skipped.
        super.mViewCommands.beforeApply(setupAdapterCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<OverlaysView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            OverlaysView view = iterator.next();
            view.setupAdapter(overlays);
        }

        super.mViewCommands.afterApply(setupAdapterCommand);
    }

    @Override
    public void onOverlayChanged(Bitmap overlay) {
        OverlaysView$$State.OnOverlayChangedCommand onOverlayChangedCommand = new OverlaysView$$State.OnOverlayChangedCommand(overlay);
        super.mViewCommands.beforeApply(onOverlayChangedCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<OverlaysView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            OverlaysView view = iterator.next();
            view.onOverlayChanged(overlay);
        }

        super.mViewCommands.afterApply(onOverlayChangedCommand);
    }

    public class OnOverlayChangedCommand extends ViewCommand<OverlaysView> {
        /**
         * Holds the Bitmap reference itself, so the bitmap stays reachable for as long as this
         * command sits in the queue.
         */
        public final Bitmap bitmap;

        OnOverlayChangedCommand(Bitmap bitmap) {
            super("onOverlayChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(OverlaysView mvpView) {
            mvpView.onOverlayChanged(this.bitmap);
        }
    }

    public class SetupAdapterCommand extends ViewCommand<OverlaysView> {
        /**
         * The list is stored as passed, not copied, so changes made to it afterwards are seen when
         * the command is replayed.
         */
        public final List<Overlay> overlays;

        SetupAdapterCommand(List<Overlay> overlays) {
            super("setupAdapter", AddToEndStrategy.class);
            this.overlays = overlays;
        }

        @Override
        public void apply(OverlaysView mvpView) {
            mvpView.setupAdapter(this.overlays);
        }
    }
}
