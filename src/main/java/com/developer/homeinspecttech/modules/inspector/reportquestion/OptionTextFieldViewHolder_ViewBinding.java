/*
 * Attaches the text-field holder to its layout by finding the required AppCompatEditText with id
 * et_text. unbind clears that field and can be called only once; a repeat throws
 * IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OptionTextFieldViewHolder_ViewBinding implements Unbinder {
  private OptionTextFieldViewHolder target;

  public OptionTextFieldViewHolder_ViewBinding(OptionTextFieldViewHolder target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    OptionTextFieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
  }
}
