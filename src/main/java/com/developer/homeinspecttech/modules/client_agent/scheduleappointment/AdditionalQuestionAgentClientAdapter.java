/*
 * A RecyclerView adapter that shows service questions, one row each, with an answer field whose
 * behaviour depends on question_selection_format_id. doRefresh supplies the list. Each bind
 * configures the input type, sets the question as the hint, fills in the current answer, and for
 * text or number questions attaches a watcher. Taps on the answer field go to
 * QuestionActionListener.onAnswerClick, typed edits go to onEditTextTextChanged, and taps on the
 * whole row go to an optional AdapterView.OnItemClickListener.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class AdditionalQuestionAgentClientAdapter extends RecyclerView.Adapter<AdditionalQuestionAgentClientAdapter.ViewHolder> {

    /**
     * Receives answer clicks and text edits. It may be null, so each use checks it first.
     */
    private final QuestionActionListener mListener;
    /**
     * Only doRefresh assigns this, and it stores the caller's list reference as is.
     */
    private List<ServiceQuestionsModel.Data> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Replaces the whole list and redraws every row, with no item-level diffing.
     */
    public void doRefresh(List<ServiceQuestionsModel.Data> dataModelList) {
        this.mDataSet = dataModelList;
        notifyDataSetChanged();
    }

    public AdditionalQuestionAgentClientAdapter(QuestionActionListener pListener) {
        this.mListener = pListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.question_ans_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If binding throws, the exception is only printed, and the recycled row keeps whatever it
        // showed before.
        try {
            ServiceQuestionsModel.Data items = mDataSet.get(position);
            holder.setDataToView(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // mDataSet stays null until doRefresh runs, so this count needs that call first.
        return mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * There is no AdapterView here, so null is passed in its place. The position can be
     * RecyclerView.NO_POSITION (-1) if the holder is no longer attached.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(),
                    itemHolder.getItemId());
    }

    /**
     * The holder is an inner class, so its callbacks read the outer adapter's mListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdditionalQuestionAgentClientAdapter mAdapter;
        @BindView(R.id.til_question)
        TextInputLayout tilQuestion;
        @BindView(R.id.et_answer)
        public AppCompatEditText etAnswer;
        @BindView(R.id.iv_dropdown)
        AppCompatImageView ivDropdown;
        /**
         * Tracks the watcher added by the last bind so a rebind can remove it from the recycled
         * EditText.
         */
        private TextWatcher mAnswerWatcher;

        public ViewHolder(@NonNull View itemView, AdditionalQuestionAgentClientAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        void setDataToView(ServiceQuestionsModel.Data pDetails) {
            if (pDetails != null) {
                setAnswerInputType(pDetails);
                // An empty or null question leaves the hint from the row's previous use in place.
                if (pDetails.question_text != null && !pDetails.question_text.isEmpty()) {
                    tilQuestion.setHint(pDetails.question_text);
                }

                StringBuilder stringBuilder = new StringBuilder();
                // For dynamic dropdowns, the answer is the contacts' first names joined by ", ". A
                // name counts only once the trimmed text is non-empty, so for names "", "A", "B"
                // the result is "A, B". For "A", "", "B" it is "A, , B".
                if (pDetails.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                    if (pDetails.contactList != null && !pDetails.contactList.isEmpty()) {
                        for (ContactModel option : pDetails.contactList) {
                            if (option != null) {
                                if (stringBuilder.toString().trim().isEmpty()) {
                                    stringBuilder.append(option.first_name != null && !option.first_name.isEmpty() ? option.first_name : "");
                                } else {
                                    stringBuilder.append(", ").append(option.first_name != null && !option.first_name.isEmpty() ? option.first_name : "");
                                }
                            }
                        }
                    }
                } else {
                    // For other formats, the answer joins option_text of each option whose is_set
                    // is 1, using "," with no space. For options X (set), Y (unset) and Z (set)
                    // the result is "X,Z".
                    if (pDetails.service_question_options != null && !pDetails.service_question_options.isEmpty()) {
                        for (int i = 0; i < pDetails.service_question_options.size(); i++) {
                            if (pDetails.service_question_options.get(i).is_set == 1) {
                                if (stringBuilder.toString().isEmpty()) {
                                    stringBuilder.append(pDetails.service_question_options.get(i).option_text);
                                } else {
                                    stringBuilder.append(",");
                                    stringBuilder.append(pDetails.service_question_options.get(i).option_text);
                                }
                            }
                        }
                    }
                }

                // The old watcher must come off before setText. Otherwise the new row's text would
                // reach the listener as a user edit.
                if (mAnswerWatcher != null) {
                    etAnswer.removeTextChangedListener(mAnswerWatcher);
                    mAnswerWatcher = null;
                }
                // Trimming removes any leading or trailing whitespace, such as blanks around the
                // joined options.
                etAnswer.setText(stringBuilder.toString().trim());

                // Only text and number questions report typing. Other formats change only through
                // onAnswerClick handling.
                if (pDetails.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.TextField.getId()
                        || pDetails.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.NumberField.getId()) {
                    mAnswerWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (mListener != null) {
                                // getAdapterPosition is read when each change happens, so the
                                // index follows the row even if it moved after binding.
                                mListener.onEditTextTextChanged(getAdapterPosition(), s.toString(), etAnswer);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    };
                    etAnswer.addTextChangedListener(mAnswerWatcher);
                }
            }
        }

        /**
         * Text and number questions become editable with the matching keyboard type. All other
         * formats, including dynamic dropdowns and unknown ids, become non-focusable with
         * TYPE_NULL, so a tap goes to the click listener instead of opening editing. Only the
         * plain dropdown format shows the arrow icon.
         */
        void setAnswerInputType(ServiceQuestionsModel.Data pDetails) {
            long questionSelectionId = pDetails.question_selection_format_id;
            if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == questionSelectionId) {
                ivDropdown.setVisibility(View.GONE);
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == questionSelectionId) {
                ivDropdown.setVisibility(View.GONE);
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == questionSelectionId) {
                ivDropdown.setVisibility(View.VISIBLE);
                etAnswer.setFocusableInTouchMode(false);
                etAnswer.setFocusable(false);
                etAnswer.setInputType(InputType.TYPE_NULL);
            } else {
                ivDropdown.setVisibility(View.GONE);
                etAnswer.setFocusableInTouchMode(false);
                etAnswer.setFocusable(false);
                etAnswer.setInputType(InputType.TYPE_NULL);
            }
        }

        @Override
        public void onClick(View v) {
            // Row taps are forwarded to the adapter, which passes them to its optional item
            // listener.
            mAdapter.onItemHolderClick(this);
        }

        @OnClick({R.id.et_answer})
        public void onClickAns() {
            if (mListener != null) {
                mListener.onAnswerClick(getAdapterPosition(), etAnswer);
            }
        }
    }

    /**
     * In both callbacks, pView is the row's etAnswer, and pPosition is the adapter position at the
     * time of the event.
     */
    public interface QuestionActionListener {
        void onAnswerClick(int pPosition, View pView);

        void onEditTextTextChanged(int pPosition, String pString, View pView);

    }
}
