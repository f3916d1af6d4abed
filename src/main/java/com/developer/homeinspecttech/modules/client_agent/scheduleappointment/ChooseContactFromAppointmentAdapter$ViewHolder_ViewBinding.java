/*
 * Connects a contact row's views to the fields of ChooseContactFromAppointmentAdapter.ViewHolder
 * and sends clicks on its checkbox to onCheckBoxClick. The constructor looks up each required view
 * in the row once. unbind later clears those fields and the checkbox listener, and it may run only
 * once per instance.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseContactFromAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseContactFromAppointmentAdapter.ViewHolder target;

  /**
   * Keeps the checkbox view so that unbind can remove the click listener installed on it.
   */
  private View view7f0a00f1;

  public ChooseContactFromAppointmentAdapter$ViewHolder_ViewBinding(
      final ChooseContactFromAppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if cb_contact is not in the row layout. The description string names
    // both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.cb_contact, "field 'cbContact' and method 'onCheckBoxClick'");
    target.cbContact = Utils.castView(view, R.id.cb_contact, "field 'cbContact'", AppCompatCheckBox.class);
    view7f0a00f1 = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick and suppresses repeat clicks
    // that arrive in quick succession. The clicked view is passed through to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChooseContactFromAppointmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbContact = null;
    target.tvName = null;
    target.tvMobileNo = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.cardView = null;
    target.ivProfile = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;
  }
}
