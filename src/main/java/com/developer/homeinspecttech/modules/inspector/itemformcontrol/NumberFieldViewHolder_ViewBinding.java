/*
 * Finds the number row's edit text by id in the row view and sets it on the holder. unbind clears
 * that field and throws IllegalStateException on a second call.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NumberFieldViewHolder_ViewBinding implements Unbinder {
  private NumberFieldViewHolder target;

  @UiThread
  public NumberFieldViewHolder_ViewBinding(NumberFieldViewHolder target, View source) {
    this.target = target;

    target.et_number_field = Utils.findRequiredViewAsType(source, R.id.et_number_field, "field 'et_number_field'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberFieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number_field = null;
  }
}
