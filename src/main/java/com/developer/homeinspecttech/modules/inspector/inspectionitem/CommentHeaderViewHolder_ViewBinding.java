/*
 * Connects CommentHeaderViewHolder to its layout: it fills the title and codes-and-tips fields and
 * sends taps on the codes-and-tips view to codeAndTipsClick. unbind clears both fields and the
 * listener, and may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentHeaderViewHolder_ViewBinding implements Unbinder {
  private CommentHeaderViewHolder target;

  private View llCodesAndTipsView;

  public CommentHeaderViewHolder_ViewBinding(final CommentHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // One lookup serves both as the LinearLayout field and as the click target; a missing or
    // wrongly typed view throws at bind time.
    view = Utils.findRequiredView(source, R.id.ll_codes_and_tips, "field 'll_codes_and_tips' and method 'codeAndTipsClick'");
    target.ll_codes_and_tips = Utils.castView(view, R.id.ll_codes_and_tips, "field 'll_codes_and_tips'", LinearLayout.class);
    llCodesAndTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeAndTipsClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentHeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_codes_and_tips = null;

    // The listener captures the holder, so it is removed to let the holder be released.
    llCodesAndTipsView.setOnClickListener(null);
    llCodesAndTipsView = null;
  }
}
