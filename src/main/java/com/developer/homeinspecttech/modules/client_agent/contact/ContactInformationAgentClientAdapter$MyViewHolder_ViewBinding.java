/*
 * Connects ContactInformationAgentClientAdapter.MyViewHolder to its row layout by looking up each
 * annotated view by id and assigning it to the holder's matching field. It then attaches click
 * handlers to the call, message and email icons, and all three route to the holder's
 * onViewClicked. Each lookup uses a required-view helper that throws when the id is missing, so
 * the row layout must contain every one of these ids. The three clickable views are kept in fields
 * so that unbind can detach their listeners and drop every reference.
 */
package com.developer.homeinspecttech.modules.client_agent.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactInformationAgentClientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContactInformationAgentClientAdapter.MyViewHolder target;

  private View viewIvCall;

  private View viewIvMsg;

  private View viewIvEmail;

  public ContactInformationAgentClientAdapter$MyViewHolder_ViewBinding(
      final ContactInformationAgentClientAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.tvCustomerAgentType = Utils.findRequiredViewAsType(source, R.id.tv_customer_agent_type, "field 'tvCustomerAgentType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    viewIvCall = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap fires only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email, "method 'onViewClicked'");
    viewIvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactInformationAgentClientAdapter.MyViewHolder target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of running on
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivDelete = null;
    target.tvMobileNo = null;
    target.tvEmail = null;
    target.tvCustomerAgentType = null;

    // Removing the listeners drops the anonymous handlers that capture target, so the holder is no
    // longer reachable through these views.
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewIvEmail.setOnClickListener(null);
    viewIvEmail = null;
  }
}
