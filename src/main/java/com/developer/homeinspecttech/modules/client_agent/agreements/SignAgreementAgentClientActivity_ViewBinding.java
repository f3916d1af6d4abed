/*
 * Connects SignAgreementAgentClientActivity to its content view. The required toolbar, agree
 * checkbox and signature view are looked up into the activity's fields, and the clear button is
 * wired to clearSignature through a debouncing click listener. unbind clears these again.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.kyanogen.signatureview.SignatureView;

public class SignAgreementAgentClientActivity_ViewBinding implements Unbinder {
  private SignAgreementAgentClientActivity target;

  private View clearSignatureButtonView;

  public SignAgreementAgentClientActivity_ViewBinding(SignAgreementAgentClientActivity target) {
    // With only the activity given, views are searched from its window's decor view, so
    // setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SignAgreementAgentClientActivity_ViewBinding(final SignAgreementAgentClientActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", AppCompatCheckBox.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignatureView.class);
    // The clear button has no field of its own. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSignature'");
    clearSignatureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSignature();
      }
    });
  }

  @Override
  public void unbind() {
    SignAgreementAgentClientActivity target = this.target;
    // Throws on a second call, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbAgree = null;
    target.signatureView = null;

    clearSignatureButtonView.setOnClickListener(null);
    clearSignatureButtonView = null;
  }
}
