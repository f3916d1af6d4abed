/*
 * Shows a list of inspection questions as rows, each with the question text as the hint of a text
 * input layout and the answer summarized in an edit field. doRefresh swaps the list and the shared
 * edit flag, then redraws every row. On each bind the row enables and tints the field from that
 * flag, picks an input type from the question's selection format and builds the answer text from
 * its options. Taps on the answer field go to the QuestionActionListener with the row position,
 * and taps elsewhere on the row go to the optional item-click listener.
 */
package com.developer.homeinspecttech.modules.client_agent.property;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class PropertyQuestionAgentClientAdapter extends RecyclerView.Adapter<PropertyQuestionAgentClientAdapter.ViewHolder> {

    /**
     * The list is stored by reference, and the new isEdit value applies to every row because each
     * bind reads it again.
     */
    public void doRefresh(List<InspectionQuestionsModel> pDataSet, boolean isEdit) {
        this.mDataSet = pDataSet;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    PropertyQuestionAgentClientAdapter(Context pContext, QuestionActionListener pListener) {
        this.context = pContext;
        this.mListener = pListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_ans_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An exception while binding one row is printed and swallowed, so the other rows still
        // bind.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener pListener) {
        this.onItemClickListener = pListener;
    }

    private void onItemHolderClick(PropertyQuestionAgentClientAdapter.ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // There is no AdapterView here, so the parent argument is null; the position can be
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(),
                    itemHolder.getItemId());
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final PropertyQuestionAgentClientAdapter mAdapter;
        @BindView(R.id.til_question) TextInputLayout tilQuestion;
        @BindView(R.id.et_answer)
        public AppCompatEditText etAnswer;

        public ViewHolder(View itemView, PropertyQuestionAgentClientAdapter pAdapter) {
            super(itemView);
            // Binding fills tilQuestion and etAnswer and wires the answer-field click to
            // onClickAns, so it must run before any bind touches those fields.
            ButterKnife.bind(this, itemView);
            this.mAdapter = pAdapter;
            itemView.setOnClickListener(this);
        }

        void setDataToView(InspectionQuestionsModel pDetails) {
            // Runs before the null check, so even a null row gets the current enabled state and
            // tint.
            setViewLayout();
            if (pDetails != null) {
                setAnswerInputType(pDetails);
                if (!pDetails.toString().isEmpty())
                    tilQuestion.setHint(pDetails.question_text);
                StringBuilder answer = new StringBuilder();
                // The answer depends on the format: a dynamic drop-down joins the contacts'
                // non-empty first names with ", ", and a date-time picker reformats each option's
                // text. Any other format joins the text of options with is_set == 1 using a bare
                // ",", so options Yes (set), No (unset), Maybe (set) give "Yes,Maybe".
                if (pDetails.inspection_question_options != null && !pDetails.inspection_question_options.isEmpty()) {
                    for (int j = 0; j < pDetails.inspection_question_options.size(); j++) {
                        if (pDetails.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                            ContactModel contactModel = pDetails.inspection_question_options.get(j).contact;
                            if (contactModel != null && contactModel.first_name != null
                                    && !contactModel.first_name.isEmpty()) {
                                // The separator goes in only after a name has already been added,
                                // so contacts Ann, null, Bob give "Ann, Bob" with no stray comma.
                                if (!answer.toString().trim().isEmpty()) {
                                    answer.append(", ");
                                }
                                answer.append(contactModel.first_name);
                            }
                        } else if (pDetails.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
                            // Each option's text is read as year-month-day and written as
                            // month/day/year; several options are appended with no separator
                            // between them.
                            answer.append(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
                                    "MM/dd/yyyy", pDetails.inspection_question_options.get(j).option_text));
                        } else {
                            if (pDetails.inspection_question_options.get(j).is_set == 1) {
                                if (answer.toString().isEmpty()) {
                                    answer.append(pDetails.inspection_question_options.get(j).option_text);
                                } else {
                                    answer.append(",");
                                    answer.append(pDetails.inspection_question_options.get(j).option_text);
                                }
                            }
                        }
                    }
                }
                // Written for every question, so one with no options shows an empty answer.
                etAnswer.setText(answer.toString());
            }
        }

        /**
         * In edit mode the field is enabled with a white background tint. Otherwise it is disabled
         * with a transparent tint, and a disabled view does not call its click listener, so
         * onClickAns fires only in edit mode.
         */
        void setViewLayout() {
            ColorStateList colorStateList;
            if (isEdit)
                colorStateList = ColorStateList
                        .valueOf(ContextCompat.getColor(context, R.color.white));
            else
                colorStateList = ColorStateList
                        .valueOf(ContextCompat.getColor(context, android.R.color.transparent));
            etAnswer.setEnabled(isEdit);
            ViewCompat.setBackgroundTintList(etAnswer, colorStateList);
        }

        /**
         * Only the text and number formats get focus and a keyboard. Every other format becomes
         * non-focusable with TYPE_NULL, so a tap is delivered as a click to onClickAns instead of
         * starting text entry.
         */
        void setAnswerInputType(InspectionQuestionsModel pDetails) {
            // The format id is a long and is compared against each enum's getId value.
            long formatId = pDetails.question_selection_format_id;
            if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == formatId) {
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == formatId) {
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                etAnswer.setFocusableInTouchMode(false);
                etAnswer.setFocusable(false);
                etAnswer.setInputType(InputType.TYPE_NULL);
            }
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        @OnClick(R.id.et_answer)
        public void onClickAns() {
            if (mListener != null) {
                // The listener gets the current adapter position, which may be NO_POSITION, and
                // the answer field itself as the view.
                mListener.onAnswerClick(getAdapterPosition(), etAnswer);
            }
        }
    }

    // Data members.
    private List<InspectionQuestionsModel> mDataSet;
    /**
     * Used for colour lookups in setViewLayout.
     */
    private final Context context;
    private final QuestionActionListener mListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * One flag shared by all holders; set only through doRefresh.
     */
    private boolean isEdit;

    /**
     * Implemented by the screen that owns the adapter to react to a tap on an answer field.
     */
    public interface QuestionActionListener {
        void onAnswerClick(int position, View v);
    }
}
