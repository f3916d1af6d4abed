/*
 * Finds the radio button by id in the row layout, assigns it to the holder and forwards debounced
 * clicks to onRadioButtonClick. unbind clears the holder field and the listener, and it throws if
 * the binding was already cleared, so it may run at most once.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RadioButtonViewHolder_ViewBinding implements Unbinder {
  private RadioButtonViewHolder target;

  private View radiobuttonView;

  public RadioButtonViewHolder_ViewBinding(final RadioButtonViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radiobutton, "field 'radiobutton' and method 'onRadioButtonClick'");
    target.radiobutton = Utils.castView(view, R.id.radiobutton, "field 'radiobutton'", AppCompatRadioButton.class);
    // Kept so the listener can still be detached after target.radiobutton has been nulled in
    // unbind.
    radiobuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RadioButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiobutton = null;

    radiobuttonView.setOnClickListener(null);
    radiobuttonView = null;
  }
}
