/*
 * Binds TextFieldViewHolder to its layout. The edit text is only looked up and stored. The
 * choose-comment text view is also kept here and given a debounced click listener that calls
 * onChooseCommentClick. unbind nulls both holder fields, detaches that one listener and throws if
 * it is called a second time.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TextFieldViewHolder_ViewBinding implements Unbinder {
  private TextFieldViewHolder target;

  private View tvChooseCommentView;

  public TextFieldViewHolder_ViewBinding(final TextFieldViewHolder target, View source) {
    this.target = target;

    View view;
    // No listener is attached to the edit text here; its focus and editor listeners are set in the
    // holder's own constructor.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_comment, "field 'tvChooseComment' and method 'onChooseCommentClick'");
    target.tvChooseComment = Utils.castView(view, R.id.tv_choose_comment, "field 'tvChooseComment'", AppCompatTextView.class);
    tvChooseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextFieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.tvChooseComment = null;

    tvChooseCommentView.setOnClickListener(null);
    tvChooseCommentView = null;
  }
}
