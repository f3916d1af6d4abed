/*
 * Connects AddChatContactActivity's view fields to views found by id under a root view and
 * forwards etSearch text changes to searchInspection. unbind reverses both. The one-argument
 * constructor uses the window's decor view as the root, and a required view that is missing or of
 * the wrong type makes construction fail.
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

public class AddChatContactActivity_ViewBinding implements Unbinder {
    private AddChatContactActivity target;

    private View etSearchView;
    /**
     * Kept so unbind can remove exactly this listener instance.
     */
    private TextWatcher etSearchTextWatcher;

    public AddChatContactActivity_ViewBinding(AddChatContactActivity target) {
        // Looks views up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AddChatContactActivity_ViewBinding(final AddChatContactActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchInspection'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        etSearchView = view;
        // Only onTextChanged does any work, so filtering runs on every edit as it is typed. The
        // other two callbacks are empty.
        etSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.searchInspection(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(etSearchTextWatcher);
        target.rvChatHistory = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rvChatHistory'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AddChatContactActivity target = this.target;
        // Bindings can be cleared once, and a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etSearch = null;
        target.rvChatHistory = null;
        target.tvMsgNoData = null;

        ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
        etSearchTextWatcher = null;
        etSearchView = null;
    }
}
