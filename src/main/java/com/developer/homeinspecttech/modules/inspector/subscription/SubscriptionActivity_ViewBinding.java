/*
 * Connects SubscriptionActivity to its layout. The constructor finds the toolbar, ViewPager, tab
 * layout, menu row, refresh image and search image by id and assigns them to the activity's
 * fields. It then wires the refresh image to onRefreshClick and the subscribe button to
 * onSubscribeNow. The single-argument constructor searches the window's decor view, which covers
 * the whole activity layout. unbind clears the fields and listeners and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.tabs.TabLayout;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  /**
   * Keeps the subscribe button so unbind can remove its listener; the button has no field in the
   * activity.
   */
  private View view7f0a00ce;

  /**
   * Keeps the refresh image, which is both a bound field and a click target.
   */
  private View view7f0a03f5;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tlSubscription = Utils.findRequiredViewAsType(source, R.id.tl_subscription, "field 'tlSubscription'", TabLayout.class);
    target.llDashboardMenu = Utils.findRequiredViewAsType(source, R.id.ll_dashboard_menu, "field 'llDashboardMenu'", LinearLayout.class);
    // The refresh image is looked up once and used twice: it is cast into ivRefresh and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onRefreshClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", AppCompatImageView.class);
    view7f0a03f5 = view;
    // The debouncing listener ignores a second tap that comes in quick succession, so one tap
    // starts one refresh chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_now, "method 'onSubscribeNow'");
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNow();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tlSubscription = null;
    target.llDashboardMenu = null;
    target.ivRefresh = null;
    target.ivSearch = null;

    view7f0a03f5.setOnClickListener(null);
    view7f0a03f5 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
  }
}
