/*
 * One option of a checkbox question. A click flips the model's selected flag and the box together,
 * then rebuilds the comma-separated answer by adding or removing this option's title. The new
 * answer is passed to the adapter's listener along with the model's current index and the adapter
 * position; the holder itself does not write item_ans back to the record. The text colour is set
 * to white once, at construction.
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
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;
    private final ItemFormControlAdapter mAdapter;

    CheckBoxViewHolder(@NonNull View itemView, ItemFormControlAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        checkbox.setTextColor(Color.WHITE);
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        // A null model leaves the previous binding and display unchanged.
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;
            checkbox.setText(itemFormControlOptionViewModel.getOptionTitle());
            checkbox.setChecked(itemFormControlOptionViewModel.isSelected());
        }
    }

    @OnClick(R.id.checkbox)
    void onCheckBoxClick() {
        // A click before any model is bound is ignored.
        if (this.itemFormControlOptionViewModel != null) {
            if (this.itemFormControlOptionViewModel.isSelected()) {
                checkbox.setChecked(false);
                this.itemFormControlOptionViewModel.setSelected(false);
            } else {
                checkbox.setChecked(true);
                this.itemFormControlOptionViewModel.setSelected(true);
            }
            manageItemAns();
        }
    }

    /**
     * The answer is rebuilt from the stored item_ans rather than from the selected flag. If the
     * model has no Item_Form_Controls, itemAns stays empty and the listener is still sent "".
     */
    private void manageItemAns() {
        StringBuilder itemAns = new StringBuilder();
        if (this.itemFormControlOptionViewModel.getItemFormControls() != null) {
            List<String> itemAnsList = new LinkedList<>();
            if (this.itemFormControlOptionViewModel.getItemFormControls().getItem_ans() != null &&
                    !this.itemFormControlOptionViewModel.getItemFormControls().getItem_ans().isEmpty()) {
                itemAnsList.addAll(Arrays.asList(this.itemFormControlOptionViewModel.getItemFormControls()
                        .getItem_ans().split("\\s*,\\s*")));
            }
            if (!itemAnsList.isEmpty()) {
                // Toggles by presence, with case-sensitive matching. Clicking Fair with
                // "Good,Fair" stored gives "Good", and clicking Poor gives "Good,Fair,Poor".
                // remove(Object) drops only the first matching entry.
                if (itemAnsList.contains(this.itemFormControlOptionViewModel.getOptionTitle())) {
                    itemAnsList.remove(this.itemFormControlOptionViewModel.getOptionTitle());
                } else {
                    itemAnsList.add(this.itemFormControlOptionViewModel.getOptionTitle());
                }
            } else {
                itemAnsList.add(this.itemFormControlOptionViewModel.getOptionTitle());
            }
            for (String value : itemAnsList) {
                if (itemAns.length() > 0) {
                    itemAns.append(",");
                    itemAns.append(value);
                } else {
                    itemAns.append(value);
                }
            }
        }
        // With no listener, the rebuilt answer is dropped, although the checkbox and the selected
        // flag have already changed.
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onUpdateItemAnsValue(this.itemFormControlOptionViewModel.getCurrentIndex(),
                    getAdapterPosition(), itemAns.toString(), this.itemFormControlOptionViewModel);
        }
    }
}
