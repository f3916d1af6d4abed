/*
 * Connects the number-field holder to its layout. The constructor looks up the view with id
 * et_number_field, which must exist and be an AppCompatEditText. unbind drops that reference and
 * may run only once; a second call throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OptionNumberFieldViewHolder_ViewBinding implements Unbinder {
  private OptionNumberFieldViewHolder target;

  public OptionNumberFieldViewHolder_ViewBinding(OptionNumberFieldViewHolder target, View source) {
    this.target = target;

    target.et_number_field = Utils.findRequiredViewAsType(source, R.id.et_number_field, "field 'et_number_field'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    OptionNumberFieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number_field = null;
  }
}
