/*
 * Shows one option of a single-choice report question as a radio button whose checked state
 * follows the option's is_set flag. The adapter calls setDataToView with the option index. A click
 * then makes that option the only one set and notifies the question adapter's listener if it is
 * attached. It also redraws every option row. The button is disabled when the "reportStatus"
 * preference, read once at construction, is true.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

public class OptionRadioButtonViewHolder extends RecyclerView.ViewHolder {
    private final ReportQuestionsOptionAdapter mAdapter;
    private final boolean isSubmittedToLeader;
    private int position;
    @BindView(R.id.radiobutton)
    AppCompatRadioButton radiobutton;

    OptionRadioButtonViewHolder(final View view, ReportQuestionsOptionAdapter adapter) {
        super(view);
        this.mAdapter = adapter;
        ButterKnife.bind(this, view);
        isSubmittedToLeader = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        initLayout();
    }

    private void initLayout() {
        radiobutton.setEnabled(!isSubmittedToLeader);
    }

    void setDataToView(int pos) {
        this.position = pos;
        radiobutton.setText(mAdapter.mDataSet.getTemplateQuestionOptions().get(pos).getOption_text());
        // Checked only when is_set equals 1. Any other value shows the button unchecked.
        radiobutton.setChecked(mAdapter.mDataSet.getTemplateQuestionOptions().get(pos).getIs_set() == 1);
    }

    @OnClick(R.id.radiobutton)
    void onCheckBoxClick() {
        setSelectedOption();
    }

    // Marks only this option as set and flags every option as modified
    private void setSelectedOption() {
        for (int i = 0; i < mAdapter.mDataSet.getTemplateQuestionOptions().size(); i++) {
            if (i == position) {
                mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_set(1);
            } else {
                mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_set(0);
            }
            mAdapter.mDataSet.getTemplateQuestionOptions().get(i).setIs_modified(1);
        }
        if (null != mAdapter.reportQuestionsAdapter && null != mAdapter.reportQuestionsAdapter.listener)
            mAdapter.reportQuestionsAdapter.listener.onUpdateItemAnsValue(mAdapter.mDataSet);
        // A full refresh is needed because the other rows must re-read their flags. For example,
        // with three options and position 1 clicked, the flags become 0,1,0 and all three rows are
        // rebound, so the button clicked earlier unchecks.
        mAdapter.notifyDataSetChanged();
    }
}
