/*
 * Relays the three DrawingView calls (brush sizes, brush colours and the chosen brush colour) to
 * every attached view. Each method builds a command carrying its arguments and passes it to the
 * saved command list before looking for views. All three commands use AddToEndStrategy, so every
 * call is appended and replayed in the original order to a view that attaches later.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import java.util.List;

public class DrawingView$$State extends MvpViewState<DrawingView> implements DrawingView {

    @Override
    public void setupSizesAdapter(List<BrushSize> sizes) {
        SetupSizesAdapterCommand setupSizesAdapterCommand = new SetupSizesAdapterCommand(sizes);
        // Appended even with no view attached, so the sizes list reaches a view attached
        // afterwards.
        mViewCommands.beforeApply(setupSizesAdapterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (DrawingView mvpView : mViews) {
            mvpView.setupSizesAdapter(sizes);
        }
        mViewCommands.afterApply(setupSizesAdapterCommand);
    }

    public class SetupSizesAdapterCommand extends ViewCommand<DrawingView> {
        public final List<BrushSize> sizes;

        SetupSizesAdapterCommand(List<BrushSize> sizes) {
            super("setupSizesAdapter", AddToEndStrategy.class);
            this.sizes = sizes;
        }

        @Override
        public void apply(DrawingView mvpView) {
            mvpView.setupSizesAdapter(sizes);
        }
    }

    @Override
    public void setupColorsAdapter(List<EditorColor> colors) {
        SetupColorsAdapterCommand setupColorsAdapterCommand = new SetupColorsAdapterCommand(colors);
        // Same order as for sizes: store first, then deliver to the views currently attached.
        mViewCommands.beforeApply(setupColorsAdapterCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (DrawingView mvpView : mViews) {
            mvpView.setupColorsAdapter(colors);
        }
        mViewCommands.afterApply(setupColorsAdapterCommand);
    }

    public class SetupColorsAdapterCommand extends ViewCommand<DrawingView> {
        public final List<EditorColor> colors;

        SetupColorsAdapterCommand(List<EditorColor> colors) {
            super("setupColorsAdapter", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override
        public void apply(DrawingView mvpView) {
            mvpView.setupColorsAdapter(colors);
        }
    }

    @Override
    public void onBrushColorChanged(int color) {
        // Every colour change is appended, not replaced. Picking colours A then B while detached
        // replays onBrushColorChanged(A) and then onBrushColorChanged(B), so B is the last one
        // applied.
        OnBrushColorChangedCommand onBrushColorChangedCommand = new OnBrushColorChangedCommand(color);
        mViewCommands.beforeApply(onBrushColorChangedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (DrawingView mvpView : mViews) {
            mvpView.onBrushColorChanged(color);
        }
        // Not reached when mViews is null or empty.
        mViewCommands.afterApply(onBrushColorChangedCommand);
    }

    public class OnBrushColorChangedCommand extends ViewCommand<DrawingView> {
        public final int color;

        OnBrushColorChangedCommand(int color) {
            // The tag only names the command; AddToEndStrategy keeps all commands regardless of
            // tag.
            super("onBrushColorChanged", AddToEndStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(DrawingView mvpView) {
            mvpView.onBrushColorChanged(color);
        }
    }
}
