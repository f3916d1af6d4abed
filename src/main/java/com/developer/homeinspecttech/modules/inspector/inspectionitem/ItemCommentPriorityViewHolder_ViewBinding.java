/*
 * Wires an ItemCommentPriorityViewHolder to its row layout. The constructor finds the header text,
 * the input layout and the priority edit text in the source view and assigns them to the holder's
 * fields. Clicks on the edit text go to the holder's onViewClicked. unbind reverses all of this
 * and may run only once per instance.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class ItemCommentPriorityViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call knows to throw.
   */
  private ItemCommentPriorityViewHolder target;

  /**
   * Kept apart from the holder's etPriority field so unbind can still remove the listener after it
   * has nulled that field.
   */
  private View etPriorityView;

  @UiThread
  public ItemCommentPriorityViewHolder_ViewBinding(final ItemCommentPriorityViewHolder target,
      View source) {
    this.target = target;

    target.tvHeaderPriority = Utils.findRequiredViewAsType(source, R.id.tv_header_priority, "field 'tvHeaderPriority'", AppCompatTextView.class);
    target.tilPriority = Utils.findRequiredViewAsType(source, R.id.til_priority, "field 'tilPriority'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_priority, "field 'etPriority' and method 'onViewClicked'");
    target.etPriority = Utils.castView(view, R.id.et_priority, "field 'etPriority'", AppCompatEditText.class);
    etPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCommentPriorityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvHeaderPriority = null;
    target.tilPriority = null;
    target.etPriority = null;
    etPriorityView.setOnClickListener(null);
    etPriorityView = null;
  }
}
