/*
 * Binds the radio group and the Yes/No buttons of a ReinspectDefectStatusViewHolder row to the
 * holder's fields. Taps on either button go to the holder's onRadioButtonClicked with the tapped
 * view. Each button is kept here so unbind can remove its listener and clear the holder's fields.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReinspectDefectStatusViewHolder_ViewBinding implements Unbinder {
  private ReinspectDefectStatusViewHolder target;

  private View rbYesView;

  private View rbNoView;

  /**
   * If the row layout is missing any of the three ids, these required lookups throw an
   * IllegalStateException.
   */
  public ReinspectDefectStatusViewHolder_ViewBinding(final ReinspectDefectStatusViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.rgDefectStatus = Utils.findRequiredViewAsType(source, R.id.rg_defect_status, "field 'rgDefectStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onRadioButtonClicked'");
    target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", AppCompatRadioButton.class);
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onRadioButtonClicked'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", AppCompatRadioButton.class);
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReinspectDefectStatusViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgDefectStatus = null;
    target.rbYes = null;
    target.rbNo = null;

    // Detaching the listeners stops the buttons from calling into a holder that has been unbound.
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
  }
}
