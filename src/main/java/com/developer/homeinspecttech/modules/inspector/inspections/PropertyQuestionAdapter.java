/*
 * Shows a list of inspection questions, each with its current answer in a text field, and reports
 * edits and taps to a QuestionActionListener. doRefresh swaps in the question list and the edit
 * flag and redraws. onBindViewHolder then has the inner ViewHolder, which reads isEdit, context
 * and mListener from this adapter, set up the field's enabled state, input type and dropdown icon
 * before filling in the answer. The answer text is built from the question's options according to
 * its selection format. Only text and number questions get a watcher that forwards typing.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PropertyQuestionAdapter extends RecyclerView.Adapter<PropertyQuestionAdapter.ViewHolder> {
    /**
     * Both callbacks get the row's adapter position and the answer view, so the caller can find
     * the question and act on that field.
     */
    public interface QuestionActionListener {
        void onEditTextTextChanged(int position, String inputText, View textView);

        void onAnswerClick(int position, View textView);
    }

    private final Context context;
    private final QuestionActionListener mListener;
    /**
     * Stays null until doRefresh runs, so doRefresh must be called before the RecyclerView asks
     * for getItemCount.
     */
    private ArrayList<PropertyQuestionOptionViewModel> mDataSet;
    /**
     * When false, answer fields are disabled, tinted transparent and shown without the dropdown
     * icon.
     */
    private boolean isEdit;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void doRefresh(ArrayList<PropertyQuestionOptionViewModel> mDataSet, boolean isEdit) {
        this.mDataSet = mDataSet;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    PropertyQuestionAdapter(Context context, QuestionActionListener listener) {
        this.context = context;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_item_layout, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so that row may be left only
        // partly updated.
        try {
            PropertyQuestionOptionViewModel pDetails = mDataSet.get(position);
            holder.setDataToView(pDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The parent argument is null, and the id is RecyclerView's NO_ID unless stable ids are
     * enabled, since this adapter does not override getItemId.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.til_question)
        TextInputLayout tilQuestion;
        @BindView(R.id.et_answer)
        public AppCompatEditText etAnswer;
        @BindView(R.id.iv_dropdown)
        AppCompatImageView ivDropdown;
        private final PropertyQuestionAdapter mAdapter;
        /**
         * Watcher attached by the last bind, kept so that rebinding a recycled holder can detach
         * it first.
         */
        private TextWatcher answerWatcher;

        public ViewHolder(View itemView, PropertyQuestionAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);
        }

        /**
         * Input setup runs first so that focus, input type and enabled state match this question
         * before its text is set.
         */
        void setDataToView(PropertyQuestionOptionViewModel pDetails) {
            setViewLayout();
            setAnswerInputType(pDetails);

            // Without a question the hint is left as it was, so a recycled holder keeps the
            // previous hint.
            if (pDetails.getInspectionQuestions() != null && !pDetails.getInspectionQuestions().toString().isEmpty()) {
                tilQuestion.setHint(pDetails.getInspectionQuestions().getQuestion_text());
            }

            // Dynamic dropdowns list each contact's non-empty first name. Date pickers convert
            // each option's text from yyyy-MM-dd to MM/dd/yyyy. Every other format lists the
            // option texts whose is_set is 1. Names and option texts are joined with ", ", so
            // options A (is_set 1), B (0) and C (1) give "A, C".
            StringBuilder ans = new StringBuilder();
            if (pDetails.getInspectionQuestionOptionsViewModelList() != null && !pDetails.getInspectionQuestionOptionsViewModelList().isEmpty()) {
                for (int i = 0; i < pDetails.getInspectionQuestionOptionsViewModelList().size(); i++) {
                    if (pDetails.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                        Contact contact = pDetails.getInspectionQuestionOptionsViewModelList().get(i).getContactListViewModel().getContact();
                        if (contact != null && contact.getFirst_name() != null && !contact.getFirst_name().isEmpty()) {
                            if (ans.toString().isEmpty()) {
                                ans.append(contact.getFirst_name());
                            } else {
                                ans.append(", ");
                                ans.append(contact.getFirst_name());
                            }
                        }
                    } else if (pDetails.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
                        // Unlike the other formats, dates are appended with no separator between
                        // them.
                        ans.append(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy",
                                pDetails.getInspectionQuestionOptionsViewModelList().get(i).getInspectionQuestionOptions().getOption_text()));
                    } else {
                        if (pDetails.getInspectionQuestionOptionsViewModelList().get(i).getInspectionQuestionOptions().getIs_set() == 1) {
                            if (ans.toString().isEmpty()) {
                                ans.append(pDetails.getInspectionQuestionOptionsViewModelList().get(i).getInspectionQuestionOptions().getOption_text());
                            } else {
                                ans.append(", ");
                                ans.append(pDetails.getInspectionQuestionOptionsViewModelList().get(i).getInspectionQuestionOptions().getOption_text());
                            }
                        }
                    }
                }
            }
            // The old watcher is removed before setText; otherwise loading the stored answer would
            // reach the listener as if the user had typed it.
            if (answerWatcher != null) {
                etAnswer.removeTextChangedListener(answerWatcher);
                answerWatcher = null;
            }
            etAnswer.setText(ans.toString());

            // Only text and number questions forward typing; every other format is not focusable
            // here, so its answers come through taps on onClickAns.
            if (pDetails.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.TextField.getId() ||
                    pDetails.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.NumberField.getId()) {
                answerWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mListener != null) {
                            // The position is read at each change, so it follows the holder if
                            // rows move, and it is NO_POSITION (-1) while the holder's position is
                            // unknown.
                            mListener.onEditTextTextChanged(getAdapterPosition(), s.toString(), etAnswer);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                etAnswer.addTextChangedListener(answerWatcher);
            }
        }

        void setViewLayout() {
            // While editing, the field is enabled and its background tinted white; otherwise it is
            // disabled and tinted transparent.
            ColorStateList cSL = isEdit ? ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)) : ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent));
            etAnswer.setEnabled(isEdit);
            ViewCompat.setBackgroundTintList(etAnswer, cSL);
        }

        void setAnswerInputType(PropertyQuestionOptionViewModel pDetails) {
            // TextField and NumberField get focus with a text or number keyboard type. Dropdown
            // and every other format get TYPE_NULL and no focus, so a tap goes to onClickAns
            // instead of starting typing.
            long inspectionQuestionSelectionID = pDetails.getInspectionQuestions().getQuestion_selection_format_id();
            if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == inspectionQuestionSelectionID) {
                manageDropdownView(View.GONE);
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == inspectionQuestionSelectionID) {
                manageDropdownView(View.GONE);
                etAnswer.setFocusableInTouchMode(true);
                etAnswer.setFocusable(true);
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == inspectionQuestionSelectionID) {
                manageDropdownView(View.VISIBLE);
                etAnswer.setFocusableInTouchMode(false);
                etAnswer.setFocusable(false);
                etAnswer.setInputType(InputType.TYPE_NULL);
            } else {
                manageDropdownView(View.GONE);
                etAnswer.setFocusableInTouchMode(false);
                etAnswer.setFocusable(false);
                etAnswer.setInputType(InputType.TYPE_NULL);
            }
        }

        void manageDropdownView(int visibility) {
            // The icon shows only when editing and VISIBLE is asked for; for example a dropdown
            // question with isEdit false stays without it.
            if (!isEdit || visibility != View.VISIBLE) {
                ivDropdown.setVisibility(View.GONE);
            } else {
                ivDropdown.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap on the row itself, rather than on the answer field, goes to the adapter's
            // optional item click listener.
            mAdapter.onItemHolderClick(this);
        }

        @OnClick({R.id.et_answer})
        public void onClickAns() {
            if (mListener != null) {
                mListener.onAnswerClick(getAdapterPosition(), etAnswer);
            }
        }
    }
}
