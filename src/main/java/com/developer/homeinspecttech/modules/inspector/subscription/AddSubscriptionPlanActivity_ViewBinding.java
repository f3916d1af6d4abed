/*
 * Connects AddSubscriptionPlanActivity to its layout for ButterKnife. The constructor looks up
 * each annotated view by id and assigns it to the matching field of the activity. It also attaches
 * a click listener to the apply, remove-coupon and pay-now buttons that forwards every click to
 * onViewClick. unbind reverses this by nulling those fields and detaching the listeners, and it
 * can be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddSubscriptionPlanActivity_ViewBinding implements Unbinder {
  private AddSubscriptionPlanActivity target;

  /**
   * The three button views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View btnApply;

  private View btnRemoveDiscountCouponCode;

  private View btnPayNow;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public AddSubscriptionPlanActivity_ViewBinding(AddSubscriptionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscriptionPlanActivity_ViewBinding(final AddSubscriptionPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, when the id is missing from
    // the layout or the view has another type, so layout mismatches surface at bind time instead
    // of as later null access.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAddSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.rv_add_subscription_plan, "field 'rvAddSubscriptionPlan'", RecyclerView.class);
    target.etDiscountCouponCode = Utils.findRequiredViewAsType(source, R.id.et_discount_coupon_code, "field 'etDiscountCouponCode'", AppCompatEditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.nsvAddSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.nsv_add_subscription_plan, "field 'nsvAddSubscriptionPlan'", NestedScrollView.class);
    target.tvNoSubscriptionPlanAdded = Utils.findRequiredViewAsType(source, R.id.tv_no_subscription_plan_added, "field 'tvNoSubscriptionPlanAdded'", AppCompatTextView.class);
    target.llHaveADiscountCouponCode = Utils.findRequiredViewAsType(source, R.id.ll_have_a_discount_coupon_code, "field 'llHaveADiscountCouponCode'", LinearLayout.class);
    target.llCouponCodeApplied = Utils.findRequiredViewAsType(source, R.id.ll_coupon_code_applied, "field 'llCouponCodeApplied'", LinearLayout.class);
    target.tvDiscountCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_code, "field 'tvDiscountCouponCode'", AppCompatTextView.class);
    target.llDiscountAmount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'llDiscountAmount'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClick'");
    btnApply = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two coupon requests or open two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_discount_coupon_code, "method 'onViewClick'");
    btnRemoveDiscountCouponCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onViewClick'");
    btnPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubscriptionPlanActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them after unbinding.
    target.toolbar = null;
    target.rvAddSubscriptionPlan = null;
    target.etDiscountCouponCode = null;
    target.tvTotalAmount = null;
    target.nsvAddSubscriptionPlan = null;
    target.tvNoSubscriptionPlanAdded = null;
    target.llHaveADiscountCouponCode = null;
    target.llCouponCodeApplied = null;
    target.tvDiscountCouponCode = null;
    target.llDiscountAmount = null;
    target.tvDiscountAmount = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    btnApply.setOnClickListener(null);
    btnApply = null;
    btnRemoveDiscountCouponCode.setOnClickListener(null);
    btnRemoveDiscountCouponCode = null;
    btnPayNow.setOnClickListener(null);
    btnPayNow = null;
  }
}
