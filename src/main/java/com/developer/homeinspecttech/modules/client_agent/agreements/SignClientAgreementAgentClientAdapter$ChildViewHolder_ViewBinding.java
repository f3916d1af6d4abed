/*
 * Connects a nested contact row holder to its layout. The name text, the sign text and the check
 * icon go into the holder's fields, and a click on the sign text calls signAgreement through a
 * debouncing listener. unbind clears the fields and the listener, and it may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SignClientAgreementAgentClientAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SignClientAgreementAgentClientAdapter.ChildViewHolder target;

  private View signAgreementView;

  public SignClientAgreementAgentClientAdapter$ChildViewHolder_ViewBinding(
      final SignClientAgreementAgentClientAdapter.ChildViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    // The sign text is both the btnSignAgreement field and the click source. It is found once,
    // cast for the field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_agreement, "field 'btnSignAgreement' and method 'signAgreement'");
    target.btnSignAgreement = Utils.castView(view, R.id.tv_sign_agreement, "field 'btnSignAgreement'", AppCompatTextView.class);
    signAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signAgreement();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SignClientAgreementAgentClientAdapter.ChildViewHolder target = this.target;
    // Throws if the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClientName = null;
    target.btnSignAgreement = null;
    target.iv_check = null;

    signAgreementView.setOnClickListener(null);
    signAgreementView = null;
  }
}
