/*
 * Connects ActivateLicenseCodeActivity to its layout. It looks up the six annotated views by id,
 * assigns them to the activity's fields, and hooks the two buttons to activate and autoActivate.
 * The button views are kept in fields so unbind can detach their listeners and clear every
 * reference. After unbind, the binding cannot be used again.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ActivateLicenseCodeActivity_ViewBinding implements Unbinder {
  private ActivateLicenseCodeActivity target;

  private View view2131361895;

  private View view2131361896;

  /**
   * With only an activity given, the window's decor view is the root searched for every id.
   */
  public ActivateLicenseCodeActivity_ViewBinding(ActivateLicenseCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateLicenseCodeActivity_ViewBinding(final ActivateLicenseCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks that id or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAddLicenseCode = Utils.findRequiredViewAsType(source, R.id.ll_add_license_code, "field 'llAddLicenseCode'", LinearLayout.class);
    target.llViewLicenseCode = Utils.findRequiredViewAsType(source, R.id.ll_view_license_code, "field 'llViewLicenseCode'", LinearLayout.class);
    target.etLicenseCode = Utils.findRequiredViewAsType(source, R.id.et_license_code, "field 'etLicenseCode'", AppCompatEditText.class);
    target.tvLicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_license_code, "field 'tvLicenseCode'", AppCompatTextView.class);
    target.tvValidUntilDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_until_date, "field 'tvValidUntilDate'", AppCompatTextView.class);
    // The button view is stored so unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'activate'");
    view2131361895 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach activate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate_license_code_automatically, "method 'autoActivate'");
    view2131361896 = view;
    // Same wiring as the first button, but it calls autoActivate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoActivate();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of touching fields
   * that are already null.
   */
  @Override
  public void unbind() {
    ActivateLicenseCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llAddLicenseCode = null;
    target.llViewLicenseCode = null;
    target.etLicenseCode = null;
    target.tvLicenseCode = null;
    target.tvValidUntilDate = null;

    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
