/*
 * Records every EditorActivityView call the presenter makes, so the editor screen's state survives
 * views detaching and reattaching. Each interface method wraps its arguments in a matching
 * ViewCommand and passes it to mViewCommands.beforeApply so the command's strategy can store it.
 * It then calls the same method on each view attached in mViews, and finally calls afterApply.
 * AddToEndStrategy commands stay queued and MvpViewState replays them to views that attach later,
 * while SkipStrategy commands reach only the views attached at call time.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class EditorActivityView$$State extends MvpViewState<EditorActivityView> implements EditorActivityView
{
    @Override
    public void startEditing(Bitmap bitmap) {
        StartEditingCommand startEditingCommand
                = new StartEditingCommand(bitmap);
        // beforeApply runs before the view loop, so the command is queued even when no view is
        // attached. AddToEndStrategy appends it, so calling startEditing twice leaves two
        // commands, and a late view receives both bitmaps in order.
        mViewCommands.beforeApply(startEditingCommand);

        // Returning here with no view attached leaves the queued command for MvpViewState to
        // deliver when a view attaches, so a call made while the screen is being recreated still
        // reaches it.
        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.startEditing(bitmap);
        }

        // afterApply is reached only when at least one view was called, so a strategy's
        // post-delivery step never runs for a call made with no view attached.
        mViewCommands.afterApply(startEditingCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are both AddToEndStrategy, so neither removes the other.
        // After showLoading, hideLoading, showLoading, a newly attached view receives all three
        // calls in that order and ends up showing the loader.
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showAlertDialog() {
        // Because showAlertDialog is kept, a view recreated after the call shows the dialog again
        // on attach, and each further call adds another queued command.
        ShowAlertDialogCommand showAlertDialogCommand
                = new ShowAlertDialogCommand();
        mViewCommands.beforeApply(showAlertDialogCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.showAlertDialog();
        }

        mViewCommands.afterApply(showAlertDialogCommand);
    }

    @Override
    public void showApplicationNotExistAlertDialog(int messageBody, String packageName) {
        // Both arguments are captured in the command, so replay passes exactly the values the
        // presenter supplied.
        ShowApplicationNotExistAlertDialogCommand showApplicationNotExistAlertDialogCommand
                = new ShowApplicationNotExistAlertDialogCommand(messageBody, packageName);
        mViewCommands.beforeApply(showApplicationNotExistAlertDialogCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.showApplicationNotExistAlertDialog(messageBody, packageName);
        }

        mViewCommands.afterApply(showApplicationNotExistAlertDialogCommand);
    }

    /**
     * Toasts are not kept (SkipStrategy): a toast reaches only the views attached at the time, and a
     * view that attaches later does not show it again.
     */
    @Override
    public void showToastMessage(int stringResource) {
        ShowToastMessageCommand showToastMessageCommand
                = new ShowToastMessageCommand(stringResource);
        mViewCommands.beforeApply(showToastMessageCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.showToastMessage(stringResource);
        }

        mViewCommands.afterApply(showToastMessageCommand);
    }

    /**
     * navigateBack uses SkipStrategy, so a back navigation requested while no view is attached is
     * dropped rather than replayed on the next attach.
     */
    @Override
    public void navigateBack(boolean isFragment) {
        NavigateBackCommand navigateBackCommand
                = new NavigateBackCommand(isFragment);
        mViewCommands.beforeApply(navigateBackCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.navigateBack(isFragment);
        }

        mViewCommands.afterApply(navigateBackCommand);
    }

    /**
     * share is not kept either (SkipStrategy), so a view that attaches later does not open the share
     * chooser again.
     */
    @Override
    public void share(Uri uri, String packageName) {
        ShareCommand shareCommand
                = new ShareCommand(uri, packageName);
        mViewCommands.beforeApply(shareCommand);

        if (mViews.isEmpty()) {
            return;
        }

        for (EditorActivityView view : mViews) {
            view.share(uri, packageName);
        }

        mViewCommands.afterApply(shareCommand);
    }

    /**
     * Holds the Bitmap reference for as long as the command stays queued, so replay passes the
     * very same Bitmap object in whatever state it is in by then.
     */
    public class StartEditingCommand extends ViewCommand<EditorActivityView>
    {
        public final Bitmap bitmap;

        StartEditingCommand(Bitmap bitmap)
        {
            // The tag names the command for its strategy, and the strategy class given here is the
            // one beforeApply applies to this command.
            super("startEditing", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.startEditing(bitmap);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<EditorActivityView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<EditorActivityView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowAlertDialogCommand extends ViewCommand<EditorActivityView>
    {
        ShowAlertDialogCommand()
        {
            super("showAlertDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.showAlertDialog();
        }
    }

    public class ShowApplicationNotExistAlertDialogCommand extends ViewCommand<EditorActivityView>
    {
        public final int messageBody;
        public final String packageName;

        ShowApplicationNotExistAlertDialogCommand(int messageBody, String packageName)
        {
            super("showApplicationNotExistAlertDialog", AddToEndStrategy.class);
            this.messageBody = messageBody;
            this.packageName = packageName;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.showApplicationNotExistAlertDialog(messageBody, packageName);
        }
    }

    public class ShowToastMessageCommand extends ViewCommand<EditorActivityView>
    {
        public final int stringResource;

        ShowToastMessageCommand(int stringResource)
        {
            super("showToastMessage", SkipStrategy.class);
            this.stringResource = stringResource;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.showToastMessage(stringResource);
        }
    }

    public class NavigateBackCommand extends ViewCommand<EditorActivityView>
    {
        public final boolean isFragment;

        NavigateBackCommand(boolean isFragment)
        {
            super("navigateBack", SkipStrategy.class);
            this.isFragment = isFragment;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.navigateBack(isFragment);
        }
    }

    public class ShareCommand extends ViewCommand<EditorActivityView>
    {
        public final Uri uri;
        public final String packageName;

        ShareCommand(Uri uri, String packageName)
        {
            super("share", SkipStrategy.class);
            this.uri = uri;
            this.packageName = packageName;
        }

        @Override
        public void apply(EditorActivityView mvpView) {
            mvpView.share(uri, packageName);
        }
    }
}
