/*
 * Edits a free-text answer inside a scrolling list and saves it when the field loses focus.
 * setDataToView fills the field and toggles the choose-comment link. The constructor makes the
 * field focusable by touch and adds focus and editor-action listeners, so ending an edit runs
 * updateValue, which reports a changed trimmed value to the adapter's listener. An @OnTouch
 * handler keeps the parent from intercepting the gesture while a finger is on the field.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class TextViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.et_text)
    AppCompatEditText etText;

    @BindView(R.id.tv_choose_comment)
    AppCompatTextView tvChooseComment;

    private final ItemFormControlAdapter mAdapter;
    /**
     * Null until setDataToView runs; while it is null, updateValue and the comment click both
     * return without effect.
     */
    private ItemFormControlOptionViewModel itemFormControlOptionViewModel;

    public TextViewHolder(View itemView, ItemFormControlAdapter adapter) {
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

                // The comment link shows only when is_comment_enable converts to true through
                // intToBoolean; otherwise GONE removes it from the layout.
                if (DataTypeUtil.getInstance().intToBoolean(itemFormControlOptionViewModel.getItemFormControls().getIs_comment_enable())) {
                    tvChooseComment.setVisibility(View.VISIBLE);
                } else {
                    tvChooseComment.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initKeyboard() {
        // Ensures a tap can give the field focus, which the focus listener needs in order to see a
        // later loss of focus and save.
        etText.setFocusableInTouchMode(true);

        etText.setOnFocusChangeListener((viewKeyboard, hasFocus) -> setKeyboard(hasFocus));

        etText.setOnEditorActionListener((v, actionId, event) -> {
            // Done hides the soft keyboard using the field's window token, then clears focus so
            // the focus listener saves; true marks the action as handled.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) mAdapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                etText.clearFocus();
                return true;
            }
            // A null event or the back key also clears focus and so saves the text, but returns
            // false so the system still handles it.
            if (event == null) {
                etText.clearFocus();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etText.clearFocus();
            }
            return false;
        });
    }

    // Saves the answer once the field loses focus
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
        // Checked first so that nothing is read from the field before a model is bound.
        if (itemFormControlOptionViewModel == null || itemFormControlOptionViewModel.getItemFormControls() == null) {
            return;
        }
        // Example: a stored "Crack" and a typed " Crack " are equal after trimming, so no update
        // is sent; a typed "Cracked" differs and is sent with the model's current index and this
        // row's adapter position.
        String currentAns = etText.getText().toString().trim();
        String existingAns = itemFormControlOptionViewModel.getItemFormControls().getItem_ans();

        // A null stored answer counts as a change, so the first save is reported even when the
        // text is empty.
        if (existingAns == null || !existingAns.equals(currentAns)) {
            if (mAdapter.itemListener != null && itemFormControlOptionViewModel != null) {
                mAdapter.itemListener.onUpdateItemAnsValue(itemFormControlOptionViewModel.getCurrentIndex(), getAdapterPosition(), currentAns, itemFormControlOptionViewModel);
            }
        }
    }

    @OnTouch(R.id.et_text)
    public boolean onTouchEvent(View v, MotionEvent motionEvent) {
        // While the finger is down, the parent may not intercept, so a drag inside the field stays
        // with the field instead of scrolling the list; ACTION_UP releases that. Returning false
        // lets the edit text handle the touch as usual.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
