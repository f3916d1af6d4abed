/*
 * Lays out the answer area of a single question inside its expanded row. The question's type picks
 * the row layout and the holder: dropdown, radio button, checkbox or text field, with the
 * number-field holder used for any other type. getItemViewType returns the same type id for every
 * position, so all rows in one adapter use the same holder kind. getItemCount gives one row for
 * dropdown, text and number questions, and one row per option for checkbox and radio questions.
 * Each holder is given this adapter and only its position.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;

public class ReportQuestionsOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    /**
     * The question list adapter whose row hosts this option list; it is handed over by
     * initChildLayoutManager.
     */
    protected final ReportQuestionsAdapter reportQuestionsAdapter;
    protected ReportQuestionViewModel mDataSet;

    ReportQuestionsOptionAdapter(Context context, ReportQuestionsAdapter reportQuestionsAdapter) {
        this.context = context;
        this.reportQuestionsAdapter = reportQuestionsAdapter;
    }

    /**
     * Holds a single question model, not a list; positions index into that model's options or a
     * single answer row.
     */
    void doRefresh(ReportQuestionViewModel dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the question type id returned by getItemViewType. The final else covers
        // NumberField and any id not matched above.
        if (viewType == EnumConstant.QuestionFormattedIdEnum.dropdown.getId()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item_layout, parent, false);
            holder = new OptionDropDownViewHolder(view, this);
        } else if (viewType == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_item_layout, parent, false);
            holder = new OptionRadioButtonViewHolder(view, this);
        } else if (viewType == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_item_layout, parent, false);
            holder = new OptionCheckBoxViewHolder(view, this);
        } else if (viewType == EnumConstant.QuestionFormattedIdEnum.TextField.getId()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_field_item_layout, parent, false);
            holder = new OptionTextFieldViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_field_item_layout, parent, false);
            holder = new OptionNumberFieldViewHolder(view, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the type stored on the holder, so each cast matches the holder that
        // onCreateViewHolder built through the same chain of comparisons.
        long viewType = holder.getItemViewType();
        try {
            if (viewType == EnumConstant.QuestionFormattedIdEnum.dropdown.getId()) {
                ((OptionDropDownViewHolder) holder).setDataToView(position);
            } else if (viewType == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()) {
                ((OptionRadioButtonViewHolder) holder).setDataToView(position);
            } else if (viewType == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
                ((OptionCheckBoxViewHolder) holder).setDataToView(position);
            } else if (viewType == EnumConstant.QuestionFormattedIdEnum.TextField.getId()) {
                ((OptionTextFieldViewHolder) holder).setDataToView(position);
            } else {
                ((OptionNumberFieldViewHolder) holder).setDataToView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null model (before doRefresh) or a type missing from the switch gives zero rows; for
        // example, a radio question with 4 options gives 4 rows.
        int size = 0;
        if (mDataSet != null)
            switch (mDataSet.getQuestionType()) {
                case dropdown:
                case TextField:
                case NumberField:
                    size = 1;
                    break;
                case checkbox:
                case radioButton:
                    size = mDataSet.getTemplateQuestionOptions().size();
                    break;
            }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns one type for every position; the id is narrowed to int because RecyclerView view
        // types are ints.
        return (int) mDataSet.getQuestionType().getId();
    }
}
