/*
 * Connects AddSubscriptionPlanDialogActivity to its layout. The constructor finds each required
 * view by id and stores it on the activity. It attaches a text watcher on the quantity field that
 * calls setPrice, plus debouncing click listeners for the info icon, the submit button and the
 * close icon. Each view that received a handler is kept so unbind can detach it; unbind also
 * clears the activity's view fields and works once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddSubscriptionPlanDialogActivity_ViewBinding implements Unbinder {
  private AddSubscriptionPlanDialogActivity target;

  /**
   * Quantity field, kept together with its watcher so unbind removes exactly that watcher.
   */
  private View view2131362345;

  private TextWatcher view2131362345TextWatcher;

  /**
   * This field and the two below hold the info icon, submit button and close icon, kept only so
   * unbind can remove their click listeners.
   */
  private View view2131362819;

  private View view2131361913;

  private View view2131362588;

  public AddSubscriptionPlanDialogActivity_ViewBinding(AddSubscriptionPlanDialogActivity target) {
    // Views are searched from the activity window's decor view, so setContentView must run before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscriptionPlanDialogActivity_ViewBinding(
      final AddSubscriptionPlanDialogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method name when the id is missing from
    // the layout.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etSelectPlanType = Utils.findRequiredViewAsType(source, R.id.et_select_plan_type, "field 'etSelectPlanType'", AppCompatEditText.class);
    target.etSelectPlan = Utils.findRequiredViewAsType(source, R.id.et_select_plan, "field 'etSelectPlan'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'setPrice'");
    target.etQuantity = Utils.castView(view, R.id.et_quantity, "field 'etQuantity'", AppCompatEditText.class);
    view2131362345 = view;
    // Only onTextChanged does work, so setPrice runs on every edit, including programmatic text
    // changes.
    view2131362345TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setPrice();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362345TextWatcher);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_plan_info, "field 'ivSelectPlanInfo' and method 'onClick'");
    target.ivSelectPlanInfo = Utils.castView(view, R.id.iv_select_plan_info, "field 'ivSelectPlanInfo'", AppCompatImageView.class);
    view2131362819 = view;
    // The debouncing listener drops clicks that arrive too soon after a handled one, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_subscription_plan, "field 'btnAddSubscriptionPlan' and method 'onAddSubscriptionPlan'");
    target.btnAddSubscriptionPlan = Utils.castView(view, R.id.btn_add_subscription_plan, "field 'btnAddSubscriptionPlan'", AppCompatButton.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSubscriptionPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view2131362588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubscriptionPlanDialogActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etSelectPlanType = null;
    target.etSelectPlan = null;
    target.etQuantity = null;
    target.etPrice = null;
    target.ivSelectPlanInfo = null;
    target.btnAddSubscriptionPlan = null;

    ((TextView) view2131362345).removeTextChangedListener(view2131362345TextWatcher);
    view2131362345TextWatcher = null;
    view2131362345 = null;
    view2131362819.setOnClickListener(null);
    view2131362819 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131362588.setOnClickListener(null);
    view2131362588 = null;
  }
}
