/*
 * Number entry row: setDataToView fills the field with the stored answer, and the trimmed text is
 * reported through onUpdateItemAnsValue each time the field loses focus. Pressing Done hides the
 * keyboard and clears focus, so saving happens through the focus listener rather than directly.
 * The Back key or a null editor event also clears focus, so every one of these paths ends in the
 * same update call.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;

public class NumberFieldViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bind Views
     */

    @BindView(R.id.et_number_field)
    AppCompatEditText et_number_field;

    private final ItemFormControlAdapter mAdapter;

    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;

    NumberFieldViewHolder(View view, ItemFormControlAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
        initKeyboard();
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;
            // Filling the field while binding reports nothing; only a later loss of focus sends
            // the value.
            et_number_field.setText(itemFormControlOptionViewModel.getItemFormControls().getItem_ans());
        }
    }

    private void initKeyboard() {
        et_number_field.setOnFocusChangeListener((view, b) -> setKeyboard(b));
        et_number_field.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) mAdapter.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_number_field.getWindowToken(), 0);
                et_number_field.clearFocus();
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                et_number_field.clearFocus();
            }
            return false;  // pass on to other listeners.
        });
    }

    public void setKeyboard(boolean showKeyboard) {
        if (!showKeyboard) {
            updateValue();
        }
    }

    public void updateValue() {
        if (mAdapter.itemListener != null) {
            // The text is trimmed before reporting; for example, " 42 " is sent as "42", and an
            // empty field sends "".
            mAdapter.itemListener.onUpdateItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), et_number_field.getText().toString().trim(), itemFormControlOptionViewModel);
        }
    }
}
