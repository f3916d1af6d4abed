/*
 * Binds the sign-agreement screen's toolbar, agreement checkbox and signature pad to the
 * activity's fields, and makes the clear button call clearSignature. The clear button is kept in a
 * field only so unbind can detach its listener. Unbind nulls the three fields and can run only
 * once, because a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.kyanogen.signatureview.SignatureView;

public class SignAgreementActivity_ViewBinding implements Unbinder {
  private SignAgreementActivity target;

  private View view7f0a0089;

  public SignAgreementActivity_ViewBinding(SignAgreementActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SignAgreementActivity_ViewBinding(final SignAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", AppCompatCheckBox.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSignature'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSignature();
      }
    });
  }

  @Override
  public void unbind() {
    SignAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbAgree = null;
    target.signatureView = null;

    // Removing the listener drops its hold on the activity, so the button no longer references the
    // activity after unbind.
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
