/*
 * Binds a client row's views to a ChildViewHolder and sends clicks on both the sign and send
 * labels to the holder's signAgreement, which tells them apart by view id. The constructor fills
 * five fields and keeps the two clickable views in fields so unbind can remove their listeners.
 * Unbind clears every field and throws if it is run a second time.
 */
package com.developer.homeinspecttech.modules.inspector.agreements;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SignClientAgreementAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SignClientAgreementAdapter.ChildViewHolder target;

  private View view7f0a08b4;

  private View view7f0a08a9;

  public SignClientAgreementAdapter$ChildViewHolder_ViewBinding(final SignClientAgreementAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    // One lookup serves both the tvSignAgreement field and the signAgreement click binding, which
    // is why the view is cast rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.tv_sign_agreement, "field 'tvSignAgreement' and method 'signAgreement'");
    target.tvSignAgreement = Utils.castView(view, R.id.tv_sign_agreement, "field 'tvSignAgreement'", AppCompatTextView.class);
    view7f0a08b4 = view;
    // Quick repeat clicks are dropped, so a fast double tap does not fire signAgreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signAgreement(p0);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
    // This view is bound to the same signAgreement method as the sign label; the method chooses
    // the send or sign callback from p0's id.
    view = Utils.findRequiredView(source, R.id.tv_send_agreement, "field 'tvSendAgreement' and method 'signAgreement'");
    target.tvSendAgreement = Utils.castView(view, R.id.tv_send_agreement, "field 'tvSendAgreement'", AppCompatTextView.class);
    view7f0a08a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signAgreement(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignClientAgreementAdapter.ChildViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClientName = null;
    target.tvSignAgreement = null;
    target.iv_check = null;
    target.tvUserType = null;
    target.tvSendAgreement = null;

    view7f0a08b4.setOnClickListener(null);
    view7f0a08b4 = null;
    view7f0a08a9.setOnClickListener(null);
    view7f0a08a9 = null;
  }
}
