/*
 * Connects CommentContractorsDialogActivity's annotated fields and close handler to its views. The
 * one-argument constructor looks the views up under the window's decor view, assigns the title
 * text view and the contractor RecyclerView, and wires img_close to onClose through a debouncing
 * listener. unbind reverses this once, nulling the fields and the listener, and throws if called a
 * second time.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentContractorsDialogActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CommentContractorsDialogActivity target;

  /**
   * Kept only so unbind can detach the click listener from the close image.
   */
  private View imgCloseView;

  @UiThread
  public CommentContractorsDialogActivity_ViewBinding(CommentContractorsDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentContractorsDialogActivity_ViewBinding(final CommentContractorsDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvContractors = Utils.findRequiredViewAsType(source, R.id.rv_contractors, "field 'rvContractors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a burst of
    // taps does not call onClose repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentContractorsDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.tvDialogTitle = null;
    target.rvContractors = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
