/*
 * Shows one yes/no question as a single checkbox in the item form list and reports each toggle
 * through the adapter's item listener. setDataToView has to run first to store the question model;
 * until it does, taps change nothing.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlQuestionViewModel;

/**
 * A question that is answered by one checkbox, without options. The answer is "1" when checked
 * and "0" when not.
 */
public class CheckBoxWithQuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    private ItemFormControlQuestionViewModel itemFormControlQuestionViewModel;
    private final ItemFormControlAdapter mAdapter;

    CheckBoxWithQuestionViewHolder(@NonNull View itemView, ItemFormControlAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        // White text is set once when the holder is created, not on each bind.
        checkbox.setTextColor(Color.WHITE);
    }

    void setDataToView(ItemFormControlQuestionViewModel itemFormControlQuestionViewModel) {
        // A null model leaves the earlier question, its text and its stored model in place.
        if (itemFormControlQuestionViewModel != null) {
            this.itemFormControlQuestionViewModel = itemFormControlQuestionViewModel;
            checkbox.setText(itemFormControlQuestionViewModel.getQuestionTitle());
            checkbox.setChecked(itemFormControlQuestionViewModel.isSelected());
        }
    }

    @OnClick(R.id.checkbox)
    void onCheckBoxClick() {
        if (this.itemFormControlQuestionViewModel != null) {
            // The new state is the inverse of the model's flag, not the checkbox's own state, and
            // setChecked then keeps the view and the model in step.
            boolean isSelected = !this.itemFormControlQuestionViewModel.isSelected();
            checkbox.setChecked(isSelected);
            this.itemFormControlQuestionViewModel.setSelected(isSelected);
            // With no item listener only the local model changes and nothing is reported.
            if (mAdapter.itemListener != null) {
                // Passes the model's current index, the holder's adapter position, the answer text
                // and the model itself.
                mAdapter.itemListener.onUpdateCheckboxWithQuestionItemAnsValue(this.itemFormControlQuestionViewModel.getCurrentIndex(),
                        getAdapterPosition(), isSelected ? "1" : "0", this.itemFormControlQuestionViewModel);
            }
        }
    }
}
