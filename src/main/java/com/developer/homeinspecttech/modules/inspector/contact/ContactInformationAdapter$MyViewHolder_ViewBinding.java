/*
 * Wires the views of one contact row into ContactInformationAdapter.MyViewHolder. The constructor
 * looks up each view by id in the source view, casts it and stores it in the holder's fields. It
 * then attaches listeners that forward to the holder's onLongViewClick or onViewClicked. The four
 * text views get long-click listeners, and the three row layouts, the menu icon and four further
 * icons get debounced click listeners. Each listened view is also kept here so that unbind can
 * detach its listener, and unbind may run only once after construction because a second call
 * throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ContactInformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ContactInformationAdapter.MyViewHolder target;

  /**
   * References held apart from the holder's fields so unbind can remove listeners; the call, msg,
   * location and email icons have no holder field and are reachable only through these.
   */
  private View tvNameView;
  private View llCallView;
  private View llTextView;
  private View llEmailView;
  private View tvMobileNoView;
  private View tvAddressView;
  private View tvEmailView;
  private View ivMenuView;
  private View ivCallView;
  private View ivMsgView;
  private View ivLocationView;
  private View ivEmailView;

  public ContactInformationAdapter$MyViewHolder_ViewBinding(final ContactInformationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onLongViewClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    tvNameView = view;
    // Returning true marks the long press as consumed, so Android does not also deliver a normal
    // click for the same touch.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    // Bound as a field only, with no listener, so no View reference is kept for unbind.
    target.tvCustomerAgentType = Utils.findRequiredViewAsType(source, R.id.tv_customer_agent_type, "field 'tvCustomerAgentType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'llText' and method 'onViewClicked'");
    target.llText = Utils.castView(view, R.id.ll_text, "field 'llText'", LinearLayout.class);
    llTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_no, "field 'tvMobileNo' and method 'onLongViewClick'");
    target.tvMobileNo = Utils.castView(view, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    tvMobileNoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onLongViewClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    tvAddressView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onLongViewClick'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    tvEmailView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    // The holder's field is named iv_menu, and that name is used here as it stands.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", AppCompatImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The holder has no field for this icon, so it is bound only for its click and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email, "method 'onViewClicked'");
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a second call fail at
    // the check above instead of clearing views twice.
    ContactInformationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row's views.
    target.tvName = null;
    target.tvCustomerAgentType = null;
    target.llCall = null;
    target.llText = null;
    target.llEmail = null;
    target.tvMobileNo = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.iv_menu = null;

    // Removing each listener drops the anonymous listeners, which hold the holder as target.
    tvNameView.setOnLongClickListener(null);
    tvNameView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llTextView.setOnClickListener(null);
    llTextView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    tvMobileNoView.setOnLongClickListener(null);
    tvMobileNoView = null;
    tvAddressView.setOnLongClickListener(null);
    tvAddressView = null;
    tvEmailView.setOnLongClickListener(null);
    tvEmailView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
  }
}
