/*
 * Shows a single-choice question as a text view holding the chosen option, with a dropdown of all
 * options taken from the adapter's shared question data. Picking an entry shows its text, sets
 * is_set to 1 on that option and 0 on the rest, and marks every option modified. It then passes
 * the question data to the listener of the questions adapter. The text view is disabled when the
 * "reportStatus" preference is true.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DropdownListUtil;

public class OptionDropDownViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textView)
    AppCompatTextView textView;

    private final ReportQuestionsOptionAdapter mAdapter;

    private final boolean isSubmittedToLeader;

    OptionDropDownViewHolder(View itemView, ReportQuestionsOptionAdapter optionAdapter) {
        super(itemView);
        this.mAdapter = optionAdapter;
        ButterKnife.bind(this, itemView);
        isSubmittedToLeader = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        initLayout();
    }

    private void initLayout() {
        textView.setEnabled(!isSubmittedToLeader);
    }

    /**
     * Shows the first option whose is_set is 1. If none is set, the text is left unchanged.
     */
    void setDataToView(int position) {
        setQuestionOptionDropDown(textView);
        for (Template_Question_Options option : mAdapter.mDataSet.getTemplateQuestionOptions()) {
            if (option.getIs_set() == 1) {
                textView.setText(option.getOption_text());
                break;
            }
        }
    }

    /**
     * With three options and index 1 picked, the flags become 0, 1, 0 and all three options are
     * marked modified.
     */
    private void setSelectedOption(int position) {
        for (int i = 0; i < mAdapter.mDataSet.getTemplateQuestionOptions().size(); i++) {
            if (i == position) {
                mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_set(1);
            } else {
                mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_set(0);
            }
            mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_modified(1);
        }

        if (mAdapter.reportQuestionsAdapter != null && mAdapter.reportQuestionsAdapter.listener != null) {
            mAdapter.reportQuestionsAdapter.listener.onUpdateItemAnsValue(mAdapter.mDataSet);
        }
    }

    public void setQuestionOptionDropDown(View view) {

        // DropdownListUtil receives the live option list and calls back with the index of the
        // picked entry.
        new DropdownListUtil(mAdapter.context, view, mAdapter.mDataSet.getTemplateQuestionOptions(),
                position -> {
                    textView.setText(mAdapter.mDataSet.getTemplateQuestionOptions().get(position).getOption_text());
                    setSelectedOption(position);
                }).showDropDown(false);
    }

}
