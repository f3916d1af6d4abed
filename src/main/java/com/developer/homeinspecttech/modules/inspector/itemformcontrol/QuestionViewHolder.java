/*
 * Question header row that shows the question title. For the radio button and checkbox selection
 * formats, it also shows a link to add a new option. Tapping the link reports onAddNewOptionClick
 * with the stored view model, its current index and this row's adapter position. The click handler
 * reads the model saved by setDataToView, so a row must be bound before it is tapped.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlQuestionViewModel;

public class QuestionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bind Views
     */

    @BindView(R.id.tv_add_new_option)
    AppCompatTextView tvAddNewOption;

    @BindView(R.id.tv_question)
    AppCompatTextView tvQuestion;

    private ItemFormControlQuestionViewModel itemFormControlQuestionViewModel;

    private final ItemFormControlAdapter mAdapter;

    public QuestionViewHolder(View view, ItemFormControlAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
    }

    void setDataToView(ItemFormControlQuestionViewModel itemFormControlQuestionViewModel) {
        if (itemFormControlQuestionViewModel != null) {
            this.itemFormControlQuestionViewModel = itemFormControlQuestionViewModel;
            tvQuestion.setText(itemFormControlQuestionViewModel.getQuestionTitle());
            long selectionFormatTypeId = itemFormControlQuestionViewModel.getItemFormControls().getSelection_format_type_id();
            // The row's selection format id is compared with the ids of two EnumConstant entries.
            // The link's visibility is set in both branches so a recycled holder does not keep the
            // state of its previous row.
            if (selectionFormatTypeId == EnumConstant.QuestionFormattedIdEnum.radioButton.getId() || selectionFormatTypeId == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
                tvAddNewOption.setVisibility(View.VISIBLE);
            } else {
                tvAddNewOption.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Attached to the link view by ButterKnife.bind in the constructor.
     */
    @OnClick(R.id.tv_add_new_option)
    public void onAddNewOptionClick() {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onAddNewOptionClick(itemFormControlQuestionViewModel.getCurrentIndex(), getAdapterPosition(), itemFormControlQuestionViewModel);
        }
    }
}
