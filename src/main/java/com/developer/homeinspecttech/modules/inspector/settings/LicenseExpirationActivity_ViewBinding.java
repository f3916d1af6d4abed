/*
 * Connects LicenseExpirationActivity's annotated fields and its click handler to the views under a
 * root, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Every lookup is required. The five clickable views each get a
 * DebouncingOnClickListener that forwards to onViewClicked, and the views are kept here so unbind
 * can remove those listeners.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class LicenseExpirationActivity_ViewBinding implements Unbinder {
  private LicenseExpirationActivity target;

  /**
   * Each of these five fields holds one clicked view so that unbind can detach its listener.
   */
  private View view7f0a07ef;

  private View view7f0a087d;

  private View view7f0a00a4;

  private View view7f0a00b8;

  private View view7f0a00a7;

  public LicenseExpirationActivity_ViewBinding(LicenseExpirationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicenseExpirationActivity_ViewBinding(final LicenseExpirationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so layout ids and field types must match the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    // Views that are both fields and click targets are found once, cast into the field, stored for
    // unbind, then given a listener that filters rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    view7f0a07ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tvPhoneNo' and method 'onViewClicked'");
    target.tvPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'tvPhoneNo'", AppCompatTextView.class);
    view7f0a087d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_license_code, "field 'btnLicenseCode' and method 'onViewClicked'");
    target.btnLicenseCode = Utils.castView(view, R.id.btn_license_code, "field 'btnLicenseCode'", AppCompatButton.class);
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew_subscription, "field 'btnRenewSubscription' and method 'onViewClicked'");
    target.btnRenewSubscription = Utils.castView(view, R.id.btn_renew_subscription, "field 'btnRenewSubscription'", AppCompatButton.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_logout has no field on the activity, so it is only looked up, stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseExpirationActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, then removes each stored listener and drops the
    // view reference.
    target.toolbar = null;
    target.tvMsg = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhoneNo = null;
    target.tvNote = null;
    target.btnLicenseCode = null;
    target.btnRenewSubscription = null;

    view7f0a07ef.setOnClickListener(null);
    view7f0a07ef = null;
    view7f0a087d.setOnClickListener(null);
    view7f0a087d = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
  }
}
