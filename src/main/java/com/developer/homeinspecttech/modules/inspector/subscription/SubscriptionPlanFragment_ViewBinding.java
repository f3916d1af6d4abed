/*
 * Finds the fragment's plan RecyclerView and its empty-list message view in source and assigns
 * them to the fragment's fields. unbind nulls both fields once and throws if called again.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SubscriptionPlanFragment_ViewBinding implements Unbinder {
  private SubscriptionPlanFragment target;

  @UiThread
  public SubscriptionPlanFragment_ViewBinding(SubscriptionPlanFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or the found view has a different type.
    target.rvSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.rv_subscription_plan, "field 'rvSubscriptionPlan'", RecyclerView.class);
    target.tvNoSubscriptionPlanAdded = Utils.findRequiredViewAsType(source, R.id.tv_no_subscription_plan_added, "field 'tvNoSubscriptionPlanAdded'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionPlanFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvSubscriptionPlan = null;
    target.tvNoSubscriptionPlanAdded = null;
  }
}
