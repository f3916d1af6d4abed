/*
 * Connects the radio-button holder to its layout. It finds the required view with id radiobutton,
 * casts it to AppCompatRadioButton for the holder's field, and routes clicks on it to
 * onCheckBoxClick through a debouncing listener. unbind may run only once. It clears the holder
 * field and removes the click listener.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OptionRadioButtonViewHolder_ViewBinding implements Unbinder {
  private OptionRadioButtonViewHolder target;

  /**
   * Kept here so unbind can still detach the click listener after the holder's field has been set
   * to null.
   */
  private View radiobuttonView;

  public OptionRadioButtonViewHolder_ViewBinding(final OptionRadioButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radiobutton, "field 'radiobutton' and method 'onCheckBoxClick'");
    target.radiobutton = Utils.castView(view, R.id.radiobutton, "field 'radiobutton'", AppCompatRadioButton.class);
    radiobuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionRadioButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiobutton = null;

    radiobuttonView.setOnClickListener(null);
    radiobuttonView = null;
  }
}
