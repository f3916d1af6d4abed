/*
 * Connects one subscription plan row's views to the fields of MyViewHolder and sends taps on four
 * of those views to the holder's onViewClicked. The constructor looks up each required view in
 * source and casts it to its field's type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses this once: it nulls the
 * holder's fields and removes the listeners, and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionPlanFragmentAdapter.MyViewHolder;

public class SubscriptionPlanFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; unbind treats that null as the sign that bindings were
   * already cleared.
   */
  private MyViewHolder target;

  /**
   * This field and the three below keep the clickable views so that unbind can remove their
   * listeners after the holder's own fields are nulled.
   */
  private View view7f0a0894;

  private View view7f0a07e1;

  private View view7f0a07f2;

  private View view7f0a08ea;

  @UiThread
  public SubscriptionPlanFragmentAdapter$MyViewHolder_ViewBinding(final MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // AppCompatTextView, and the quoted text names the field in that error.
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", AppCompatTextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", AppCompatTextView.class);
    target.tvValidUpto = Utils.findRequiredViewAsType(source, R.id.tv_valid_upto, "field 'tvValidUpto'", AppCompatTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    // The lookup and the cast are split so that the same View both fills the field and receives
    // the click listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_renew_plan, "field 'tvRenewPlan' and method 'onViewClicked'");
    target.tvRenewPlan = Utils.castView(view, R.id.tv_renew_plan, "field 'tvRenewPlan'", AppCompatTextView.class);
    view7f0a0894 = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to one method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disable_auto_renew, "field 'tvDisableAutoRenew' and method 'onViewClicked'");
    target.tvDisableAutoRenew = Utils.castView(view, R.id.tv_disable_auto_renew, "field 'tvDisableAutoRenew'", AppCompatTextView.class);
    view7f0a07e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enable_auto_renew, "field 'tvEnableAutoRenew' and method 'onViewClicked'");
    target.tvEnableAutoRenew = Utils.castView(view, R.id.tv_enable_auto_renew, "field 'tvEnableAutoRenew'", AppCompatTextView.class);
    view7f0a07f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubscriptionItem = Utils.findRequiredViewAsType(source, R.id.ll_subscription_item, "field 'llSubscriptionItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view_plan_info, "field 'tvViewPlanInfo' and method 'onViewClicked'");
    target.tvViewPlanInfo = Utils.castView(view, R.id.tv_view_plan_info, "field 'tvViewPlanInfo'", AppCompatTextView.class);
    view7f0a08ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.viewSubscriptionItem = Utils.findRequiredView(source, R.id.view_subscription_item, "field 'viewSubscriptionItem'");
  }

  @Override
  public void unbind() {
    // Kept in a local so the holder's fields can still be cleared after this.target is nulled.
    MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPlan = null;
    target.tvStartDate = null;
    target.tvValidUpto = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvRenewPlan = null;
    target.tvDisableAutoRenew = null;
    target.tvEnableAutoRenew = null;
    target.llSubscriptionItem = null;
    target.tvViewPlanInfo = null;
    target.viewSubscriptionItem = null;

    // Removing each listener drops the anonymous listener's reference to the holder.
    view7f0a0894.setOnClickListener(null);
    view7f0a0894 = null;
    view7f0a07e1.setOnClickListener(null);
    view7f0a07e1 = null;
    view7f0a07f2.setOnClickListener(null);
    view7f0a07f2 = null;
    view7f0a08ea.setOnClickListener(null);
    view7f0a08ea = null;
  }
}
