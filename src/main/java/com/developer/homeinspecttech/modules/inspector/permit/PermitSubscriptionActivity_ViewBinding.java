/*
 * Connects PermitSubscriptionActivity's annotated fields to views in its layout and routes clicks
 * on the subscribe button to onViewCLick, ignoring rapid repeat clicks. unbind() undoes this once,
 * and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitSubscriptionActivity_ViewBinding implements Unbinder {
  private PermitSubscriptionActivity target;

  private View btnSubscribeNow;

  public PermitSubscriptionActivity_ViewBinding(PermitSubscriptionActivity target) {
    // With no view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PermitSubscriptionActivity_ViewBinding(final PermitSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.rv_subscription_plan, "field 'rvSubscriptionPlan'", RecyclerView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_now, "method 'onViewCLick'");
    // The button is kept so that unbind() can remove its click listener.
    btnSubscribeNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermitSubscriptionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSubscriptionPlan = null;
    target.tvNoDataFound = null;

    btnSubscribeNow.setOnClickListener(null);
    btnSubscribeNow = null;
  }
}
