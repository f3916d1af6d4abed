/*
 * Keeps a replayable record of transparency updates for IntensityView. Each call is wrapped in a
 * command, handed to the command queue, then sent to every attached view. The command uses
 * AddToEndStrategy, so it stays queued and is replayed to any view that attaches later, and a
 * re-attached screen receives every earlier value in order.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

public class IntensityView$$State extends MvpViewState<IntensityView> implements IntensityView {
    public IntensityView$$State() {
    }

    @Override
    public void onTransparencyChanged(String value) {
        IntensityView$$State.OnTransparencyChangedCommand onTransparencyChangedCommand = new IntensityView$$State.OnTransparencyChangedCommand(value);
        // beforeApply runs before the empty check, so the command is queued even when no view is
        // attached. The early return only skips live delivery and afterApply.
        super.mViewCommands.beforeApply(onTransparencyChangedCommand);
        if(super.mViews.isEmpty()) {
            return;
        }
        Iterator<IntensityView> iterator = super.mViews.iterator();

        while(iterator.hasNext()) {
            IntensityView view = iterator.next();
            view.onTransparencyChanged(value);
        }

        super.mViewCommands.afterApply(onTransparencyChangedCommand);
    }

    public class OnTransparencyChangedCommand extends ViewCommand<IntensityView> {
        public final String value;

        OnTransparencyChangedCommand(String value) {
            super("onTransparencyChanged", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IntensityView mvpView) {
            mvpView.onTransparencyChanged(this.value);
        }
    }
}
