/*
 * Connects a ChatsActivity to its layout: the constructor finds the toolbar, search field, chat
 * history list and no-data text by id and stores them in the activity's fields. It also attaches a
 * text watcher that sends each edit of the search field to searchInspection. unbind undoes all of
 * this and may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ChatsActivity_ViewBinding implements Unbinder {
    private ChatsActivity target;

    /**
     * Kept so unbind can remove the watcher from the same view it was added to.
     */
    private View view7f0a0237;

    private TextWatcher view7f0a0237TextWatcher;

    /**
     * The decor view is the lookup root, so the activity's layout must already be set or the
     * required lookups fail.
     */
    public ChatsActivity_ViewBinding(ChatsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatsActivity_ViewBinding(final ChatsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchInspection'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        view7f0a0237 = view;
        view7f0a0237TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Arguments pass through unchanged; typing 'c' after 'ab' gives s='abc', start=2,
                // before=0, count=1.
                target.searchInspection(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0237TextWatcher);
        target.rvChatHistory = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rvChatHistory'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ChatsActivity target = this.target;
        // A second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.etSearch = null;
        target.rvChatHistory = null;
        target.tvMsgNoData = null;

        ((TextView) view7f0a0237).removeTextChangedListener(view7f0a0237TextWatcher);
        // Cleared only after the removal above, which needs this same watcher instance.
        view7f0a0237TextWatcher = null;
        view7f0a0237 = null;
    }
}
