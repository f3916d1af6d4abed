/*
 * Edits a free-text answer in a row and sends it back to the adapter's listener when editing ends.
 * setDataToView fills the field from the stored answer and shows the choose-comment link only when
 * comments are enabled. The constructor attaches focus and editor-action listeners so that losing
 * focus runs updateValue. updateValue reports the trimmed text only if it differs from the stored
 * answer.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class TextFieldViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.et_text)
    AppCompatEditText etText;

    @BindView(R.id.tv_choose_comment)
    AppCompatTextView tvChooseComment;

    private final ItemFormControlAdapter mAdapter;
    /**
     * Kept from the last setDataToView and null until then; while it is null, the comment click
     * does nothing and updateValue returns early.
     */
    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;

    TextFieldViewHolder(View itemView, ItemFormControlAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        initKeyboard();
    }

    void setDataToView(ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null) {
            this.itemFormControlOptionViewModel = itemFormControlOptionViewModel;

            if (itemFormControlOptionViewModel.getItemFormControls() != null) {
                etText.setText(itemFormControlOptionViewModel.getItemFormControls().getItem_ans());

                if (DataTypeUtil.getInstance().intToBoolean(itemFormControlOptionViewModel.getItemFormControls().getIs_comment_enable())) {
                    tvChooseComment.setVisibility(View.VISIBLE);
                } else {
                    tvChooseComment.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initKeyboard() {
        // Losing focus is where answers get saved; the editor-action handler below only clears
        // focus in order to trigger it.
        etText.setOnFocusChangeListener((viewKeyboard, hasFocus) -> setKeyboard(hasFocus));

        etText.setOnEditorActionListener((v, actionId, event) -> {
            // Done hides the soft keyboard and clears focus, which fires the focus listener and so
            // saves the text; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) mAdapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                etText.clearFocus();
                return true;
            }
            // Other actions that carry no key event, and the back key, also clear focus and so
            // save the text, but they return false so default handling still runs.
            if (event == null) {
                etText.clearFocus();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etText.clearFocus();
            }
            return false;
        });
    }

    /**
     * Receives the new focus state; only a loss of focus (false) starts a save.
     */
    public void setKeyboard(boolean isOpenOrNot) {
        if (!isOpenOrNot) {
            updateValue();
        }
    }

    @OnClick(R.id.tv_choose_comment)
    public void onChooseCommentClick() {
        if (mAdapter.itemListener != null && itemFormControlOptionViewModel != null) {
            mAdapter.itemListener.onChooseCommentClick(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), itemFormControlOptionViewModel);
        }
    }

    public void updateValue() {
        // Trimmed text is compared, so a field holding "abc " against a stored "abc" counts as
        // unchanged and no update is sent.
        String currentAns = etText.getText().toString().trim();
        if (itemFormControlOptionViewModel == null || itemFormControlOptionViewModel.getItemFormControls() == null) {
            return;
        }
        String existingAns = itemFormControlOptionViewModel.getItemFormControls().getItem_ans();

        // A null stored answer always counts as a change, so even an empty field is reported once.
        if (existingAns == null || !existingAns.equals(currentAns)) {
            if (mAdapter.itemListener != null && itemFormControlOptionViewModel != null) {
                mAdapter.itemListener.onUpdateItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), currentAns, itemFormControlOptionViewModel);
            }
        }
    }
}
