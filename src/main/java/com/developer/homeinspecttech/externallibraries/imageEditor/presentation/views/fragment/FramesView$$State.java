/*
 * Relays FramesView calls to every attached view and records them in the saved command list, which
 * is replayed to views that attach later. Both commands use AddToEndStrategy, so the frame list
 * and each frame change, carried as a Bitmap, are appended and replayed in call order.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;

import java.util.List;

public class FramesView$$State extends MvpViewState<FramesView> implements FramesView
{

    @Override
    public void setupAdapter(List<Frame> frames)
    {
        SetupAdapterCommand setupAdapterCommand = new SetupAdapterCommand(frames);
        // Appended before looking for views, so frames set while detached reach the next attached
        // view.
        mViewCommands.beforeApply(setupAdapterCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FramesView mvpView : mViews)
        {
            mvpView.setupAdapter(frames);
        }

        mViewCommands.afterApply(setupAdapterCommand);
    }

    public class SetupAdapterCommand extends ViewCommand<FramesView>
    {
        public final List<Frame> frames;

        SetupAdapterCommand(List<Frame> frames)
        {
            super("setupAdapter", AddToEndStrategy.class);
            this.frames = frames;
        }

        @Override
        public void apply(FramesView mvpView)
        {
            mvpView.setupAdapter(frames);
        }
    }


    @Override
    public void onFrameChanged(Bitmap bitmap)
    {
        OnFrameChangedCommand onFrameChangedCommand = new OnFrameChangedCommand(bitmap);
        // Each Bitmap passed is kept in the appended command, so two changes made while detached
        // replay onFrameChanged twice, oldest first.
        mViewCommands.beforeApply(onFrameChangedCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(FramesView mvpView : mViews)
        {
            mvpView.onFrameChanged(bitmap);
        }

        // Runs only after at least one view was called.
        mViewCommands.afterApply(onFrameChangedCommand);
    }

    public class OnFrameChangedCommand extends ViewCommand<FramesView>
    {
        /**
         * This is the same Bitmap object the caller passed, and replay hands that object to each
         * view.
         */
        public final Bitmap bitmap;

        OnFrameChangedCommand(Bitmap bitmap)
        {
            super("onFrameChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(FramesView mvpView)
        {
            mvpView.onFrameChanged(bitmap);
        }
    }

}
