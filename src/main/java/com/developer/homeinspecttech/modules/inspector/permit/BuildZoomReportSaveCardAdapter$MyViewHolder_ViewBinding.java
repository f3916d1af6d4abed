/*
 * Connects one saved-card row to its view holder by filling the radio button and the two text
 * fields. Taps on the radio button and on the whole rl_card_info row both go to
 * onRadioButtonClick. unbind clears the fields and removes both listeners.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class BuildZoomReportSaveCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BuildZoomReportSaveCardAdapter.MyViewHolder target;

  private View view7f0a05e9;

  private View view7f0a0655;

  public BuildZoomReportSaveCardAdapter$MyViewHolder_ViewBinding(
      final BuildZoomReportSaveCardAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The radio button is both a field and a click target, so its view is kept in view7f0a05e9 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onRadioButtonClick'");
    target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", AppCompatRadioButton.class);
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick();
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'", AppCompatTextView.class);
    // The row container gets a listener but no field, so tapping anywhere on the card selects it.
    // view7f0a0655 is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_card_info, "method 'onRadioButtonClick'");
    view7f0a0655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BuildZoomReportSaveCardAdapter.MyViewHolder target = this.target;
    // Throws if the bindings were already cleared, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCard = null;
    target.tvCardNumber = null;
    target.tvCardHolderName = null;

    // Both listeners are removed so the views no longer call into the holder.
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a0655.setOnClickListener(null);
    view7f0a0655 = null;
  }
}
