/*
 * Shows one numeric answer option of a report question in an edit field and writes the edited text
 * back to the adapter's shared data set when the field loses focus. The adapter calls
 * setDataToView to record which option index this holder shows. Losing focus, whether from the
 * user or from the Done action, then runs updateValue against that index. Editing is turned off
 * when the stored "reportStatus" preference is true.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

public class OptionNumberFieldViewHolder extends RecyclerView.ViewHolder {
    private final ReportQuestionsOptionAdapter mAdapter;
    private final boolean isSubmittedToLeader;
    /**
     * Index into the data set's option list. It stays 0 until setDataToView is called, so an
     * update before binding targets the first option.
     */
    private int position;
    @BindView(R.id.et_number_field)
    AppCompatEditText et_number_field;

    OptionNumberFieldViewHolder(final View view, ReportQuestionsOptionAdapter adapter) {
        super(view);
        this.mAdapter = adapter;
        ButterKnife.bind(this, view);
        // Read once per holder. A later change to the preference does not enable or disable a
        // field until its holder is recreated.
        isSubmittedToLeader = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        initLayout();
    }

    private void initLayout() {
        initKeyboard();
        et_number_field.setEnabled(!isSubmittedToLeader);
    }

    private void initKeyboard() {
        et_number_field.setOnFocusChangeListener((view, b) -> {
            setKeyboard(b);
        });

        // Done hides the soft keyboard and clears focus, which reaches updateValue through the
        // focus listener; returning true consumes the action. Any other action without a key
        // event, or a Back key event, only clears focus and leaves default handling to run.
        et_number_field.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) mAdapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_number_field.getWindowToken(), 0);
                et_number_field.clearFocus();
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                et_number_field.clearFocus();
            }
            return false;
        });
    }

    /**
     * Receives the new focus state. Only losing focus (false) saves the value.
     */
    public void setKeyboard(boolean b) {
        if (!b) {
            updateValue();
        }
    }

    void setDataToView(int pos) {
        position = pos;
        et_number_field.setText(mAdapter.mDataSet.getTemplateQuestionOptions().get(pos).getOption_text());
    }

    private void updateValue() {
        String newValue = et_number_field.getText().toString().trim();
        String currentValue = mAdapter.mDataSet.getTemplateQuestionOptions().get(position).getOption_text();
        // Saving only on a difference keeps untouched options from being flagged as modified. For
        // example, stored "12" and field " 12 " trim to equal values, so nothing changes. A null
        // stored text always counts as different, so even an empty field is then saved as "".
        if (currentValue == null || !currentValue.equals(newValue)) {
            mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setOption_text(newValue);
            mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setIs_set(1);
            mAdapter.mDataSet.getTemplateQuestionOptions().get(position).setIs_modified(1);
            if (null != mAdapter.reportQuestionsAdapter && null != mAdapter.reportQuestionsAdapter.listener)
                mAdapter.reportQuestionsAdapter.listener.onUpdateItemAnsValue(mAdapter.mDataSet);
        }
    }
}
