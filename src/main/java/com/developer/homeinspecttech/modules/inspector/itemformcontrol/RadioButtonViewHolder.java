/*
 * Shows one option of a form control as a radio button and reports taps on it to the adapter's
 * listener. The adapter calls setDataToView to fill in the title and checked state and to remember
 * the option model. The click handler then passes that remembered model back, together with its
 * current index and this row's adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;

public class RadioButtonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.radiobutton)
    AppCompatRadioButton radiobutton;

    private final ItemFormControlAdapter mAdapter;
    /**
     * Set only by setDataToView and null until then, so a tap before the first bind does nothing.
     */
    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;

    RadioButtonViewHolder(View itemView, ItemFormControlAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;
            radiobutton.setText(itemFormControlOptionViewModel.getOptionTitle());
            // The checked state is taken from the model alone; this holder never writes isSelected
            // back and only tells the listener about taps.
            radiobutton.setChecked(itemFormControlOptionViewModel.isSelected());
        }
    }

    @OnClick(R.id.radiobutton)
    void onRadioButtonClick() {
        // Both the bound model and the adapter's listener must be present, otherwise the tap is
        // ignored.
        if (itemFormControlOptionViewModel != null && mAdapter.itemListener != null) {
            mAdapter.itemListener.onRadioButtonClick(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), itemFormControlOptionViewModel);
        }
    }
}
