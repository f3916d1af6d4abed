/*
 * Binds one question row's views into PropertyQuestionAdapter.ViewHolder and routes taps on the
 * answer field to the holder's onClickAns. The constructor does the lookups and installs the click
 * listener. unbind nulls the fields and detaches that listener, using its own reference to the
 * answer view so this still works after the holder's field is cleared.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class PropertyQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PropertyQuestionAdapter.ViewHolder target;

    private View etAnswerView;

    public PropertyQuestionAdapter$ViewHolder_ViewBinding(final PropertyQuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tilQuestion = Utils.findRequiredViewAsType(source, R.id.til_question, "field 'tilQuestion'", TextInputLayout.class);
        View view = Utils.findRequiredView(source, R.id.et_answer, "field 'etAnswer' and method 'onClickAns'");
        target.etAnswer = Utils.castView(view, R.id.et_answer, "field 'etAnswer'", AppCompatEditText.class);
        etAnswerView = view;
        // The debouncing listener ignores a tap that arrives right after one it has just handled,
        // so a quick double tap yields one onClickAns call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAns();
            }
        });
        target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PropertyQuestionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilQuestion = null;
        target.etAnswer = null;
        target.ivDropdown = null;

        // Removing the listener stops the answer view from calling into the released holder.
        etAnswerView.setOnClickListener(null);
        etAnswerView = null;
    }
}
