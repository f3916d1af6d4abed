/*
 * Shows report questions as rows; each row can expand to show that question's answer options in a
 * nested list. doRefresh supplies the list, and each bound row takes its text, checkbox state and
 * expansion from its model. It also gets a fresh ReportQuestionsOptionAdapter that holds only that
 * model. Tapping a row or its checkbox changes the shared model objects in place (the expand flag,
 * is_checked, is_modified), reports checked-state changes through onUpdateQuestion, tells any item
 * click listener, and rebinds the row. The holder is an inner class, so it reads mDataSet, context
 * and listener straight from this adapter.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReportQuestionsAdapter extends RecyclerView.Adapter<ReportQuestionsAdapter.QuestionViewHolder> {

    private final Context context;
    protected final ReportQuestionsActionListener listener;
    /**
     * Must be set through doRefresh before the list is laid out, because getItemCount and every
     * click handler dereference it.
     */
    private List<ReportQuestionViewModel> mDataSet;
    /**
     * Optional; when it is null, onItemHolderClick does nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    ReportQuestionsAdapter(Context context, ReportQuestionsActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference as it is and redraws every row; the click handlers later
     * change these same model objects.
     */
    void doRefresh(List<ReportQuestionViewModel> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_question_item, parent, false);
        return new QuestionViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionViewHolder holder, final int position) {
        ReportQuestionViewModel model = mDataSet.get(position);
        // Binding errors are printed and swallowed, so one bad model leaves its row partly bound
        // instead of crashing the whole list.
        try {
            holder.setDataToView(model, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Sets the listener that is notified when an item is clicked.
     *
     * @param onItemClickListener The listener instance to be used
     */
    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Notifies the item click listener, if any, that the given holder was clicked.
     *
     * @param holder The itemholder that is being clicked.
     */
    private void onItemHolderClick(QuestionViewHolder holder) {
        if (onItemClickListener != null) {
            // Passes null as the AdapterView parent because there is none here; receivers must
            // rely on the view, position and id arguments.
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    /**
     * Callbacks that the hosting screen implements to receive question changes and add-option
     * requests from the rows.
     */
    interface ReportQuestionsActionListener {
        void onUpdateQuestion(ReportQuestionViewModel model);

        void onUpdateItemAnsValue(ReportQuestionViewModel model);

        void onAddNewOptionClick(int position, ReportQuestionViewModel model);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ReportQuestionsAdapter mAdapter;
        private final boolean isSubmittedToLeader;
        @BindView(R.id.cb_question)
        AppCompatCheckBox cb_question;
        @BindView(R.id.tv_question)
        AppCompatTextView tv_question;
        @BindView(R.id.rv_option)
        RecyclerView rv_option;
        @BindView(R.id.el_option)
        ExpandableLayout el_option;
        @BindView(R.id.tv_add_new_option)
        AppCompatTextView tvAddNewOption;

        QuestionViewHolder(View itemView, ReportQuestionsAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);
            // Read once when the holder is created, so a change to the "reportStatus" flag only
            // reaches holders created after it.
            isSubmittedToLeader = SharedPreference.getInstance().getBooleanInPref("reportStatus");
            initLayout();
        }

        private void initLayout() {
            cb_question.setEnabled(!isSubmittedToLeader);
        }

        void setDataToView(ReportQuestionViewModel mData, int position) {
            tv_question.setText(mData.getTemplateQuestion().getQuestion_text());

            if (mData.isExpand()) {
                el_option.expand();
            } else {
                el_option.collapse();
            }

            cb_question.setChecked(mData.getTemplateQuestion().getIs_checked() == 1);

            // The add-option link shows only for checked questions whose type offers choices
            // (checkbox, radio button, dropdown); for example, a checked TextField question or any
            // unchecked question hides it.
            if (mData.getTemplateQuestion().getIs_checked() == 1)
                if (mData.getQuestionType() == EnumConstant.QuestionFormattedIdEnum.checkbox ||
                        mData.getQuestionType() == EnumConstant.QuestionFormattedIdEnum.radioButton ||
                        mData.getQuestionType() == EnumConstant.QuestionFormattedIdEnum.dropdown) {
                    tvAddNewOption.setVisibility(View.VISIBLE);
                } else {
                    tvAddNewOption.setVisibility(View.GONE);
                }
            else
                tvAddNewOption.setVisibility(View.GONE);

            initChildLayoutManager(mData, mAdapter);
        }

        /**
         * Sets the layout options only once for each nested RecyclerView. It then always installs
         * a new option adapter for the current model, so a recycled row never shows options left
         * over from an earlier question.
         */
        void initChildLayoutManager(ReportQuestionViewModel mData, ReportQuestionsAdapter reportQuestionsAdapter) {
            if (rv_option.getAdapter() == null) {
                rv_option.setHasFixedSize(false);
                rv_option.setLayoutManager(new LinearLayoutManager(context));
                rv_option.setAdapter(mAdapter);
                rv_option.setFocusable(false);
                rv_option.setNestedScrollingEnabled(false);
            }

            ReportQuestionsOptionAdapter adapter = new ReportQuestionsOptionAdapter(context, reportQuestionsAdapter);
            rv_option.setAdapter(adapter);
            adapter.doRefresh(mData);
        }

        @Override
        public void onClick(View v) {
            // Toggles expansion. Collapsing never unchecks the question. Expanding ticks the
            // checkbox on screen, but it marks the model checked and modified, and notifies the
            // listener, only when the report is not submitted and the question was unchecked.
            ReportQuestionViewModel model = mDataSet.get(getAdapterPosition());
            if (model.isExpand()) {
                model.setExpand(false);
                el_option.collapse();
            } else {
                model.setExpand(true);
                el_option.expand();
                cb_question.setChecked(true);

                if (!isSubmittedToLeader && model.getTemplateQuestion().getIs_checked() == 0) {
                    model.getTemplateQuestion().setIs_checked(1);
                    model.getTemplateQuestion().setIs_modified(1);
                    if (listener != null) {
                        listener.onUpdateQuestion(model);
                    }
                }
            }

            mAdapter.onItemHolderClick(this);
            DataTypeUtil.getInstance().hideKeyboard((Activity) context);
            // Rebinding reapplies the checkbox, the expansion and the add-option visibility from
            // the updated model.
            notifyItemChanged(getAdapterPosition());
        }

        /**
         * Flips is_checked and keeps expansion in step with it: 1 becomes 0 and collapses, while
         * any other value (0, or say 2) becomes 1 and expands. It always sets is_modified to 1 and
         * notifies the listener, and it is only reachable when the checkbox was enabled in
         * initLayout.
         */
        @OnClick(R.id.cb_question)
        void onCheckBoxClick() {
            ReportQuestionViewModel model = mDataSet.get(getAdapterPosition());
            if (model.getTemplateQuestion().getIs_checked() == 1) {
                model.getTemplateQuestion().setIs_checked(0);
                el_option.collapse();
                model.setExpand(false);
            } else {
                model.getTemplateQuestion().setIs_checked(1);
                el_option.expand();
                model.setExpand(true);
            }
            model.getTemplateQuestion().setIs_modified(1);

            DataTypeUtil.getInstance().hideKeyboard((Activity) context);
            if (listener != null) {
                listener.onUpdateQuestion(model);
            }

            mAdapter.onItemHolderClick(this);
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.tv_add_new_option)
        void onAddNewOptionClick() {
            if (listener != null) {
                // The listener receives both the row index at click time and the model, so the
                // host can act on that exact row.
                int adapterPosition = getAdapterPosition();
                ReportQuestionViewModel model = mDataSet.get(adapterPosition);
                listener.onAddNewOptionClick(adapterPosition, model);
            }
        }

    }

}
