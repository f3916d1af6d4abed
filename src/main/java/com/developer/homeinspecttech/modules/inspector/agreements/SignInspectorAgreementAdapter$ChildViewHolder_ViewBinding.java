/*
 * Connects the views of one agreement row to the fields of
 * SignInspectorAgreementAdapter.ChildViewHolder and sends taps on the sign button to its
 * signAgreement method. The constructor looks up each view by id in the row and fails at once if a
 * view is missing or has the wrong type. unbind clears those fields and the click listener again,
 * and a binding can be unbound only once.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SignInspectorAgreementAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SignInspectorAgreementAdapter.ChildViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnSignAgreementView;

  @UiThread
  public SignInspectorAgreementAdapter$ChildViewHolder_ViewBinding(
      final SignInspectorAgreementAdapter.ChildViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_agreement, "field 'btnSignAgreement' and method 'signAgreement'");
    target.btnSignAgreement = Utils.castView(view, R.id.tv_sign_agreement, "field 'btnSignAgreement'", AppCompatTextView.class);
    btnSignAgreementView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // fast double tap does not reach signAgreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signAgreement();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SignInspectorAgreementAdapter.ChildViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClientName = null;
    target.btnSignAgreement = null;
    target.iv_check = null;
    target.tvUserType = null;

    btnSignAgreementView.setOnClickListener(null);
    btnSignAgreementView = null;
  }
}
