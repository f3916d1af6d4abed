/*
 * Wires a list row's views to its TextViewHolder. The constructor finds the text field and the
 * choose-comment label inside the row view and stores them on the holder. It routes touches on the
 * field to onTouchEvent and clicks on the label to onChooseCommentClick. unbind reverses this and
 * may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TextViewHolder_ViewBinding implements Unbinder {
    private TextViewHolder target;
    private View viewEtText;
    private View viewTvChooseComment;

    public TextViewHolder_ViewBinding(final TextViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onTouchEvent'");
        target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", AppCompatEditText.class);
        this.viewEtText = view;
        // The holder's boolean result is returned as it is, so true consumes the touch and the
        // edit text does not handle it itself.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.onTouchEvent(touchedView, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_comment, "field 'tvChooseComment' and method 'onChooseCommentClick'");
        target.tvChooseComment = Utils.castView(view, R.id.tv_choose_comment, "field 'tvChooseComment'", AppCompatTextView.class);
        this.viewTvChooseComment = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
        // onChooseCommentClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onChooseCommentClick();
            }
        });
    }

    public void unbind() {
        TextViewHolder textViewHolder = this.target;
        if (textViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw; the saved view references let the
        // listeners be removed after the holder's fields are nulled.
        this.target = null;
        textViewHolder.etText = null;
        textViewHolder.tvChooseComment = null;
        this.viewEtText.setOnTouchListener(null);
        this.viewEtText = null;
        this.viewTvChooseComment.setOnClickListener(null);
        this.viewTvChooseComment = null;
    }
}
