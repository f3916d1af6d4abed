/*
 * Shows a row's stored answer in a dropdown field. When the row's model has option titles, it
 * attaches a DropdownListUtil list to the field. Picking an entry puts that title in the field and
 * passes it to the adapter's listener, but only when it differs from the stored answer.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.utility.DropdownListUtil;

public class DropDownViewHolder extends RecyclerView.ViewHolder {

    private final ItemFormControlAdapter mAdapter;
    @BindView(R.id.et_dropdown)
    AppCompatEditText etDropdown;

    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;


    DropDownViewHolder(View view, ItemFormControlAdapter adapter) {
        super(view);
        this.mAdapter = adapter;
        ButterKnife.bind(this, view);
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;
            etDropdown.setText(itemFormControlOptionViewModel.getItemFormControls().getItem_ans());
            // With a null or empty title list no dropdown is attached, and the field only shows
            // the stored answer.
            if (itemFormControlOptionViewModel.getOptionTitleList() != null && !itemFormControlOptionViewModel.getOptionTitleList().isEmpty()) {
                setQuestionOptionDropDown();
            }
        }
    }

    private void setQuestionOptionDropDown() {
        // The callback's index points into the same option title list, so the text set is the
        // chosen title.
        DropdownListUtil dropdownListUtil = new DropdownListUtil(mAdapter.context, etDropdown, itemFormControlOptionViewModel.getOptionTitleList(),
                index -> {
                    etDropdown.setText(itemFormControlOptionViewModel.getOptionTitleList().get(index));
                    updateValue();
                });
        dropdownListUtil.showDropDown(false);
    }


    private void updateValue() {
        String value = etDropdown.getText().toString().trim();
        String itemAns = itemFormControlOptionViewModel.getItemFormControls().getItem_ans();
        // If the selection equals the stored answer, nothing is reported. A null stored answer
        // always counts as a change.
        if (itemAns != null && itemAns.equals(value)) {
            return;
        }
        // With no listener set, the field still shows the new value but nothing records it.
        if (mAdapter.itemListener != null && itemFormControlOptionViewModel != null) {
            mAdapter.itemListener.onUpdateItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), value, itemFormControlOptionViewModel);
        }
    }

}
