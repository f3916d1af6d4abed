/*
 * Binds OptionCheckBoxViewHolder's checkbox. The same view is stored in the checkbox field and
 * given a debounced click listener that calls onCheckBoxClick. unbind, allowed once, clears both.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OptionCheckBoxViewHolder_ViewBinding implements Unbinder {
  private OptionCheckBoxViewHolder target;

  private View view7f0a010d;

  public OptionCheckBoxViewHolder_ViewBinding(final OptionCheckBoxViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckBoxClick'");
    // castView checks that the found view is an AppCompatCheckBox before it is stored.
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    view7f0a010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionCheckBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;

    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
  }
}
