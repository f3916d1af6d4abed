/*
 * Keeps the image preview screen's state for PreviewView by turning each presenter call into a
 * ViewCommand. Each command is queued through mViewCommands.beforeApply, forwarded to every
 * attached view in mViews, and then passed to afterApply. All seven commands use AddToEndStrategy,
 * so every call is stored and replayed in call order to a view that attaches later, and no command
 * replaces an earlier one. A call made while no view is attached returns before the loop, which
 * leaves its command queued for the next attach.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.isseiaoki.simplecropview.CropImageView;

public class PreviewView$$State extends MvpViewState<PreviewView> implements PreviewView
{
    @Override
    public void setupImage(Bitmap bitmap) {
        SetupImageCommand setupImageCommand
                = new SetupImageCommand(bitmap);
        mViewCommands.beforeApply(setupImageCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.setupImage(bitmap);
        }

        mViewCommands.afterApply(setupImageCommand);
    }

    @Override
    public void onCropModeChanged(CropImageView.CropMode cropMode) {
        // Each crop-mode change is appended rather than replacing the previous one. After modes A
        // then B, a late view gets onCropModeChanged(A) then onCropModeChanged(B) and ends in mode
        // B.
        OnCropModeChangedCommand onCropModeChangedCommand
                = new OnCropModeChangedCommand(cropMode);
        mViewCommands.beforeApply(onCropModeChangedCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.onCropModeChanged(cropMode);
        }

        mViewCommands.afterApply(onCropModeChangedCommand);
    }

    @Override
    public void startEditingImage(Uri uri) {
        // startEditingImage is kept as well, so it is delivered again to each view that attaches
        // afterwards, not just once.
        StartEditingImageCommand startEditingImageCommand
                = new StartEditingImageCommand(uri);
        mViewCommands.beforeApply(startEditingImageCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.startEditingImage(uri);
        }

        mViewCommands.afterApply(startEditingImageCommand);
    }

    @Override
    public void showProgress() {
        // showProgress and dismissProgress are separate kept commands. For show then dismiss, a
        // reattached view replays both and ends with no progress shown, but a show without its
        // dismiss leaves the replayed view showing progress.
        ShowProgressCommand showProgressCommand
                = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void flipImage(Drawable drawable) {
        // Each flip is stored with its Drawable, so two flips replay as two flipImage calls on a
        // new view, in the same order.
        FlipImageCommand flipImageCommand
                = new FlipImageCommand(drawable);
        mViewCommands.beforeApply(flipImageCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.flipImage(drawable);
        }

        mViewCommands.afterApply(flipImageCommand);
    }

    @Override
    public void dismissProgress() {
        DismissProgressCommand dismissProgressCommand
                = new DismissProgressCommand();
        mViewCommands.beforeApply(dismissProgressCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.dismissProgress();
        }

        mViewCommands.afterApply(dismissProgressCommand);
    }

    @Override
    public void createTab(int title, boolean selected) {
        // Tabs are replayed in creation order, so a view attached later rebuilds them in the same
        // sequence. Calling createTab with the same title twice queues and replays it twice.
        CreateTabCommand createTabCommand
                = new CreateTabCommand(title, selected);
        mViewCommands.beforeApply(createTabCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (PreviewView view : mViews) {
            view.createTab(title, selected);
        }

        mViewCommands.afterApply(createTabCommand);
    }

    public class SetupImageCommand extends ViewCommand<PreviewView>
    {
        /**
         * Command arguments are public final fields set at construction, so replay always passes
         * the values of the original call.
         */
        public final Bitmap bitmap;

        SetupImageCommand(Bitmap bitmap)
        {
            super("setupImage", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.setupImage(bitmap);
        }
    }

    public class OnCropModeChangedCommand extends ViewCommand<PreviewView>
    {
        public final CropImageView.CropMode cropMode;

        OnCropModeChangedCommand(CropImageView.CropMode cropMode)
        {
            super("onCropModeChanged", AddToEndStrategy.class);
            this.cropMode = cropMode;
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.onCropModeChanged(cropMode);
        }
    }

    public class StartEditingImageCommand extends ViewCommand<PreviewView>
    {
        public final Uri uri;

        StartEditingImageCommand(Uri uri)
        {
            super("startEditingImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.startEditingImage(uri);
        }
    }

    public class ShowProgressCommand extends ViewCommand<PreviewView>
    {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.showProgress();
        }
    }

    public class FlipImageCommand extends ViewCommand<PreviewView>
    {
        public final Drawable drawable;

        FlipImageCommand(Drawable drawable)
        {
            super("flipImage", AddToEndStrategy.class);
            this.drawable = drawable;
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.flipImage(drawable);
        }
    }

    public class DismissProgressCommand extends ViewCommand<PreviewView>
    {
        DismissProgressCommand()
        {
            super("dismissProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.dismissProgress();
        }
    }

    public class CreateTabCommand extends ViewCommand<PreviewView>
    {
        public final int title;
        public final boolean selected;

        CreateTabCommand(int title, boolean selected)
        {
            super("createTab", AddToEndStrategy.class);
            this.title = title;
            this.selected = selected;
        }

        @Override
        public void apply(PreviewView mvpView) {
            mvpView.createTab(title, selected);
        }
    }
}
