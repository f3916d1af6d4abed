/*
 * Shows one option of a multi-select question as a checkbox and keeps its is_set flag in the
 * adapter's shared question data. setDataToView records the row's position and draws that option.
 * A click flips is_set between 1 and 0, marks the option modified, and passes the whole question
 * data to the listener of the owning questions adapter. The checkbox is disabled when the stored
 * "reportStatus" preference is true.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

public class OptionCheckBoxViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    private final boolean isSubmittedToLeader;
    private final ReportQuestionsOptionAdapter mAdapter;
    /**
     * Set by setDataToView and read on each click. A click before the first bind therefore acts on
     * option 0.
     */
    private int position;

    OptionCheckBoxViewHolder(View itemView, ReportQuestionsOptionAdapter optionAdapter) {
        super(itemView);
        this.mAdapter = optionAdapter;
        ButterKnife.bind(this, itemView);
        // Read once per holder, so holders that already exist do not see a later change to the
        // preference.
        isSubmittedToLeader = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        initLayout();
    }

    private void initLayout() {
        checkbox.setTextColor(Color.WHITE);
        checkbox.setEnabled(!isSubmittedToLeader);
    }

    void setDataToView(int pos) {
        position = pos;
        checkbox.setText(mAdapter.mDataSet.getTemplateQuestionOptions().get(position).getOption_text());
        checkbox.setChecked(mAdapter.mDataSet.getTemplateQuestionOptions().get(position).getIs_set() == 1);
    }

    private void setSelectedOption() {
        for (Template_Question_Options option : mAdapter.mDataSet.getTemplateQuestionOptions()) {
            checkbox.setChecked(option.getIs_set() == 1);
        }
    }

    @OnClick(R.id.checkbox)
    void onCheckBoxClick() {
        // The new state comes from the model, not from the checkbox's own toggle. An option with
        // is_set 1 becomes 0 and unchecked; any other value becomes 1 and checked.
        if (mAdapter.mDataSet.getTemplateQuestionOptions().get(position).getIs_set() == 1) {
            checkbox.setChecked(false);
            mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setIs_set(0);
        } else {
            checkbox.setChecked(true);
            mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setIs_set(1);
        }
        // is_modified is set on every click, even one that restores the starting value.
        mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setIs_modified(1);

        if (mAdapter.reportQuestionsAdapter != null && mAdapter.reportQuestionsAdapter.listener != null) {
            mAdapter.reportQuestionsAdapter.listener.onUpdateItemAnsValue(mAdapter.mDataSet);
        }
    }

}
