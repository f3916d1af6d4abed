/*
 * Binds the plan info dialog's four text views into the activity's fields and routes close-icon
 * taps to onViewClicked, passing along the tapped view. Passing only the activity uses its window
 * decor view as the lookup root. unbind clears the fields and the close listener, and throws if
 * called twice.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitViewPlanInfoDialogActivity_ViewBinding implements Unbinder {
  private PermitViewPlanInfoDialogActivity target;

  /**
   * The close icon has no field in the activity; this reference exists only so unbind can detach
   * its listener.
   */
  private View imgCloseView;

  public PermitViewPlanInfoDialogActivity_ViewBinding(PermitViewPlanInfoDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermitViewPlanInfoDialogActivity_ViewBinding(
      final PermitViewPlanInfoDialogActivity target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", AppCompatTextView.class);
    target.tvPricePerDays = Utils.findRequiredViewAsType(source, R.id.tv_price_per_days, "field 'tvPricePerDays'", AppCompatTextView.class);
    target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tv_features, "field 'tvFeatures'", AppCompatTextView.class);
    // The description names only the method because the close icon is bound for its click, not to
    // a field.
    View view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermitViewPlanInfoDialogActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvPlanType = null;
    target.tvPricePerDays = null;
    target.tvFeatures = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
