/*
 * Links DropDownViewHolder's etDropdown field to the view with id et_dropdown, and unbind releases
 * that reference.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class DropDownViewHolder_ViewBinding implements Unbinder {
  private DropDownViewHolder target;

  public DropDownViewHolder_ViewBinding(DropDownViewHolder target, View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or is not an AppCompatEditText.
    target.etDropdown = Utils.findRequiredViewAsType(source, R.id.et_dropdown, "field 'etDropdown'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    DropDownViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDropdown = null;
  }
}
