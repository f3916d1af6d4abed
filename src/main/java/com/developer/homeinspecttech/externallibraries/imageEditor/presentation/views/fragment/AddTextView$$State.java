/*
 * Queues and forwards calls to AddTextView. Each method wraps its arguments in a command and hands
 * it to the saved command list, then calls the same method on every attached view. Both commands
 * use AddToEndStrategy, so each call is appended to that list and replayed in order to a view that
 * attaches later. A text added while no view is attached therefore still shows up once one
 * attaches.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Text;

public class AddTextView$$State extends MvpViewState<AddTextView> implements AddTextView {
    @Override
    public void addText(Text text)
    {
        AddTextCommand addTextCommand = new AddTextCommand(text);
        // Stored before the attach check, so the call is kept even when no view is attached to
        // receive it now.
        mViewCommands.beforeApply(addTextCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(AddTextView mvpView : mViews)
        {
            mvpView.addText(text);
        }

        // Reached only when at least one view was attached, because the early return above skips
        // it.
        mViewCommands.afterApply(addTextCommand);
    }

    public class AddTextCommand extends ViewCommand<AddTextView>
    {
        public final Text text;

        AddTextCommand(Text text)
        {
            super("addText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddTextView mvpView)
        {
            mvpView.addText(text);
        }
    }


    @Override
    public void showToastMessage(int messageText)
    {
        ShowToastMessageCommand showToastMessageCommand = new ShowToastMessageCommand(messageText);
        mViewCommands.beforeApply(showToastMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(AddTextView mvpView : mViews)
        {
            mvpView.showToastMessage(messageText);
        }

        mViewCommands.afterApply(showToastMessageCommand);
    }

    public class ShowToastMessageCommand extends ViewCommand<AddTextView>
    {
        public final int messageText;

        ShowToastMessageCommand(int messageText)
        {
            super("showToastMessage", AddToEndStrategy.class);
            this.messageText = messageText;
        }

        @Override
        public void apply(AddTextView mvpView)
        {
            mvpView.showToastMessage(messageText);
        }
    }
}
