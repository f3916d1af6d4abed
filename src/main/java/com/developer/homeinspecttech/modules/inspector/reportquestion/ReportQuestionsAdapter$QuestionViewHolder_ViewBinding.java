/*
 * Connects a question row's views to the fields of ReportQuestionsAdapter.QuestionViewHolder,
 * wires its two clickable views, and undoes all of it in unbind. The constructor finds the
 * checkbox, question text, option list, expandable panel and add-option text inside the row view.
 * The checkbox and add-option views get click listeners that call the holder's onCheckBoxClick and
 * onAddNewOptionClick. Both clickable views are kept in fields so that unbind can detach their
 * listeners after it clears the holder's references.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReportQuestionsAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
    private ReportQuestionsAdapter.QuestionViewHolder target;
    private View checkBoxView;
    private View addNewOptionView;

    public ReportQuestionsAdapter$QuestionViewHolder_ViewBinding(final ReportQuestionsAdapter.QuestionViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the row layout lacks this id, and the description string goes
        // into that error message, so the layout must contain every bound id.
        View view = Utils.findRequiredView(source, R.id.cb_question, "field 'cb_question' and method 'onCheckBoxClick'");
        target.cb_question = Utils.castView(view, R.id.cb_question, "field 'cb_question'", AppCompatCheckBox.class);
        checkBoxView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
        // delivered, so a quick double tap toggles the question only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClick();
            }
        });
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", AppCompatTextView.class);
        target.rv_option = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv_option'", RecyclerView.class);
        target.el_option = Utils.findRequiredViewAsType(source, R.id.el_option, "field 'el_option'", ExpandableLayout.class);

        View view1 = Utils.findRequiredView(source, R.id.tv_add_new_option, "field 'tvAddNewOption' and method 'onAddNewOptionClick'");
        target.tvAddNewOption = Utils.castView(view1, R.id.tv_add_new_option, "field 'tvAddNewOption'", AppCompatTextView.class);
        addNewOptionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewOptionClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReportQuestionsAdapter.QuestionViewHolder target = this.target;
        // The first unbind nulls target, so a second call fails here; unbind may run at most once
        // for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_question = null;
        target.tv_question = null;
        target.rv_option = null;
        target.el_option = null;
        target.tvAddNewOption = null;

        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        addNewOptionView.setOnClickListener(null);
        addNewOptionView = null;
    }
}
